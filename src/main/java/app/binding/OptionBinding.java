/*
 * Binds an option row: op_number, op_title and option_chooser map to slots 1 to 3, and the root
 * layout takes slot 0 of a four-slot array. The private constructor passes slots 0 to 3 to the
 * base in order, then clears the root tag, attaches the binding and marks it dirty. There are no
 * variables or observed fields, so executeBindings only clears the flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class OptionBinding extends OptionBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.op_number, 1);
        VIEW_IDS.put(R.id.op_title, 2);
        VIEW_IDS.put(R.id.option_chooser, 3);
    }

    public OptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private OptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[1]
                , (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[2]
                , (com.prinonor.ievent_remastered.customviews.CustomImageView) bindings[3]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 0x1 under the lock and calls requestRebind after leaving it, so
            // hasPendingBindings already sees the flag when the rebind is scheduled.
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
