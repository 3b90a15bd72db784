/*
 * Creates the speakers screen binding. mapBindings fills an 8-slot array from the id table with no
 * includes, and the constructor casts the slots into SpeakersBinding's parameter order, keeping
 * slot 0 as the root CustomConstraintLayout. A single pending flag under the binding's lock tracks
 * whether a rebind is owed; invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.prinonor.ievent_remastered.customviews.CustomConstraintLayout;
import com.prinonor.ievent_remastered.customviews.NonSwipeAbleViewPager;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class SpeakersBindingImpl extends SpeakersBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final CustomConstraintLayout rootLayout;
    // property
    private long pendingFlags = -1L;

    static {
        includedLayouts = null;

        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and ids take slots 1 to 7, matching the size 8 passed to mapBindings.
        sViewsWithIds.put(R.id.toolbarBottomBorder, 1);
        sViewsWithIds.put(R.id.space_top, 2);
        sViewsWithIds.put(R.id.btn_speakers, 3);
        sViewsWithIds.put(R.id.btn_advisoryBoard, 4);
        sViewsWithIds.put(R.id.no_record_found, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }

    public SpeakersBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, sViewsWithIds));
    }
    private SpeakersBindingImpl(DataBindingComponent bindingComponent, View view,
                                Object[] bindings) {
        // Slot 4 (btn_advisoryBoard) goes first, so it becomes btnAdvisoryBoard. Slot 6 is cast to
        // the androidx legacy Space and slot 2 to the platform Space, following the two distinct
        // parameter types.
        super(
                bindingComponent,
                view,
                0,
                (Button) bindings[4],
                (Button) bindings[3],
                (TextView) bindings[5],
                (Space) bindings[6],
                (android.widget.Space) bindings[2],
                (View) bindings[1],
                (NonSwipeAbleViewPager) bindings[7]);


        this.rootLayout = (CustomConstraintLayout) bindings[0];
        // Clears the root's tag, after which setRootTag stores this binding on the given view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is 1 << 0, since the local field count is 0.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
