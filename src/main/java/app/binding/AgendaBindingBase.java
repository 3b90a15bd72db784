/*
 * Holds the included session-item binding and a RecyclerView as public final fields. Each is set
 * once from the subclass's constructor arguments, right after ViewDataBinding is set up.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AgendaBindingBase extends ViewDataBinding {

  public final AgendaItemSessionBinding agendaItem;

  public final RecyclerView agendaList;

  protected AgendaBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AgendaItemSessionBinding agendaItem, RecyclerView agendaList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agendaItem = agendaItem;
    this.agendaList = agendaList;
  }
}
