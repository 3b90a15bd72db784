package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the section heading row (agenda_item_session): one title between two bars.
 */
public abstract class AgendaItemSessionBinding extends ViewDataBinding {
    public final TextView title;

    protected AgendaItemSessionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvSessionName
        , View viewEnd
        , View viewStart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = tvSessionName;
    }
}
