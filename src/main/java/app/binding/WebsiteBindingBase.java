/*
 * Keeps a website row's root layout and address text view as public final fields. The constructor
 * takes five views in a fixed order, including bar1 and the arrow and thumbnail images. It
 * forwards the binding component, root and local field count to ViewDataBinding before storing the
 * two fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WebsiteBindingBase extends ViewDataBinding {

    public final com.prinonor.ievent_remastered.customviews.CustomConstraintLayout rootLayout;
    public final com.prinonor.ievent_remastered.customviews.CustomTextView tvWebsiteAddress;

    protected WebsiteBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bar1
        , com.prinonor.ievent_remastered.customviews.CustomImageView imgArrow
        , com.prinonor.ievent_remastered.customviews.CustomImageView imgThumbnail
        , com.prinonor.ievent_remastered.customviews.CustomConstraintLayout rootLayout
        , com.prinonor.ievent_remastered.customviews.CustomTextView tvWebsiteAddress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvWebsiteAddress = tvWebsiteAddress;
    }
}
