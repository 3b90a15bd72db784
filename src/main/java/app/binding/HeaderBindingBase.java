/*
 * Holds a header's chat icon, session image, root layout and two text views as public final
 * fields. The constructor takes seven views in a fixed order, including a Barrier and a logo
 * container. It forwards the binding component, root and local field count to ViewDataBinding and
 * stores five of the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBindingBase extends ViewDataBinding {

    public final ImageView imgChat;
    public final ImageView imgSession;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.prinonor.ievent_remastered.customviews.CustomTextView textView4;
    public final com.prinonor.ievent_remastered.customviews.CustomTextView textView5;

    /**
     * Views are assigned by parameter position rather than by id, so subclasses must pass them in
     * exactly this order.
     */
    protected HeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgChat
        , androidx.constraintlayout.widget.Barrier imgName
        , android.widget.ImageView imgSession
        , com.prinonor.ievent_remastered.customviews.CustomConstraintLayout logoLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.prinonor.ievent_remastered.customviews.CustomTextView textView4
        , com.prinonor.ievent_remastered.customviews.CustomTextView textView5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgChat = imgChat;
        this.imgSession = imgSession;
        this.rootLayout = rootLayout;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }
}
