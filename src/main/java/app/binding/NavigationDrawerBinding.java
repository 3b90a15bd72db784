/*
 * Binds the main drawer layout. mapBindings fills a 16-slot array using only the id table, since
 * this layout has no includes. The private constructor hands each slot to MainDrawerBaseBinding in
 * that class's parameter order. With no nested bindings, variables or observed fields, the dirty
 * flag only tracks whether the bind scheduled by invalidateAll has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class NavigationDrawerBinding extends MainDrawerBaseBinding {

    /**
     * A null table tells mapBindings there are no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 and 1, the DrawerLayout root and a ConstraintLayout, have no entry here and are
        // found through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_bg, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.img_notification, 6);
        sViewsWithIds.put(R.id.img_count, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.frameLayout, 9);
        sViewsWithIds.put(R.id.fullframeLayout, 10);
        sViewsWithIds.put(R.id.bannerAdFrame, 11);
        sViewsWithIds.put(R.id.img_banner_ad, 12);
        sViewsWithIds.put(R.id.fullframeChatLayout, 13);
        sViewsWithIds.put(R.id.group_for_notification, 14);
        sViewsWithIds.put(R.id.navigationView, 15);
    }
    /**
     * Starts all set, and the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public NavigationDrawerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private NavigationDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. Each cast must match the view's real type; for example slot
        // 3 (toolbar) is cast to Toolbar and slot 15 (navigationView) to NavigationView, so a
        // layout change that alters a view's type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[11]
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[10]
            , (Group) bindings[14]
            , (ImageView) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (NavigationView) bindings[15]
            , (View) bindings[2]
            , (Toolbar) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        // Clears the binding tags on the two tagged views once mapping is done.
        this.drawerLayout.setTag(null);
        this.navHeaderLayout.setTag(null);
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
            // 1 is bit 0. With no local fields below it, that bit marks a full rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset, because there are no expressions or nested bindings to run.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field can trigger a rebind.
        return false;
    }
}
