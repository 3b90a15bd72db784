/*
 * Concrete binding for the web page screen with a no-records view. It maps five slots (root 0, pb
 * 1, the toolbar include 2, webview 3, no_record_found 4) and passes them to WebViewToolbarBinding
 * in its parameter order. It registers toolbarLayout as a child, and invalidateAll,
 * hasPendingBindings and executeBindings each update this binding's flags under its lock before
 * forwarding to the toolbar.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

@SuppressWarnings("unchecked")
public class WebViewToolbarBindingImpl extends WebViewToolbarBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Unlike WebViewLayoutBindingImpl, there is no inner content layout here, so the toolbar
    // include takes slot 2 instead of 3.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"simple_toolbar_layout"},
        new int[] {2},
        new int[] {R.layout.simple_toolbar_layout});
    sViewsWithIds.put(R.id.pb, 1);
    sViewsWithIds.put(R.id.webview, 3);
    sViewsWithIds.put(R.id.no_record_found, 4);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public WebViewToolbarBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WebViewToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1,
            (android.widget.TextView) bindings[4],
            (android.view.View) bindings[1],
            (app.binding.SimpleToolbarBaseBinding) bindings[2],
            (android.webkit.WebView) bindings[3]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the toolbar first means the rebind requested next covers it as well.
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // executeBindingsOn runs the toolbar's pending bindings now, inside this binding's own pass.
    executeBindingsOn(toolbarLayout);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
