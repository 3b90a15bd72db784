/*
 * Binds the question layout, whose root holds an included toolbar. mapBindings fills six slots:
 * the root at 0, the toolbar binding at 1 and four views at 2 to 5. The toolbar is registered as a
 * contained binding, and invalidateAll, hasPendingBindings and executeBindings each handle this
 * class's dirtyFlags first and then forward to it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class QuestionBinding
extends QuestionBaseBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    private long dirtyFlags = -1L;

    static {
        // Index 0 places the include directly under the root; its binding fills slot 1, which the
        // constructor casts to SimpleToolbarBaseBinding.
        INCLUDES.setIncludes(0, new String[] {"simple_toolbar_layout"}, new int[] {1},
                new int[] {R.layout.simple_toolbar_layout});
        VIEW_IDS.put(R.id.tv_ask_question, 2);
        VIEW_IDS.put(R.id.et_message, 3);
        VIEW_IDS.put(R.id.btn_submit, 4);
        VIEW_IDS.put(R.id.pb, 5);
    }

    private final ConstraintLayout rootLayout;

    public QuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Lets the toolbar apply its pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending toolbar makes this binding report pending too, so callers need to check only
        // the outer binding.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value marks this binding stale, and the toolbar is invalidated next so
            // both are refreshed in the scheduled pass.
            this.dirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    private QuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        super(bindingComponent, view, 1, (Button) objectArray[4], (EditText) objectArray[3],
                (ProgressBar) objectArray[5],(SimpleToolbarBaseBinding) objectArray[1],
                (TextView)objectArray[2]);
        this.rootLayout = (ConstraintLayout) objectArray[0];
        this.rootLayout.setTag(null);
        // Registered before invalidateAll, so the toolbar's rebind request made there goes through
        // this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
