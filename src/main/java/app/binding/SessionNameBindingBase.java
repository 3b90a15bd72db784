/*
 * Base for a session name binding: it takes the session name view and the views named viewEnd and
 * viewStart, and forwards the binding component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SessionNameBindingBase extends ViewDataBinding {

    protected SessionNameBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvSessionName
        , android.view.View viewEnd
        , android.view.View viewStart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
