/*
 * Binds the speaker detail layout. mapBindings fills a 12-slot array, and the private constructor
 * casts each slot into AbstractSpeakerDetailBinding, whose toolbarBinding field holds the one
 * nested binding. hasPendingBindings reports pending work when either the dirty flag or the
 * toolbar binding has some. invalidateAll and executeBindings touch the flag first and then pass
 * through to the toolbar. No variables or observed fields are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.ievent_remastered.customviews.CustomTextView;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class SpeakerDetailBinding extends AbstractSpeakerDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar include sits under the root and takes slot 2. 12 matches the bindings array
        // size.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
                , new String[] {"simple_toolbar_layout"}
                , new int[] {2}
                , new int[] {R.layout.simple_toolbar_layout});
        // The root ConstraintLayout at slot 0 has no id entry and is found through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb, 1);
        sViewsWithIds.put(R.id.img_speaker, 3);
        sViewsWithIds.put(R.id.speaker_name, 4);
        sViewsWithIds.put(R.id.speaker_designation, 5);
        sViewsWithIds.put(R.id.speaker_company, 6);
        sViewsWithIds.put(R.id.bottom_space, 7);
        sViewsWithIds.put(R.id.rv_agenda, 8);
        sViewsWithIds.put(R.id.space_after_list, 9);
        sViewsWithIds.put(R.id.tv_desc, 10);
        sViewsWithIds.put(R.id.no_record_found, 11);
    }
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public SpeakerDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SpeakerDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, for the toolbar. Slots 4, 5 and 6 (speaker_name,
        // speaker_designation, speaker_company) are all TextViews and are passed as 6, 5, 4 to fit
        // the superclass order. A swap among them would still compile but attach the wrong view.
        super(bindingComponent, root, 1
            , (Space) bindings[7]
            , (ImageView) bindings[3]
            , (View) bindings[1]
            , (RecyclerView) bindings[8]
            , (Space) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (SimpleToolbarBaseBinding) bindings[2]
            , (CustomTextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the toolbar routes its rebind requests through this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked; the toolbar is checked after the lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is 1 << 1, the bit just above the single local field at bit 0.
            mDirtyFlags = 2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar runs, so an invalidation that arrives meanwhile survives.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever triggers a rebind.
        return false;
    }
}
