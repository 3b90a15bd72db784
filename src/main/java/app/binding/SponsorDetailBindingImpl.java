/*
 * Creates the sponsor detail binding. mapBindings fills a 16-slot array using the toolbar include
 * and the id table, and the constructor passes the slots to SponsorDetailBinding in its parameter
 * order. It then clears the tags of the two layout views and registers the toolbar as a child. A
 * pending flag guarded by the binding's lock drives rebinds: invalidateAll sets it and invalidates
 * the toolbar, executeBindings clears it and runs the toolbar, and hasPendingBindings checks both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.ievent_remastered.customviews.CustomConstraintLayout;
import com.prinonor.ievent_remastered.customviews.CustomTextView;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class SponsorDetailBindingImpl extends SponsorDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // property
    private long pendingFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        // The root, slot 0, includes the toolbar into slot 7.
        includedLayouts.setIncludes(0, new String[] {"simple_toolbar_layout"}, new int[] {7}, new int[] {R.layout.simple_toolbar_layout});

        sViewsWithIds = new SparseIntArray();
        // Ids take slots 2 to 6 and 8 to 15; slot 1 has no id entry, and the constructor uses it
        // as layoutTop.
        sViewsWithIds.put(R.id.sponsor_detail_bar1, 2);
        sViewsWithIds.put(R.id.sponsor_detail_bar2, 3);
        sViewsWithIds.put(R.id.sponsor_detail_bar3, 4);
        sViewsWithIds.put(R.id.sponsor_detail_bar4, 5);
        sViewsWithIds.put(R.id.pb, 6);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.img_sponsor, 9);
        sViewsWithIds.put(R.id.tv_sponsor_about, 10);
        sViewsWithIds.put(R.id.tv_sponsor_desc, 11);
        sViewsWithIds.put(R.id.group_about, 12);
        sViewsWithIds.put(R.id.tv_website_address, 13);
        sViewsWithIds.put(R.id.rv_sponsor_website, 14);
        sViewsWithIds.put(R.id.no_record_found, 15);
    }

    public SponsorDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, includedLayouts, sViewsWithIds));
    }
    private SponsorDetailBindingImpl(DataBindingComponent bindingComponent, View view,
                                     Object[] bindings) {
        // The local field count is 1. Slot 0 is the root and becomes layoutRoot, slot 1 becomes
        // layoutTop, and slots 2 to 5 are the four bar views.
        super(
                bindingComponent,
                view,
                1,
                (Group) bindings[12],
                (ImageView) bindings[9],
                (CustomConstraintLayout) bindings[1],
                (CustomConstraintLayout) bindings[0],
                (TextView) bindings[15],
                (View) bindings[6],
                (RecyclerView) bindings[14],
                (ScrollView) bindings[8],
                (View) bindings[2],
                (View) bindings[3],
                (View) bindings[4],
                (View) bindings[5],
                (SimpleToolbarBaseBinding) bindings[7],
                (CustomTextView) bindings[10],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[13]
                );
        // Both layout views come from the base fields, since this class stores no root of its own.
        this.layoutTop.setTag(null);
        this.layoutRoot.setTag(null);
        // Registering the toolbar as a child lets its bindings run as part of this binding's.
        setContainedBinding(this.toolbarLayout);



        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
        // Apart from clearing the flag, the toolbar is the only thing rebound here.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked outside the lock, after this binding's own flag.
        if (toolbarLayout.hasPendingBindings()) return true;
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is 1 << 1, the bit above the single local field slot.
            pendingFlags = 2;
        }
        // The toolbar is invalidated too, so hasPendingBindings stays true until it has rebound.
        this.toolbarLayout.invalidateAll();
        requestRebind();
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
