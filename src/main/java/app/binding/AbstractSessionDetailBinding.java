/*
 * Exposes the views of a session detail screen as public final fields: an included agenda item
 * binding, the toolbar binding, images, groups, dividers and text views for name, role, company,
 * date, time, location and description. A subclass resolves the layout's views and passes them to
 * the protected constructor. That constructor forwards the binding component, root and local field
 * count to ViewDataBinding and assigns the fields once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomTextView;
import com.prinonor.ievent_remastered.customviews.CustomView;

public abstract class AbstractSessionDetailBinding extends ViewDataBinding {
    /**
     * Typed as AgendaItemSessionBinding, so callers reach the included item's views through that
     * binding rather than through fields of this class.
     */
    public final AgendaItemSessionBinding includedBinding;
    public final View bottomBorder;
    public final Group groupSection;
    public final Group groupFooter;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final CustomImageView actionImage;
    public final CustomImageView shareImage;
    public final View headerView;
    public final TextView titleText;
    public final SimpleToolbarBaseBinding toolbarBinding;
    public final CustomTextView nameText;
    public final CustomTextView roleText;
    public final CustomTextView companyText;
    public final CustomTextView dateText;
    public final CustomTextView timeText;
    public final CustomTextView locationText;
    public final CustomTextView descriptionText;
    public final View bottomDivider;
    public final View bottomSpacer;

    /**
     * Only parameter order decides which argument becomes which field. Many parameters share a
     * type, such as the two ImageViews or the many CustomTextViews, so a subclass that swapped two
     * casts would still compile but attach the wrong view to a field.
     */
    protected AbstractSessionDetailBinding(Object bindingComponent, View root, int localFieldCount, AgendaItemSessionBinding includedBinding, View bottomBorder, Group sectionGroup, Group groupFooter, Group headerGroup, ImageView primaryImage, ImageView secondaryImage, CustomImageView imageOne, CustomImageView imageTwo, CustomImageView actionImage, CustomImageView shareImage, CustomImageView imageThree, View headerView, TextView titleText, SimpleToolbarBaseBinding toolbarBinding, CustomTextView nameText, CustomTextView roleText, CustomTextView companyText, CustomTextView dateText, CustomTextView timeText, CustomTextView locationText, CustomTextView descriptionText, TextView titleLabel, CustomTextView extraText, View extraDivider, CustomImageView extraImage, View extraSpacer, CustomView overlayOne, CustomView overlayTwo, View bottomDivider, View spacerTwo, View bottomSpacer) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
        this.bottomBorder = bottomBorder;
        // The parameter sectionGroup is stored in the field groupSection. The names differ, so a
        // text search for one will not find the other.
        this.groupSection = sectionGroup;
        this.groupFooter = groupFooter;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.actionImage = actionImage;
        this.shareImage = shareImage;
        this.headerView = headerView;
        this.titleText = titleText;
        this.toolbarBinding = toolbarBinding;
        this.nameText = nameText;
        this.roleText = roleText;
        this.companyText = companyText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.descriptionText = descriptionText;
        this.bottomDivider = bottomDivider;
        this.bottomSpacer = bottomSpacer;
    }
}
