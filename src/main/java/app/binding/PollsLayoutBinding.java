/*
 * Abstract binding for the polls screen. It exposes the included retry layout's binding, a
 * no-records text view, a progress view and the polls RecyclerView, each assigned once in the
 * constructor from the views a subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class PollsLayoutBinding extends ViewDataBinding {
  public final RetryLayoutBinding errorLayout;

  public final TextView noRecordFound;

  public final View progressBar;

  public final RecyclerView pollsList;

  protected PollsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RetryLayoutBinding errorLayout, TextView noRecordFound, View progressBar,
      RecyclerView pollsList, View toolbarBottomBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.noRecordFound = noRecordFound;
    this.progressBar = progressBar;
    this.pollsList = pollsList;
  }
}
