/*
 * Binds the locations layout. The public constructor has mapBindings walk the root view into a
 * 21-slot array, using the include and id tables built in the static block. The private
 * constructor then casts each slot into AbstractLocationsBinding. The toolbar and error layouts
 * are nested bindings, so invalidateAll, hasPendingBindings and executeBindings each handle this
 * object's own flag and then pass along to both. No variables or observable fields are bound, so a
 * rebind only refreshes the two nested bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.ievent_remastered.customviews.CustomConstraintLayout;
import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomView;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class LocationsBinding extends AbstractLocationsBinding {

    /**
     * Records which slots hold included layouts. It is sized 21, the same as the bindings array
     * that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The toolbar layout is included inside the root view at slot 0, and its binding lands in
        // slot 5.
        sIncludes.setIncludes(0
                , new String[] {"simple_toolbar_layout"}
                , new int[] {5}
                , new int[] {R.layout.simple_toolbar_layout});
        // The error layout is included inside the view at slot 1, which becomes contentLayout, so
        // its retry binding sits in slot 6.
        sIncludes.setIncludes(1
                , new String[] {"error"}
                , new int[] {6}
                , new int[] {R.layout.error});
        // Only views with ids are listed here. Slots 0, 1 and 2 are absent because mapBindings
        // reaches those views through their layout tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_main, 3);
        sViewsWithIds.put(R.id.pb, 4);
        sViewsWithIds.put(R.id.toolbarBottomBorder, 7);
        sViewsWithIds.put(R.id.top_view, 8);
        sViewsWithIds.put(R.id.view_top, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.spinner1, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.img_next_arrow, 13);
        sViewsWithIds.put(R.id.space, 14);
        sViewsWithIds.put(R.id.view_after_search_bar, 15);
        sViewsWithIds.put(R.id.space_after_view_after_sewarch_bar, 16);
        sViewsWithIds.put(R.id.rv_view, 17);
        sViewsWithIds.put(R.id.rv_locations, 18);
        sViewsWithIds.put(R.id.group, 19);
        sViewsWithIds.put(R.id.no_record_found, 20);
    }
    /**
     * The root ConstraintLayout from slot 0, kept here because AbstractLocationsBinding has no
     * field for it.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    public LocationsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the filled array, and the private constructor receives it. This lets
        // each field be cast from the array while the superclass call still comes first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private LocationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per nested binding. The casts must follow
        // AbstractLocationsBinding's parameter order; for example slot 3 (pb_main) becomes
        // mainProgressBar and slot 4 (pb) becomes progressBar.
        super(bindingComponent, root, 2
            , (RetryLayoutBinding) bindings[6]
            , (Group) bindings[19]
            , (CustomImageView) bindings[13]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[20]
            , (View) bindings[4]
            , (View) bindings[3]
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[18]
            , (CustomView) bindings[17]
            , (Space) bindings[14]
            , (Space) bindings[16]
            , (Spinner) bindings[11]
            , (SimpleToolbarBaseBinding) bindings[5]
            , (View) bindings[7]
            , (CustomConstraintLayout) bindings[8]
            , (CustomView) bindings[12]
            , (View) bindings[10]
            , (CustomView) bindings[15]
            , (CustomView) bindings[9]
            );
        // Registering a nested binding routes its rebind requests through this binding.
        setContainedBinding(this.errorBinding);
        // Clears the binding tags on the tagged views at slots 1, 0 and 2 now that mapping no
        // longer needs them.
        this.contentLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        // Associates this binding with the root view, so data binding lookups on that view return
        // this object.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is done under the lock; the nested bindings are queried after it is
        // released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either nested binding counts as pending for this binding too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is 1 << 2, the bit just above bits 0 and 1 that belong to the two local fields,
            // and it marks a full rebind.
            mDirtyFlags = 4L;
        }
        toolbarBinding.invalidateAll();
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the nested bindings run, so an invalidation that arrives
            // while they run stays set for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work within this same pass, the
        // toolbar first and then the error layout.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(errorBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in a local field never triggers a rebind.
        return false;
    }
}
