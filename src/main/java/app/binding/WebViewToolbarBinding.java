/*
 * Abstract binding for a web page screen that adds a no-records text view to the progress view,
 * the included toolbar binding and the WebView. The field is named webview in lowercase, unlike
 * webView in WebViewLayoutBinding, so callers must use the exact name.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class WebViewToolbarBinding extends ViewDataBinding {
  public final TextView noRecordFound;

  public final View progressBar;

  public final SimpleToolbarBaseBinding toolbarLayout;

  public final WebView webview;

  protected WebViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noRecordFound, View progressBar, SimpleToolbarBaseBinding toolbarLayout,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noRecordFound = noRecordFound;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
    this.webview = webview;
  }
}
