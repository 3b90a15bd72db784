package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes errorLayout, noRecordFound, toolbarBottomBorder, sponsorsList and progressBar, each set once. Which
 * view fills each field depends on the argument order the subclass passes.
 */
public abstract class SponsorsBindingBase extends ViewDataBinding {

  public final RetryLayoutBinding errorLayout;

  public final TextView noRecordFound;

  public final View toolbarBottomBorder;

  public final RecyclerView sponsorsList;

  public final View progressBar;

  protected SponsorsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RetryLayoutBinding errorLayout, TextView noRecordFound, View toolbarBottomBorder,
      RecyclerView sponsorsList, View progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.noRecordFound = noRecordFound;
    this.toolbarBottomBorder = toolbarBottomBorder;
    this.sponsorsList = sponsorsList;
    this.progressBar = progressBar;
  }
}
