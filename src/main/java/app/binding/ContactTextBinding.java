/*
 * Holds the title and subtitle text views of a layout for a binding subclass; subtitleText is the
 * first CustomTextView argument and titleText the second, so swapping them swaps the fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomConstraintLayout;
import com.prinonor.ievent_remastered.customviews.CustomTextView;

public abstract class ContactTextBinding extends ViewDataBinding {
    public final CustomTextView subtitleText;
    public final CustomTextView titleText;
    protected ContactTextBinding(Object obj, View view, int localFieldCount, View view2, View view3, CustomConstraintLayout customConstraintLayout, CustomTextView customTextView, CustomTextView customTextView2) {
        super(obj, view, localFieldCount);
        this.subtitleText = customTextView;
        this.titleText = customTextView2;
    }
}
