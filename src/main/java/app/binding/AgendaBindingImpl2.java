/*
 * Binds the agenda screen layout to its views. A static table maps view ids to slots of a 15-entry
 * array, and the constructor lets ViewDataBinding.mapBindings fill that array from the inflated
 * view. It then hands the entries to FilterBindingBase and marks everything dirty. A pending-flag
 * word, guarded by the binding's own lock, records whether a rebind is owed: invalidateAll sets it
 * and requests a rebind, executeBindings clears it and runs the included error layout's bindings,
 * and hasPendingBindings reports it together with the error layout's own state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class AgendaBindingImpl2 extends FilterBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout rootLayout;
    // property
    private long pendingFlags = -1L;

    static {
        // Slot 0 is the root, and its include of the error layout is bound into slot 2, so 15
        // slots cover indices 0 to 14.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(0, new String[] {"error"}, new int[] {2}, new int[] {R.layout.error});

        sViewsWithIds = new SparseIntArray();
        // Ids take the remaining slots, 1 and 3 to 14, leaving slot 2 for the include.
        sViewsWithIds.put(R.id.pb, 1);
        sViewsWithIds.put(R.id.toolbarBottomBorder, 3);


        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.spinner1, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.img_next_arrow, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.spinner2, 9);

        sViewsWithIds.put(R.id.img_calendar, 10);
        sViewsWithIds.put(R.id.space, 11);

        sViewsWithIds.put(R.id.topGroup, 12);

        sViewsWithIds.put(R.id.rv_agenda, 13);
        sViewsWithIds.put(R.id.no_record_found, 14);
    }

    public AgendaBindingImpl2(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated hierarchy once and returns the array that the private
        // constructor unpacks; the count 15 must match the highest slot plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, includedLayouts, sViewsWithIds));
    }
    private AgendaBindingImpl2(DataBindingComponent bindingComponent, View view,
                               Object[] bindings) {
        // Arguments follow FilterBindingBase's parameter order, not slot order; for example slot
        // 10 (img_calendar) comes before slot 7 (img_next_arrow), and the 1 is the local field
        // count.
        super(
                bindingComponent,
                view,
                1,
                (RetryLayoutBinding) bindings[2],
                (ImageView) bindings[10],
                (ImageView) bindings[7],
                (TextView) bindings[14],
                (View) bindings[1],
                (RecyclerView) bindings[13],
                (Space) bindings[11],
                (Spinner) bindings[5],
                (Spinner) bindings[9],
                (View) bindings[3],
                (Group) bindings[12],
                (View) bindings[6],
                (View) bindings[4],
                (View) bindings[8]
                );
        // Registers errorLayout as a child, so its bindings run as part of this binding's.
        setContainedBinding(this.errorLayout);


        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag, after which setRootTag stores this binding on the given
        // view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Starts dirty, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before forwarding, so an invalidateAll that
            // arrives during the forward sets it again instead of being lost.
            pendingFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flag is checked first; the included error layout is asked only when this
            // binding is clean.
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) return true;
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is 1 << 1, the bit just above the single local field slot passed to super.
            pendingFlags = 2L;
        }
        // The error layout is invalidated too, so hasPendingBindings stays true until both have
        // rebound.
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
