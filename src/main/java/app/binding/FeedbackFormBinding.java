/*
 * Abstract binding for a card with a message field and text labels. Of the views its constructor
 * receives, it stores messageInput as inputField, nameText as titleText and phoneText as
 * subtitleText, so the public names differ from the parameter names.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class FeedbackFormBinding extends ViewDataBinding {
  public final EditText inputField;

  public final TextView titleText;

  public final TextView subtitleText;

  protected FeedbackFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, EditText messageInput, TextView nameText, TextView phoneText,
      TextView labelText, TextView actionText, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = messageInput;
    this.titleText = nameText;
    this.subtitleText = phoneText;
  }
}
