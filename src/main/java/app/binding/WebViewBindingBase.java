/*
 * Forwards only the component, root and local field count to ViewDataBinding. The two frame
 * layouts and the image view it is given are not kept.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {

  protected WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView tempIv1, FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
