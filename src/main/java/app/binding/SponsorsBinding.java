/*
 * Abstract binding for a sponsor section that publishes the sponsor RecyclerView and the session
 * name text view as final fields; the viewEnd and viewStart arguments are not stored.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.ievent_remastered.customviews.CustomTextView;

@SuppressWarnings("unchecked")
public abstract class SponsorsBinding extends ViewDataBinding {
  public final RecyclerView rvSponsorItem;

  public final CustomTextView tvSessionName;

  protected SponsorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSponsorItem, CustomTextView tvSessionName, View viewEnd, View viewStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSponsorItem = rvSponsorItem;
    this.tvSessionName = tvSessionName;
  }
}
