/*
 * Binds a layout that holds one EditText inside a CustomConstraintLayout root. mapBindings fills a
 * 2-slot array, and the private constructor passes slot 1 to SearchFieldBaseBinding. There are no
 * includes, variables or observed fields, so the dirty flag is this binding's only state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomConstraintLayout;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class TextAreaBinding extends SearchFieldBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, found by its tag rather than by id.
        sViewsWithIds.put(R.id.et_text_area, 1);
    }
    private final CustomConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TextAreaBinding(DataBindingComponent bindingComponent, View root) {
        // The array length is 2: the root plus et_text_area.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            );
        this.mboundView0 = (CustomConstraintLayout) bindings[0];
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
            // 1 is bit 0, the full-rebind bit, as there are no local fields.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here; only the flag is reset.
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
