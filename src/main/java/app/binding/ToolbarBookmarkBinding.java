/*
 * Binds a toolbar layout with a back button, title, bookmark icon, background and bottom border.
 * mapBindings fills a 7-slot array by id, and the private constructor casts the slots into
 * SimpleToolbarBaseBinding. It has no includes, variables or observed fields, so its flag only
 * records whether the bind scheduled by invalidateAll is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomConstraintLayout;
import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomTextView;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class ToolbarBookmarkBinding extends SimpleToolbarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root ConstraintLayout at slot 0 is found by its tag; the ids fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_bg, 1);
        sViewsWithIds.put(R.id.toolbarBottomBorder, 2);
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.ic_bookmark, 6);
    }
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ToolbarBookmarkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ToolbarBookmarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SimpleToolbarBaseBinding sets this order. Slot 3 (back_btn) and slot 6 (ic_bookmark) are
        // both CustomImageView, so swapping them would compile but attach the wrong view.
        super(bindingComponent, root, 0
            , (CustomImageView) bindings[3]
            , (Barrier) bindings[4]
            , (CustomImageView) bindings[6]
            , (CustomConstraintLayout) bindings[1]
            , (View) bindings[2]
            , (CustomTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is bit 0, the only flag bit in use, since the local field count is 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag; no expressions run.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
