/*
 * Creates the contact entry binding from an inflated view. mapBindings fills a 14-slot array using
 * the id table, the private constructor casts the slots into ContactInfoBinding's parameter order,
 * and the root layout's tag is cleared before this binding is stored on the view. The layout has
 * no variables or includes, so the only state is a pending flag: invalidateAll sets it to 1,
 * executeBindings clears it, and hasPendingBindings just reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomTextView;
import com.prinonor.ievent_remastered.customviews.CustomView;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class ContactInfoBindingImpl extends ContactInfoBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout rootLayout;
    // property
    private long pendingFlags = -1L;

    static {
        // This layout has no include tags, so mapBindings receives null here.
        includedLayouts = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout and ids take slots 1 to 13, hence the array size of 14.
        sViewsWithIds.put(R.id.tv_contact_name, 1);
        sViewsWithIds.put(R.id.tv_contact_designation, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.img_phone, 4);
        sViewsWithIds.put(R.id.img_next_arrow_phone, 5);
        sViewsWithIds.put(R.id.view_for_phone, 6);
        sViewsWithIds.put(R.id.tv_email, 7);
        sViewsWithIds.put(R.id.img_email, 8);
        sViewsWithIds.put(R.id.img_next_arrow_email, 9);
        sViewsWithIds.put(R.id.view_for_email, 10);
        sViewsWithIds.put(R.id.space_bottom, 11);
        sViewsWithIds.put(R.id.view_after_speaker, 12);
        sViewsWithIds.put(R.id.space_after_view, 13);
    }

    public ContactInfoBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includedLayouts, sViewsWithIds));
    }
    private ContactInfoBindingImpl(DataBindingComponent bindingComponent, View view,
                                   Object[] bindings) {
        // The local field count is 0. As an example, slot 9 (img_next_arrow_email) lands in the
        // second image view argument, which the base stores as imgNextArrowEmail.
        super(
                bindingComponent,
                view,
                0,
                (CustomImageView) bindings[8],
                (CustomImageView) bindings[9],
                (CustomImageView) bindings[5],
                (CustomImageView) bindings[4],
                (Space) bindings[13],
                (Space) bindings[11],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[7],
                (CustomTextView) bindings[3],
                (CustomView) bindings[12],
                (View) bindings[10],
                (View) bindings[6]
                );


        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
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
            // 1 is 1 << 0, the first bit, since there are no local fields; requestRebind runs
            // outside the lock.
            pendingFlags = 1;
        }requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is reported unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
