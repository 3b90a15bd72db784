/*
 * Binds the passcode dialog's views into the fields of its parent binding class instead of
 * declaring its own. The constructor maps the tree into an eight-slot array and passes slots 1 to
 * 7 to the parent constructor in the parent's parameter order, keeping only the root here.
 * invalidateAll, executeBindings and hasPendingBindings work on this class's own dirty flag. That
 * flag is set on construction and cleared by the first binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

/**
 * Binds passcode_dialog: the passcode field, cancel (titleText) and submit (subtitleText).
 */
public class PasscodeDialogBinding extends FeedbackFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.et_passcode, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_submit, 4);
        sViewsWithIds.put(R.id.tv_passcode_title, 5);
        sViewsWithIds.put(R.id.tv_passcode_text, 6);
        sViewsWithIds.put(R.id.separator, 7);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PasscodeDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PasscodeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows sViewsWithIds: slot 3 (tv_cancel) is the first TextView argument
        // and slot 4 (tv_submit) the second. Reordering the map entries changes which view each
        // parent field receives.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, freeing the tag for other
        // use. setRootTag then attaches this binding to the root view so it can be looked up from
        // the view.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
