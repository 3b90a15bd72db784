/*
 * Holds five parts of a layout as public final fields: two included bindings (retry layout and
 * toolbar), the no-record text, a progress view and the RecyclerView. Each is assigned once from
 * the matching constructor argument, right after ViewDataBinding is set up.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NotificationBindingBase extends ViewDataBinding {

  public final RetryLayoutBinding errorLayout;

  public final TextView noRecordFound;

  public final View progressBar;

  public final RecyclerView notificationList;

  public final SimpleToolbarBaseBinding toolbarLayout;

  protected NotificationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RetryLayoutBinding errorLayout, TextView noRecordFound, View progressBar,
      RecyclerView notificationList, SimpleToolbarBaseBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.noRecordFound = noRecordFound;
    this.progressBar = progressBar;
    this.notificationList = notificationList;
    this.toolbarLayout = toolbarLayout;
  }
}
