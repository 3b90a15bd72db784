/*
 * Binds a polls screen whose root, in slot 0, includes the error layout into slot 2. The other
 * slots hold pb, the toolbar border, the polls RecyclerView and the no_record_found text. The
 * private constructor passes these to the base, keeps the root in its own field, clears its tag
 * and registers the included binding as contained. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's flag first and then errorInclude, so both stay in
 * step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class PollsBinding extends PollsBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // IncludedLayouts is sized to the six slots. The include sits under slot 0 and fills slot
        // 2 with the binding for R.layout.error.
        INCLUDES =
                new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(
                0, new String[]{"error"},
                new int[]{2}, new int[]{R.layout.error});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.pb, 1);
        VIEW_IDS.put(R.id.toolbarBottomBorder, 3);
        VIEW_IDS.put(R.id.rv_polls, 4);
        VIEW_IDS.put(R.id.no_record_found, 5);
    }

    // views
    private final com.prinonor.ievent_remastered.customviews.CustomConstraintLayout rootLayout;

    public PollsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private PollsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RetryLayoutBinding) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.view.View) bindings[3]
        );
        this.rootLayout = (com.prinonor.ievent_remastered.customviews.CustomConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.errorInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One local field is passed to super, so this binding's own bit is 0x2, equal to 1 <<
            // 1. errorInclude is invalidated before requestRebind so that one pass covers both.
            mDirtyFlags = 0x2L;
        }
        errorInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorInclude);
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
