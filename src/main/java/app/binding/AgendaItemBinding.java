/*
 * Abstract holder for one agenda row's views. The constructor receives the already inflated views
 * from a subclass and publishes five of them as final fields: the speaker image, the root
 * constraint layout and the three text views. AgendaItemBindingImpl supplies those views by slot,
 * so callers reach them without lookups.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class AgendaItemBinding extends ViewDataBinding {
  public final CircleImageView imgSpeaker;

  public final ConstraintLayout rootLayout;

  public final CustomTextView tvAgendaName;

  public final CustomTextView tvAgendaTime;

  public final CustomTextView tvSpeakersName;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, and every view argument must belong
   * to the tree under _root.
   */
  protected AgendaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView imgNextArrow, CircleImageView imgSpeaker, ConstraintLayout rootLayout,
      CustomTextView tvAgendaName, CustomTextView tvAgendaTime, CustomTextView tvSpeakersName,
      View viewEnd, View viewStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSpeaker = imgSpeaker;
    this.rootLayout = rootLayout;
    this.tvAgendaName = tvAgendaName;
    this.tvAgendaTime = tvAgendaTime;
    this.tvSpeakersName = tvSpeakersName;
  }
}
