/*
 * Holds the three views of an option row, its container, image and label, as public fields that a
 * subclass supplies through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomConstraintLayout;

public abstract class OptionChooserBaseBinding
extends ViewDataBinding {
    public final CustomConstraintLayout mainLayout;

    public final ImageView optionChooserImage;

    public final TextView radio1Label;

    protected OptionChooserBaseBinding(Object obj, View view, int localFieldCount, CustomConstraintLayout customConstraintLayout, ImageView imageView, TextView textView) {
        super(obj, view, localFieldCount);
        this.mainLayout = customConstraintLayout;
        this.optionChooserImage = imageView;
        this.radio1Label = textView;
    }
}
