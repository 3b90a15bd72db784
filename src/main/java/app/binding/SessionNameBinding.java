/*
 * Binds a session name row: tv_session_name, view_start and view_end map to slots 2, 1 and 3, and
 * the root layout fills slot 0 of a four-slot array. The private constructor hands the name view
 * and the two other views to AgendaItemSessionBinding, keeps the root in its own field and clears
 * its tag. Its one dirty flag is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class SessionNameBinding extends AgendaItemSessionBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.view_start, 1);
        VIEW_IDS.put(R.id.tv_session_name, 2);
        VIEW_IDS.put(R.id.view_end, 3);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SessionNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private SessionNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order rather than slot order: slot 2, then 3, then
        // 1.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
