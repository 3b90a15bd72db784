/*
 * Exposes an option row's root layout, its number and title text views and its chooser image as
 * public final fields, which are all four views the constructor receives. The constructor forwards
 * the binding component, root and local field count to ViewDataBinding before storing them, so
 * subclasses must pass the views in parameter order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OptionBindingBase extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.prinonor.ievent_remastered.customviews.CustomTextView opNumber;
    public final com.prinonor.ievent_remastered.customviews.CustomTextView opTitle;
    public final com.prinonor.ievent_remastered.customviews.CustomImageView optionChooser;

    protected OptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.prinonor.ievent_remastered.customviews.CustomTextView opNumber
        , com.prinonor.ievent_remastered.customviews.CustomTextView opTitle
        , com.prinonor.ievent_remastered.customviews.CustomImageView optionChooser
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.opNumber = opNumber;
        this.opTitle = opTitle;
        this.optionChooser = optionChooser;
    }
}
