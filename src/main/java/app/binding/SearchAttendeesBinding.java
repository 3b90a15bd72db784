/*
 * Binds the attendee search layout. mapBindings fills a 14-slot array from the include and id
 * tables. The private constructor passes the slots to SearchListBaseBinding, including the toolbar
 * and error layouts as nested bindings. invalidateAll, hasPendingBindings and executeBindings
 * first handle this object's flag and then forward to toolbarBinding and errorLayout. No variables
 * or observed fields exist, so all real work of a rebind happens in those two nested bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomView;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class SearchAttendeesBinding extends SearchListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both includes sit directly under the root at slot 0: the toolbar layout fills slot 2 and
        // the error layout fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
                , new String[] {"simple_toolbar_layout", "error"}
                , new int[] {2, 3}
                , new int[] {R.layout.simple_toolbar_layout, R.layout.error});
        // The root at slot 0 is the only slot missing here; it is found through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb, 1);
        sViewsWithIds.put(R.id.toolbarBottomBorder, 4);
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.view_end, 9);
        sViewsWithIds.put(R.id.img_search, 10);
        sViewsWithIds.put(R.id.img_cross, 11);
        sViewsWithIds.put(R.id.rv_attendees, 12);
        sViewsWithIds.put(R.id.no_record_found, 13);
    }
    /**
     * The root ConstraintLayout from slot 0, whose tag the constructor clears.
     */
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SearchAttendeesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SearchAttendeesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per nested binding. SearchListBaseBinding fixes the
        // argument order; for example slot 6 (et_search) is the EditText and slot 12
        // (rv_attendees) is the RecyclerView.
        super(bindingComponent, root, 2
            , (Barrier) bindings[8]
            , (RetryLayoutBinding) bindings[3]
            , (EditText) bindings[6]
            , (CustomImageView) bindings[11]
            , (CustomImageView) bindings[10]
            , (TextView) bindings[13]
            , (View) bindings[1]
            , (RecyclerView) bindings[12]
            , (View) bindings[5]
            , (SimpleToolbarBaseBinding) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[7]
            , (CustomView) bindings[9]
            );
        // Registering both nested bindings routes their rebind requests through this binding.
        setContainedBinding(this.errorLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this object's flag; the nested bindings are asked after it is
        // released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is 1 << 2, the bit just above the two local fields, and it marks a full rebind.
            mDirtyFlags = 4L;
        }
        toolbarBinding.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the nested bindings run, so an invalidation that arrives
            // during them is kept.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(errorLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }
}
