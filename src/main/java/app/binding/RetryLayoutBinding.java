/*
 * Abstract binding for the retry block that stores only the retry button as a public field; the
 * constructor forwards the remaining arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class RetryLayoutBinding extends ViewDataBinding {
  public final Button retryButton;

  protected RetryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, ImageView retryImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
  }
}
