/*
 * Creates the event detail binding from an inflated view. A 46-slot array is filled by mapBindings
 * from the include table and the id table, the private constructor passes slots to
 * EventDetailBinding in its parameter order, and the toolbar and error layouts become child
 * bindings. The state is one pending flag under the binding's lock: invalidateAll sets it and
 * invalidates both children, and executeBindings clears it and runs the toolbar, then the error
 * layout. hasPendingBindings reports true if this binding or either child still owes a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomTextView;
import com.prinonor.ievent_remastered.customviews.CustomView;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class EventDetailBindingImpl extends EventDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Holds the slot 1 view, which has no id entry and contains the error include; it is kept so
     * its tag can be cleared.
     */
    private final ConstraintLayout mainLayout;
    // property
    private long pendingFlags = -1L;

    static {
        // Slot 0 (the root) includes the toolbar into slot 3, and slot 1 includes the error layout
        // into slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(46);
        includedLayouts.setIncludes(0, new String[] {"simple_toolbar_layout"}, new int[] {3}, new int[] {R.layout.simple_toolbar_layout});
        includedLayouts.setIncludes(1, new String[] {"error"}, new int[] {4}, new int[] {R.layout.error});

        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 and 5 to 45; together with slots 0, 1, 3 and 4, the array needs 46
        // entries.
        sViewsWithIds.put(R.id.pb, 2);
        sViewsWithIds.put(R.id.main_layout, 5);
        sViewsWithIds.put(R.id.tv_agenda_name, 6);
        sViewsWithIds.put(R.id.view_after_agenda_name, 7);
        sViewsWithIds.put(R.id.tv_time_place, 8);
        sViewsWithIds.put(R.id.view_after_time_place, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.img_time, 11);
        sViewsWithIds.put(R.id.view_after_time, 12);
        sViewsWithIds.put(R.id.tv_location, 13);
        sViewsWithIds.put(R.id.img_location, 14);
        sViewsWithIds.put(R.id.img_next_arrow, 15);
        sViewsWithIds.put(R.id.space_after_time_place, 16);
        sViewsWithIds.put(R.id.view_after_place, 17);
        sViewsWithIds.put(R.id.tv_speaker, 18);

        sViewsWithIds.put(R.id.view_after_speaker, 19);

        sViewsWithIds.put(R.id.rv_speakers, 20);

        sViewsWithIds.put(R.id.view_after_rv_speakers, 21);

        sViewsWithIds.put(R.id.tv_session_desc, 22);

        sViewsWithIds.put(R.id.view_after_session_desc, 23);

        sViewsWithIds.put(R.id.tv_desc, 24);

        sViewsWithIds.put(R.id.view_after_tv_desc, 25);
        sViewsWithIds.put(R.id.tv_pdf_docs, 26);

        sViewsWithIds.put(R.id.view_after_pdf_docs, 27);
        sViewsWithIds.put(R.id.rv_docs, 28);

        sViewsWithIds.put(R.id.view_after_pdf, 29);
        sViewsWithIds.put(R.id.tv_share, 30);

        sViewsWithIds.put(R.id.view_after_share, 31);
        sViewsWithIds.put(R.id.img_fb, 32);
        sViewsWithIds.put(R.id.tv_fb, 33);

        sViewsWithIds.put(R.id.view_after_fb, 34);
        sViewsWithIds.put(R.id.img_twitter, 35);
        sViewsWithIds.put(R.id.tv_twitter, 36);

        sViewsWithIds.put(R.id.view_after_twitter, 37);
        sViewsWithIds.put(R.id.img_linkedin, 38);
        sViewsWithIds.put(R.id.tv_linkedin, 39);
        sViewsWithIds.put(R.id.view_bottom, 40);
        sViewsWithIds.put(R.id.btn_ask_question, 41);
        sViewsWithIds.put(R.id.no_record_found, 42);
        sViewsWithIds.put(R.id.group_for_desc, 43);
        sViewsWithIds.put(R.id.group_for_speaker, 44);
        sViewsWithIds.put(R.id.group_for_pdf, 45);
    }

    public EventDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 46 must equal the highest slot, 45, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 46, includedLayouts, sViewsWithIds));
    }
    private EventDetailBindingImpl(DataBindingComponent bindingComponent, View view,
                                   Object[] bindings) {
        // The local field count is 2. Slot 2 (pb) becomes viewRoot, slot 5 (main_layout) becomes
        // the NestedScrollView scrollView, and slot 10 is passed as the tenth text view, which the
        // base keeps as tvTime.
        super(
                bindingComponent,
                view,
                2,
                (Button) bindings[41],
                (RetryLayoutBinding) bindings[4],
                (Group) bindings[43],
                (Group) bindings[45],
                (Group) bindings[44],
                (ImageView) bindings[32],
                (ImageView) bindings[38],
                (CustomImageView) bindings[14],
                (CustomImageView) bindings[15],
                (CustomImageView) bindings[11],
                (ImageView) bindings[35],
                (NestedScrollView) bindings[5],
                (TextView) bindings[42],
                (View) bindings[2],
                (RecyclerView) bindings[28],
                (RecyclerView) bindings[20],
                (Space) bindings[16],
                (SimpleToolbarBaseBinding) bindings[3],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[24],
                (CustomTextView) bindings[33],
                (CustomTextView) bindings[39],
                (CustomTextView) bindings[13],
                (CustomTextView) bindings[26],
                (CustomTextView) bindings[22],
                (CustomTextView) bindings[30],
                (CustomTextView) bindings[18],
                (CustomTextView) bindings[10],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[36],
                (View) bindings[7],
                (CustomView) bindings[34],
                (View) bindings[29],
                (View) bindings[27],
                (CustomView) bindings[17],
                (View) bindings[21],
                (View) bindings[23],
                (View) bindings[31],
                (View) bindings[19],
                (CustomView) bindings[12],
                (View) bindings[9],
                (View) bindings[25],
                (CustomView) bindings[37],
                (View) bindings[40]
                );
        // Child registration lets the error layout's bindings run as part of this binding's.
        setContainedBinding(this.errorLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // bindings[1] is a ConstraintLayout distinct from the root, and both have their tags
        // cleared.
        this.mainLayout = (ConstraintLayout) bindings[1];
        this.mainLayout.setTag(null);
        setContainedBinding(this.toolbarLayout);
        // setRootTag stores this binding on the view so it can be looked up from there.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before forwarding, so an invalidateAll during the children's
            // rebind sets it again and is not lost.
            pendingFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is checked under the lock; the children are then asked outside it,
            // toolbar before error layout.
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) return true;
        if (errorLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 << 2, the bit above the two local field bits given to super; it replaces the
            // initial -1L on the field.
            pendingFlags = 4;
        }
        // The children are invalidated too, so hasPendingBindings stays true until each has run.
        this.toolbarLayout.invalidateAll();
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is reported unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never marks this binding dirty.
        return false;
    }
}
