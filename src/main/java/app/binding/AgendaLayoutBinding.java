/*
 * Abstract binding for the agenda screen that exposes the included session-item binding and the
 * agenda RecyclerView as final fields, each set once from views a subclass supplies.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class AgendaLayoutBinding extends ViewDataBinding {
  public final AgendaItemSessionBinding agendaItemLayout;

  public final RecyclerView agendaList;

  protected AgendaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgendaItemSessionBinding agendaItemLayout, RecyclerView agendaList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agendaItemLayout = agendaItemLayout;
    this.agendaList = agendaList;
  }
}
