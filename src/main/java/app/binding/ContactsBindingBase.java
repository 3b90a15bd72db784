/*
 * Holds five views as public final fields: the included retry-layout binding, a no-record text, a
 * progress view, the RecyclerView and a toolbar border. Each is assigned once, in argument order,
 * after the ViewDataBinding constructor runs.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContactsBindingBase extends ViewDataBinding {

  public final RetryLayoutBinding errorLayout;

  public final TextView noRecordFound;

  public final View progressBar;

  public final RecyclerView contactsList;

  public final View toolbarBottomBorder;

  protected ContactsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RetryLayoutBinding errorLayout, TextView noRecordFound, View progressBar,
      RecyclerView contactsList, View toolbarBottomBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.noRecordFound = noRecordFound;
    this.progressBar = progressBar;
    this.contactsList = contactsList;
    this.toolbarBottomBorder = toolbarBottomBorder;
  }
}
