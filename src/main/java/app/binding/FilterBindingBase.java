/*
 * Stores nine of the fourteen views passed to its constructor as public final fields: the
 * retry-layout binding, the empty text, the overlay, the list, two spinners, a constraint Group
 * and two dividers. The two icons, the space and both spacers are accepted but dropped. The
 * subclass chooses which mapped view fills each parameter, so the field a view ends up in depends
 * on its argument order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterBindingBase extends ViewDataBinding {

  public final RetryLayoutBinding errorLayout;

  public final TextView emptyText;

  public final View overlay;

  public final RecyclerView list;

  public final Spinner firstSpinner;

  public final Spinner secondSpinner;

  public final Group group;

  public final View firstDivider;

  public final View secondDivider;

  protected FilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RetryLayoutBinding errorLayout, ImageView firstIcon, ImageView secondIcon, TextView emptyText,
      View overlay, RecyclerView list, Space space, Spinner firstSpinner, Spinner secondSpinner,
      View spacerTop, Group group, View spacerBottom, View firstDivider, View secondDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.emptyText = emptyText;
    this.overlay = overlay;
    this.list = list;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.group = group;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }
}
