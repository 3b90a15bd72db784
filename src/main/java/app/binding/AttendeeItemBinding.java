/*
 * Binds an attendee list row. VIEW_IDS places six child ids in slots 1 to 6, mapBindings fills a
 * seven-slot array from the root, and the private constructor casts the slots into the base
 * fields, with slot 0 as the root layout. With no variables or observed fields, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty flag under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class AttendeeItemBinding extends AttendeeItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.img_attendee, 1);
        VIEW_IDS.put(R.id.tv_attendee_name, 2);
        VIEW_IDS.put(R.id.tv_attendee_designation, 3);
        VIEW_IDS.put(R.id.tv_attendee_company, 4);
        VIEW_IDS.put(R.id.img_next_arrow, 5);
        VIEW_IDS.put(R.id.view_end, 6);
    }

    public AttendeeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private AttendeeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order rather than slot order (slots 1, 5, 0, 4, 3,
        // 2, 6), so the table and this list must change together.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.prinonor.ievent_remastered.customviews.CustomImageView) bindings[5]
                , (com.prinonor.ievent_remastered.customviews.CustomConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[2]
                , (com.prinonor.ievent_remastered.customviews.CustomView) bindings[6]
        );
        // rootLayout is a base field assigned in super, so its tag can only be cleared after super
        // returns.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit, since zero local fields are passed to super.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
