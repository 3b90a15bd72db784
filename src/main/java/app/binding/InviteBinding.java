/*
 * Binds the invite screen layout. mapBindings fills an 18-slot array from the view tree, and the
 * private constructor casts the slots into InviteBaseBinding's fields and clears the tags on the
 * two outer layouts. With no included layouts, variables or observed fields, the only binding
 * state is dirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.ievent_remastered.customviews.CustomConstraintLayout;
import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomTextView;
import com.prinonor.ievent_remastered.customviews.CustomView;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class InviteBinding
extends InviteBaseBinding {
    /**
     * Null because this layout has no included bindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 2 to 17 come from view IDs, and slots 0 and 1 are the root and inner layouts. For
     * example, R.id.rv_invite goes to slot 11, which is cast to RecyclerView and becomes
     * inviteList.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    private long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.pb, 2);
        VIEW_IDS.put(R.id.toolbarBottomBorder, 3);
        VIEW_IDS.put(R.id.search_view, 4);
        VIEW_IDS.put(R.id.et_search, 5);
        VIEW_IDS.put(R.id.tv_cancel, 6);
        VIEW_IDS.put(R.id.barrier, 7);
        VIEW_IDS.put(R.id.view_end, 8);
        VIEW_IDS.put(R.id.img_search, 9);
        VIEW_IDS.put(R.id.img_cross, 10);
        VIEW_IDS.put(R.id.rv_invite, 11);
        VIEW_IDS.put(R.id.bottom_wrapper, 12);
        VIEW_IDS.put(R.id.tv_count, 13);
        VIEW_IDS.put(R.id.btn_send, 14);
        VIEW_IDS.put(R.id.tvSend, 15);
        VIEW_IDS.put(R.id.no_record_found, 16);
        VIEW_IDS.put(R.id.empty_view, 17);
    }

    private final ConstraintLayout rootLayout;

    private final ConstraintLayout innerLayout;

    public InviteBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 18 covers slots 0 through 17, the highest index in VIEW_IDS.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, INCLUDES, VIEW_IDS));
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
            // Any nonzero value marks the binding stale, and there are no child bindings to
            // invalidate.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private InviteBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Casts follow the base constructor's parameter order: slot 10 (img_cross) becomes
        // clearImage, and slot 9 (img_search) is passed but not stored.
        super(bindingComponent, view, 0, (Barrier) objectArray[7], (CustomConstraintLayout) objectArray[12],
                (RelativeLayout) objectArray[14], (View) objectArray[17], (EditText) objectArray[5],
                (CustomImageView) objectArray[10], (CustomImageView) objectArray[9],
                (TextView) objectArray[16], (View) objectArray[2], (RecyclerView) objectArray[11],
                (RelativeLayout) objectArray[4], (View) objectArray[3],
                (TextView) objectArray[6], (CustomTextView) objectArray[13], (TextView) objectArray[15],
                (CustomView) objectArray[8]);
        this.rootLayout = (ConstraintLayout) objectArray[0];
        this.rootLayout.setTag(null);
        // Both outer layouts have their tags cleared, and setRootTag then stores this binding on
        // the root view passed in.
        this.innerLayout = (ConstraintLayout) objectArray[1];
        this.innerLayout.setTag(null);
        setRootTag(view);
        // Runs last, so the first rebind is requested only after every field is set.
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
