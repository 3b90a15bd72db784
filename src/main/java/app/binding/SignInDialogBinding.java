/*
 * Binds the sign-in dialog layout. mapBindings fills seven slots, with the root ConstraintLayout
 * at 0 and six views found by ID at 1 to 6, and the private constructor casts them into the base
 * class. There are no includes, variables or observed fields, so dirtyFlags alone tracks whether a
 * rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class SignInDialogBinding
        extends SignInDialogBaseBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    private long dirtyFlags = -1L;

    static {
        // Slot 4 becomes linkedinButton and slot 6 becomes cancelText; the other IDs are resolved
        // but only passed to the base constructor.
        VIEW_IDS.put(R.id.card, 1);
        VIEW_IDS.put(R.id.tv_sign_in_required, 2);
        VIEW_IDS.put(R.id.tv_dialog_text, 3);
        VIEW_IDS.put(R.id.img_btn_splash_linkedin, 4);
        VIEW_IDS.put(R.id.view, 5);
        VIEW_IDS.put(R.id.tv_cancel, 6);
    }

    private final ConstraintLayout rootLayout;
    public SignInDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private SignInDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Argument order follows the base constructor: the card, the image button, then tv_cancel
        // at slot 6, ahead of the texts at slots 3 and 2.
        super(bindingComponent, view, 0, (CardView) objectArray[1], (ImageView) objectArray[4],
                (TextView)objectArray[6], (TextView)objectArray[3],
                (TextView)objectArray[2], (View)objectArray[5]);
        this.rootLayout = (ConstraintLayout) objectArray[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to nonzero and requests the first rebind once the root tag is in place.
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
