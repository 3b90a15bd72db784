/*
 * Holds the back button, bookmark image and title of a toolbar layout that other screens include;
 * QuestionBinding and SurveyStartedBinding reach it through their toolbarBinding field. Values
 * arrive from a subclass's constructor and are only stored.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomConstraintLayout;
import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomTextView;

public abstract class SimpleToolbarBaseBinding
        extends ViewDataBinding {
    public final CustomImageView backButton;

    public final CustomImageView imgBookmark;

    public final CustomTextView titleText;

    /**
     * imgBookmark takes the logoImage argument, the third view passed in. barrier, the constraint
     * layout and view2 are not stored.
     */
    protected SimpleToolbarBaseBinding(Object obj, View view, int localFieldCount, CustomImageView backButton, Barrier barrier, CustomImageView logoImage, CustomConstraintLayout customConstraintLayout, View view2, CustomTextView textView) {
        super(obj, view,localFieldCount);
        this.backButton = backButton;
        this.imgBookmark = logoImage;
        this.titleText = textView;
    }


}
