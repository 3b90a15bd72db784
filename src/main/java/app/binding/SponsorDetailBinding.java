/*
 * Holds the views of the sponsor detail screen for a binding subclass to fill, including the
 * nested toolbar binding. The constructor copies a subset of its positional arguments into public
 * final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.ievent_remastered.customviews.CustomConstraintLayout;
import com.prinonor.ievent_remastered.customviews.CustomTextView;

public abstract class SponsorDetailBinding extends ViewDataBinding {
    public final Group groupAbout;
    public final ImageView imgSponsor;
    public final CustomConstraintLayout layoutTop;
    public final CustomConstraintLayout layoutRoot;
    public final TextView noRecordFound;
    public final RecyclerView rvSponsorWebsite;
    /**
     * Nested binding of the included toolbar layout.
     */
    public final SimpleToolbarBaseBinding toolbarLayout;
    public final CustomTextView tvSponsorAbout;
    public final CustomTextView tvSponsorDesc;
    /**
     * The first CustomConstraintLayout becomes layoutTop and the second layoutRoot. Of the three
     * text views, the first is tvSponsorAbout and the second tvSponsorDesc, so callers must keep
     * this order or the fields swap.
     */
    protected SponsorDetailBinding(Object obj, View view, int localFieldCount, Group group, ImageView imageView, CustomConstraintLayout customConstraintLayout, CustomConstraintLayout customConstraintLayout2, TextView textView, View view2, RecyclerView recyclerView, ScrollView scrollView, View view3, View view4, View view5, View view6, SimpleToolbarBaseBinding simpleToolbarBaseBinding, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3) {
        super(obj, view, localFieldCount);
        this.groupAbout = group;
        this.imgSponsor = imageView;
        this.layoutTop = customConstraintLayout;
        this.layoutRoot = customConstraintLayout2;
        this.noRecordFound = textView;
        this.rvSponsorWebsite = recyclerView;
        this.toolbarLayout = simpleToolbarBaseBinding;
        this.tvSponsorAbout = customTextView;
        this.tvSponsorDesc = customTextView2;
    }
}
