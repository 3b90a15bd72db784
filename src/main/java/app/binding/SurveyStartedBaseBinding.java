/*
 * Exposes the survey start screen as public fields: the start button, title, description, name,
 * event and logo images, spacing views, and the progress and no-record views, plus the included
 * toolbar and error bindings. A subclass resolves everything and passes it to the constructor,
 * which stores the values in order.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomTextView;
import com.prinonor.ievent_remastered.customviews.CustomView;

public abstract class SurveyStartedBaseBinding
        extends ViewDataBinding {
    public final Button getStartedButton;

    public final CustomImageView caretImage;

    public final RetryLayoutBinding errorLayout;

    public final TextView noRecordFoundText;

    public final View progressView;

    public final Space spaceView;

    public final Space spaceAfterImage;

    public final Space spaceBeforeImage;

    public final CustomTextView descriptionText;

    public final ImageView surveyStartedEventImage;

    public final ImageView logoImage;

    public final CustomTextView nameText;

    public final CustomTextView titleText;

    public final SimpleToolbarBaseBinding toolbarBinding;

    public final CustomView dividerView;

    public final View imageHolder;

    /**
     * Every argument except subtitleText is stored, and surveyStartedEventImage takes the
     * eventImage argument. The order is positional, so swapping two arguments of the same type,
     * such as the three Space views, still compiles but binds the wrong view.
     */
    protected SurveyStartedBaseBinding(Object obj, View view, int localFieldCount,Button getStartedButton, CustomImageView caretImage, RetryLayoutBinding errorLayout, TextView noRecordFoundText, View progressView, Space spaceView, Space spaceAfterImage, Space spaceBeforeImage, CustomTextView descriptionText, ImageView eventImage, ImageView logoImage, CustomTextView nameText, CustomTextView subtitleText, CustomTextView titleText, SimpleToolbarBaseBinding toolbarBinding,CustomView dividerView, View imageHolder) {
        super(obj, view,localFieldCount);
        this.getStartedButton = getStartedButton;
        this.caretImage = caretImage;

        this.errorLayout = errorLayout;

        this.noRecordFoundText = noRecordFoundText;
        this.progressView = progressView;
        this.spaceView = spaceView;
        this.spaceAfterImage = spaceAfterImage;
        this.spaceBeforeImage = spaceBeforeImage;
        this.descriptionText = descriptionText;
        this.surveyStartedEventImage = eventImage;
        this.logoImage = logoImage;
        this.nameText = nameText;

        this.titleText = titleText;
        this.toolbarBinding = toolbarBinding;
        this.dividerView = dividerView;
        this.imageHolder = imageHolder;

    }
}
