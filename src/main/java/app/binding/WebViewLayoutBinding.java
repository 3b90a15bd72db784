/*
 * Abstract binding for a web page screen that exposes a progress view, the included toolbar's
 * SimpleToolbarBaseBinding and the WebView, each assigned once from the constructor arguments.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class WebViewLayoutBinding extends ViewDataBinding {
  public final View progressBar;

  public final SimpleToolbarBaseBinding toolbarLayout;

  public final WebView webView;

  protected WebViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View progressBar, SimpleToolbarBaseBinding toolbarLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }
}
