/*
 * Creates the notification row binding from an inflated view. mapBindings fills a 9-slot array
 * from the id table, and the constructor passes slot 0 as the inherited rootLayout along with the
 * other views. It then clears that layout's tag and stores this binding on the view. There are no
 * includes or variables, so the only state is a pending flag, set to 1 by invalidateAll and
 * cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class NotificationItemBindingImpl extends NotificationItemBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // property
    private long pendingFlags = -1L;

    static {
        includedLayouts = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and ids take slots 1 to 8, so the array holds 9.
        sViewsWithIds.put(R.id.space_top, 1);
        sViewsWithIds.put(R.id.tv_notification, 2);
        sViewsWithIds.put(R.id.img_notification, 3);
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.img_cross, 5);
        sViewsWithIds.put(R.id.img_check, 6);
        sViewsWithIds.put(R.id.space_bottom, 7);
        sViewsWithIds.put(R.id.view_after_speaker, 8);
    }

    public NotificationItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, sViewsWithIds));
    }
    private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View view,
                                        Object[] bindings) {
        // As an example, slot 6 (img_check) is the first image argument, stored as imgCheck, and
        // slot 5 (img_cross) is the second.
        super(
                bindingComponent,
                view,
                0,
                (Barrier) bindings[4],
                (ImageView) bindings[6],
                (ImageView) bindings[5],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[0],
                (Space) bindings[7],
                (Space) bindings[1],
                (TextView) bindings[2],
                (View) bindings[8]
                );


        // Uses the inherited field, since this class keeps no root of its own; super assigns it
        // above, so this line must come after that call.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is 1 << 0, as there are no local fields.
            pendingFlags = 1;
        }requestRebind();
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
