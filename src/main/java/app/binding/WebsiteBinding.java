/*
 * Binds a website row: bar1, img_thumbnail, tv_website_address and img_arrow map to slots 1 to 4,
 * and the root layout takes slot 0 of a five-slot array. The private constructor passes the slots
 * to the base, then clears the root layout's tag, attaches the binding to root and marks it dirty.
 * There are no variables and no observed fields, so the shared dirty flag is the only state that
 * invalidateAll, hasPendingBindings and executeBindings use.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class WebsiteBinding extends WebsiteBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.bar1, 1);
        VIEW_IDS.put(R.id.img_thumbnail, 2);
        VIEW_IDS.put(R.id.tv_website_address, 3);
        VIEW_IDS.put(R.id.img_arrow, 4);
    }

    public WebsiteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private WebsiteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 1, 4, 2, 0, 3 to match the base parameters bar1, imgArrow,
        // imgThumbnail, rootLayout and tvWebsiteAddress.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (com.prinonor.ievent_remastered.customviews.CustomImageView) bindings[4]
                , (com.prinonor.ievent_remastered.customviews.CustomImageView) bindings[2]
                , (com.prinonor.ievent_remastered.customviews.CustomConstraintLayout) bindings[0]
                , (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this binding accepts no data through variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
