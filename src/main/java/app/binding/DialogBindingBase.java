/*
 * Passes only the binding component, root and local field count to ViewDataBinding. The card,
 * button, three text views and divider it receives are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBindingBase extends ViewDataBinding {

  protected DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageButton imgBtnSplashLinkedin, TextView tvCancel, TextView tvDialogText,
      TextView tvSignInRequired, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
