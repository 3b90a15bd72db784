/*
 * Holds the views of the event detail screen for a binding subclass to fill, including two nested
 * bindings, the error layout and the toolbar. The constructor receives a long positional list and
 * copies a subset into public final fields, so a subclass must pass every view in exactly this
 * parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomTextView;
import com.prinonor.ievent_remastered.customviews.CustomView;

public abstract class EventDetailBinding extends ViewDataBinding {
    public final Button btnAskQuestion;
    /**
     * Nested binding of the included error layout; the subclass registers it as a child and
     * forwards rebinds to it.
     */
    public final RetryLayoutBinding errorLayout;
    public final Group groupForDesc;
    public final Group groupForPdf;
    public final Group groupForSpeaker;
    public final CustomImageView imgLocation;
    public final CustomImageView imgNextArrow;
    /**
     * EventDetailBindingImpl fills this from the view registered as main_layout.
     */
    public final NestedScrollView scrollView;
    public final TextView noRecordFound;
    /**
     * EventDetailBindingImpl fills this with the view it maps from R.id.pb.
     */
    public final View viewRoot;
    public final RecyclerView rvDocs;
    public final RecyclerView rvSpeakers;
    public final Space spaceAfterTimePlace;
    /**
     * Nested binding of the included toolbar layout, handled the same way as errorLayout.
     */
    public final SimpleToolbarBaseBinding toolbarLayout;
    public final CustomTextView tvAgendaName;
    public final CustomTextView tvDesc;
    public final CustomTextView tvFb;
    public final CustomTextView tvLinkedin;
    public final CustomTextView tvLocation;
    public final CustomTextView tvTime;
    public final CustomTextView tvTwitter;
    /**
     * Of the twelve text view arguments, the first five become tvAgendaName, tvDesc, tvFb,
     * tvLinkedin and tvLocation, the tenth becomes tvTime and the twelfth tvTwitter. Of the three
     * custom image arguments, the first two feed imgLocation and imgNextArrow. Counting positions
     * is the way to trace a field back to its view.
     */
    protected EventDetailBinding(Object obj, View view, int localFieldCount, Button button, RetryLayoutBinding retryLayoutBinding, Group group, Group group2, Group group3, ImageView imageView, ImageView imageView2, CustomImageView customImageView, CustomImageView customImageView2, CustomImageView customImageView3, ImageView imageView3, NestedScrollView nestedScrollView, TextView textView, View view2, RecyclerView recyclerView, RecyclerView recyclerView2, Space space, SimpleToolbarBaseBinding simpleToolbarBaseBinding, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3, CustomTextView customTextView4, CustomTextView customTextView5, CustomTextView customTextView6, CustomTextView customTextView7, CustomTextView customTextView8, CustomTextView customTextView9, CustomTextView customTextView10, CustomTextView customTextView11, CustomTextView customTextView12, View view3, CustomView customView, View view4, View view5, CustomView customView2, View view6, View view7, View view8, View view9, CustomView customView3, View view10, View view11, CustomView customView4, View view12) {
        super(obj, view, localFieldCount);
        this.btnAskQuestion = button;
        this.errorLayout = retryLayoutBinding;
        this.groupForDesc = group;
        this.groupForPdf = group2;
        this.groupForSpeaker = group3;
        this.imgLocation = customImageView;
        this.imgNextArrow = customImageView2;
        this.scrollView = nestedScrollView;
        this.noRecordFound = textView;
        this.viewRoot = view2;
        this.rvDocs = recyclerView;
        this.rvSpeakers = recyclerView2;
        this.spaceAfterTimePlace = space;
        this.toolbarLayout = simpleToolbarBaseBinding;
        this.tvAgendaName = customTextView;
        this.tvDesc = customTextView2;
        this.tvFb = customTextView3;
        this.tvLinkedin = customTextView4;
        this.tvLocation = customTextView5;
        this.tvTime = customTextView10;
        this.tvTwitter = customTextView12;
    }
}
