/*
 * Exposes an attendee row's picture, root layout, company, designation and name views as public
 * final fields. The constructor receives seven views in the order the subclass passes them,
 * forwards the binding component, root and local field count to ViewDataBinding, and stores five
 * of them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AttendeeItemBindingBase extends ViewDataBinding {

    public final ImageView imgAttendee;
    public final com.prinonor.ievent_remastered.customviews.CustomConstraintLayout rootLayout;
    /**
     * Company and designation are typed as plain TextView, while the name is a CustomTextView.
     */
    public final TextView tvAttendeeCompany;
    public final TextView tvAttendeeDesignation;
    public final com.prinonor.ievent_remastered.customviews.CustomTextView tvAttendeeName;

    protected AttendeeItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgAttendee
        , com.prinonor.ievent_remastered.customviews.CustomImageView imgNextArrow
        , com.prinonor.ievent_remastered.customviews.CustomConstraintLayout rootLayout
        , android.widget.TextView tvAttendeeCompany
        , android.widget.TextView tvAttendeeDesignation
        , com.prinonor.ievent_remastered.customviews.CustomTextView tvAttendeeName
        , com.prinonor.ievent_remastered.customviews.CustomView viewEnd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAttendee = imgAttendee;
        this.rootLayout = rootLayout;
        this.tvAttendeeCompany = tvAttendeeCompany;
        this.tvAttendeeDesignation = tvAttendeeDesignation;
        this.tvAttendeeName = tvAttendeeName;
    }
}
