/*
 * Binds a ConstraintLayout root with three id-mapped views and no includes or variables.
 * mapBindings fills a four-slot array; the base receives slots 1, 3 and 2 and keeps none of them.
 * The root's tag is cleared and replaced by this binding, and only dirtyFlags changes across
 * rebinds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class WebViewBindingImpl extends WebViewBindingBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no includes, so mapBindings only records the root and the three ids below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.web_view_container, 2);
    sViewsWithIds.put(R.id.temp_iv_1, 3);
  }

  // views
  private final ConstraintLayout root;

  private long dirtyFlags = -1L;

  public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no local fields, bit 0 is the invalidate-all flag.
      dirtyFlags = 0x1L;
    }
    // rebinds
    requestRebind();
  }

  private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[3]
        , (FrameLayout) bindings[2]
        );

    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);

    setRootTag(root);
    // Marks the binding dirty and requests a rebind as the constructor's last step, after the root
    // is tagged.
    invalidateAll();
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
