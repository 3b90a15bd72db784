/*
 * Base for the logo binding: it takes the logo image view and forwards the binding component, root
 * and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LogoBindingBase extends ViewDataBinding {

    protected LogoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView logo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
