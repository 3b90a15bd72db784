/*
 * Binds the survey start layout, which includes a toolbar and an error layout. mapBindings fills
 * 18 slots, and the private constructor casts them into the base class fields, registers both
 * includes as contained bindings and then calls invalidateAll. invalidateAll and executeBindings
 * set and clear dirtyFlags and forward to both children. hasPendingBindings is true if this
 * binding or either child is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomConstraintLayout;
import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomTextView;
import com.prinonor.ievent_remastered.customviews.CustomView;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class SurveyStartedBinding
        extends SurveyStartedBaseBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    private long dirtyFlags = -1L;

    /**
     * The root view at slot 0, kept here so its tag can be cleared.
     */
    private final CustomConstraintLayout rootLayout;
    static {
        // Eighteen slots cover indexes 0 to 17: slot 0 is the root, slots 2 and 3 are the
        // includes, and the rest come from VIEW_IDS.
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        // Both includes sit under the root at slot 0: slot 2 is cast to SimpleToolbarBaseBinding
        // and slot 3 to RetryLayoutBinding.
        INCLUDES.setIncludes(0, new String[] {"simple_toolbar_layout", "error"}, new int[] {2, 3},
                new int[] {R.layout.simple_toolbar_layout, R.layout.error});
        // For example, R.id.pb goes to slot 1, which the constructor passes as progressView.
        VIEW_IDS.put(R.id.pb, 1);
        VIEW_IDS.put(R.id.survey_started_title, 4);
        VIEW_IDS.put(R.id.space_before_img, 5);
        VIEW_IDS.put(R.id.view_img, 6);
        VIEW_IDS.put(R.id.survey_started_event_image, 7);
        VIEW_IDS.put(R.id.space_after_img, 8);
        VIEW_IDS.put(R.id.view, 9);
        VIEW_IDS.put(R.id.survey_started_description, 10);
        VIEW_IDS.put(R.id.space, 11);
        VIEW_IDS.put(R.id.caret, 12);
        VIEW_IDS.put(R.id.survey_started_logo, 13);
        VIEW_IDS.put(R.id.survey_started_sincerely, 14);
        VIEW_IDS.put(R.id.survey_started_name, 15);
        VIEW_IDS.put(R.id.btn_survey_get_started, 16);
        VIEW_IDS.put(R.id.no_record_found, 17);
    }

    public SurveyStartedBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        // Both included layouts are refreshed in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value marks this binding stale; the class reads only zero versus nonzero.
            this.dirtyFlags = 4L;
        }
        this.toolbarBinding.invalidateAll();
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    private SurveyStartedBinding(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Slot 14 (survey_started_sincerely) goes in as subtitleText, which the base class does
        // not store, and slot 4 becomes titleText.
        super(bindingComponent, view, 2, (Button) objectArray[16], (CustomImageView) objectArray[12],
                (RetryLayoutBinding) objectArray[3], (TextView) objectArray[17], (View) objectArray[1],
                (Space) objectArray[11], (Space) objectArray[8], (Space) objectArray[5],
                (CustomTextView) objectArray[10], (ImageView) objectArray[7], (ImageView) objectArray[13],
                (CustomTextView) objectArray[15], (CustomTextView) objectArray[14], (CustomTextView) objectArray[4],
                (SimpleToolbarBaseBinding) objectArray[2], (CustomView)objectArray[9], (View)objectArray[6]);
        // Both includes are registered as contained before invalidateAll runs, so the children's
        // invalidation goes through this binding.
        setContainedBinding(this.errorLayout);
        this.rootLayout = (CustomConstraintLayout) objectArray[0];
        this.rootLayout.setTag(null);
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
