/*
 * Binds an attendee detail screen that embeds two child layouts: a toolbar layout included under
 * slot 0 and a session item layout included under slot 1. The public constructor maps 34 slots,
 * and the private one hands 32 of them to the super constructor. It keeps the two containing
 * ConstraintLayouts itself and registers both included bindings as contained. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's own flag first and then
 * forward to toolbarBinding and includedBinding, so this screen and both children rebind together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class AttendeeDetailBinding extends AbstractSessionDetailBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
    // IncludedLayouts is sized to the 34 slots. Each setIncludes call names the container slot (0
    // or 1), then the included layout's name, its slot in the bindings array and its layout
    // resource, so slot 3 receives the toolbar binding and slot 4 the session item binding.
    INCLUDES = new ViewDataBinding.IncludedLayouts(34);
    INCLUDES.setIncludes(
        0, new String[] {"simple_toolbar_layout"},
        new int[] {3}, new int[] {R.layout.simple_toolbar_layout});
    INCLUDES.setIncludes(
        1, new String[] {"agenda_item_session"},
        new int[] {4}, new int[] {R.layout.agenda_item_session});
    // Ids fill slots 2 and 5 to 33, because slots 0 and 1 are the containers and slots 3 and 4 are
    // taken by the includes.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.pb, 2);
    VIEW_IDS.put(R.id.img_attendee, 5);
    VIEW_IDS.put(R.id.tv_attendee_name, 6);
    VIEW_IDS.put(R.id.tv_attendee_designation, 7);
    VIEW_IDS.put(R.id.tv_attendee_company, 8);
    VIEW_IDS.put(R.id.tv_no_info_found, 9);
    VIEW_IDS.put(R.id.tv_attendee_phone, 10);
    VIEW_IDS.put(R.id.img_phone, 11);
    VIEW_IDS.put(R.id.img_next_arrow_phone, 12);
    VIEW_IDS.put(R.id.view_after_attendee_phone, 13);
    VIEW_IDS.put(R.id.view_for_phone, 14);
    VIEW_IDS.put(R.id.tv_attendee_email, 15);
    VIEW_IDS.put(R.id.img_email, 16);
    VIEW_IDS.put(R.id.img_next_arrow_email, 17);
    VIEW_IDS.put(R.id.view_after_attendee_email, 18);
    VIEW_IDS.put(R.id.view_for_email, 19);
    VIEW_IDS.put(R.id.group_for_email, 20);
    VIEW_IDS.put(R.id.tv_attendee_location, 21);
    VIEW_IDS.put(R.id.view_after_attendee_location1, 22);
    VIEW_IDS.put(R.id.img_location, 23);
    VIEW_IDS.put(R.id.view_for_location, 24);
    VIEW_IDS.put(R.id.group_for_location, 25);
    VIEW_IDS.put(R.id.group_for_desc, 26);
    VIEW_IDS.put(R.id.view_after_attendee_location, 27);
    VIEW_IDS.put(R.id.tv_session_desc, 28);
    VIEW_IDS.put(R.id.view_after_attendee_desc, 29);
    VIEW_IDS.put(R.id.tv_desc, 30);
    VIEW_IDS.put(R.id.btn_chat, 31);
    VIEW_IDS.put(R.id.text, 32);
    VIEW_IDS.put(R.id.img_chat, 33);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout agendaLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout sessionLayout;

    public AttendeeDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, INCLUDES, VIEW_IDS));
    }
    private AttendeeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared here, and the flag invalidateAll writes, 0x4, equals 1 <<
        // 2.
        super(bindingComponent, root, 2
            , (AgendaItemSessionBinding) bindings[4]
            , (android.view.View) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[33]
            , (com.prinonor.ievent_remastered.customviews.CustomImageView) bindings[16]
            , (com.prinonor.ievent_remastered.customviews.CustomImageView) bindings[23]
            , (com.prinonor.ievent_remastered.customviews.CustomImageView) bindings[17]
            , (com.prinonor.ievent_remastered.customviews.CustomImageView) bindings[12]
            , (com.prinonor.ievent_remastered.customviews.CustomImageView) bindings[11]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (SimpleToolbarBaseBinding) bindings[3]
            , (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[8]
            , (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[7]
            , (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[15]
            , (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[21]
            , (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[6]
            , (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[10]
            , (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[28]
            , (android.view.View) bindings[29]
            , (com.prinonor.ievent_remastered.customviews.CustomImageView) bindings[18]
            , (android.view.View) bindings[27]
            , (com.prinonor.ievent_remastered.customviews.CustomView) bindings[22]
            , (com.prinonor.ievent_remastered.customviews.CustomView) bindings[13]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[14]
            );
        this.agendaLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.agendaLayout.setTag(null);
        this.sessionLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.sessionLayout.setTag(null);
        // Both included bindings are read here and in invalidateAll below, so these calls must
        // come after super returns.
        setContainedBinding(this.includedBinding);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this binding's bit. The children are marked by their own invalidateAll
                // calls, and requestRebind runs last, once all three are marked.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flag is read under the lock, and the child checks run outside it. A clean
            // parent with a dirty toolbar still returns true, because the first pending child ends
            // the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears its own flag first, then runs pending work on the toolbar binding before the
            // session item binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
