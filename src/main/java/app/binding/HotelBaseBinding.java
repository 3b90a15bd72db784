/*
 * Holds typed references to the hotel screen's views and to its two included layouts, so callers
 * reach them as fields instead of looking them up by ID. A subclass resolves the views and passes
 * them in through the constructor, which keeps eight of its fifteen view arguments.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomTextView;

public abstract class HotelBaseBinding
        extends ViewDataBinding {
    public final RetryLayoutBinding errorLayout;

    public final HotelBottomLayoutBinding hotelBottomLayout;

    public final View includer;

    public final ConstraintLayout mainLayout;

    public final TextView noRecordFoundText;

    public final View progressView;

    public final CustomTextView hotelDescText;

    public final CustomTextView hotelNameText;

    /**
     * Arguments are positional. includer comes from view6 and progressView from view7, and the
     * description and name texts come from the second and third CustomTextView. view2 to view5,
     * imageView, view8 and the first CustomTextView are not stored.
     */
    protected HotelBaseBinding(Object obj, View view, int localFieldCount, View view2, View view3, RetryLayoutBinding retryLayoutBinding, HotelBottomLayoutBinding sessionCardBinding, View view4, View view5, ImageView imageView, View view6, ConstraintLayout constraintLayout, TextView textView, View view7, View view8, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3) {
        super(obj, view,localFieldCount);
        this.errorLayout = retryLayoutBinding;
        this.hotelBottomLayout = sessionCardBinding;
        this.includer = view6;
        this.mainLayout = constraintLayout;

        this.noRecordFoundText = textView;
        this.progressView = view7;

        this.hotelDescText = customTextView2;
        this.hotelNameText = customTextView3;
    }
}
