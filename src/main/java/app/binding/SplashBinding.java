/*
 * Binds the splash layout. mapBindings fills an 8-slot array from the id table alone, since the
 * layout has no includes. The private constructor casts the slots into AbstractSplashBinding. With
 * no nested bindings, variables or observed fields, invalidateAll sets a single flag,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class SplashBinding extends AbstractSplashBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left to the root ConstraintLayout, found by its tag; the ids fill slots 1 to
        // 7.
        sViewsWithIds.put(R.id.pb_main, 1);
        sViewsWithIds.put(R.id.cover_image, 2);
        sViewsWithIds.put(R.id.group_linkedIn, 3);
        sViewsWithIds.put(R.id.img_btn_splash_linkedin, 4);
        sViewsWithIds.put(R.id.linkedIn_loader, 5);
        sViewsWithIds.put(R.id.tv_skip_sign_in, 6);
        sViewsWithIds.put(R.id.tv_privacy_policy, 7);
    }
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (tv_privacy_policy) comes before slot 6 (tv_skip_sign_in) because
        // AbstractSplashBinding takes privacyPolicyText first. Both are TextViews, so swapping
        // them would compile but mix up the two texts.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Group) bindings[3]
            , (ImageView) bindings[4]
            , (ProgressBar) bindings[5]
            , (View) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once mapping is done.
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
            // 1 is bit 0, which marks a full rebind because there are no local fields.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since no expressions are bound.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever triggers a rebind.
        return false;
    }
}
