/*
 * Concrete web page screen binding with two constraint layouts, the root in slot 0 and an inner
 * content layout in slot 1, plus the included toolbar binding in slot 3. The constructor clears
 * both layouts' tags, registers toolbarLayout as a child and invalidates everything. From then on,
 * the dirty-flag methods act on this binding and forward to toolbarLayout.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

@SuppressWarnings("unchecked")
public class WebViewLayoutBindingImpl extends WebViewLayoutBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Five slots. The toolbar include sits under the root (include index 0) and goes to slot 3,
    // while pb and webView take slots 2 and 4.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"simple_toolbar_layout"},
        new int[] {3},
        new int[] {R.layout.simple_toolbar_layout});
    sViewsWithIds.put(R.id.pb, 2);
    sViewsWithIds.put(R.id.webView, 4);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  private long mDirtyFlags = -1L;

  public WebViewLayoutBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WebViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1,
            (android.view.View) bindings[2],
            (app.binding.SimpleToolbarBaseBinding) bindings[3],
            (android.webkit.WebView) bindings[4]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    // Makes toolbarLayout a child of this binding, so its rebind requests are routed through the
    // parent.
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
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
    // A dirty toolbar on its own is enough to report pending bindings.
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
