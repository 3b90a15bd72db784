/*
 * Binds an agenda list row with no variables and no observed fields. A static table places eight
 * child view ids in array slots, and the public constructor has mapBindings fill a nine-slot array
 * from the inflated root. The private constructor then casts those slots into the base class's
 * view fields. invalidateAll, hasPendingBindings and executeBindings share one dirty flag under
 * the instance lock, so a rebind only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class AgendaItemBinding2 extends AgendaItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Ids take slots 1 to 8; slot 0 is cast to the root layout in the private constructor, so
        // no id may reuse it.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.view, 1);
        VIEW_IDS.put(R.id.space_top, 2);
        VIEW_IDS.put(R.id.tv_agenda_name, 3);
        VIEW_IDS.put(R.id.tv_agenda_time, 4);
        VIEW_IDS.put(R.id.tv_agenda_time_location, 5);
        VIEW_IDS.put(R.id.img_next_arrow, 6);
        VIEW_IDS.put(R.id.view_bottom, 7);
        VIEW_IDS.put(R.id.space_bottom, 8);
    }

    public AgendaItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private AgendaItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.prinonor.ievent_remastered.customviews.CustomImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Space) bindings[8]
                , (android.widget.Space) bindings[2]
                , (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[3]
                , (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[4]
                , (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[5]
                , (com.prinonor.ievent_remastered.customviews.CustomView) bindings[1]
                , (com.prinonor.ievent_remastered.customviews.CustomView) bindings[7]
        );
        // Clears the root layout's tag once mapping is done, then attaches this binding to root
        // and marks it dirty so a first rebind is scheduled.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Field initializers run after super returns, so the all-ones starting value is
            // already in place when the constructor's invalidateAll call replaces it with 0x1.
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
