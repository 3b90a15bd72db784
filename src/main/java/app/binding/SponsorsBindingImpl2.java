/*
 * Concrete sponsor section binding. mapBindings fills five slots, and the constructor passes slots
 * 4, 3, 2 and 1 to SponsorsBinding in its parameter order while keeping slot 0 as the root layout.
 * It has no variables and no observed fields, so a binding pass only resets mDirtyFlags to zero.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

@SuppressWarnings("unchecked")
public class SponsorsBindingImpl2 extends SponsorsBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * For example, rv_sponsor_item maps to slot 4, which becomes rvSponsorItem; view_start and
   * view_end take slots 1 and 2.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_start, 1);
    sViewsWithIds.put(R.id.view_end, 2);
    sViewsWithIds.put(R.id.tv_session_name, 3);
    sViewsWithIds.put(R.id.rv_sponsor_item, 4);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public SponsorsBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SponsorsBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount is 0: no observable fields or included bindings are tracked.
    super(bindingComponent, root, 0,
            (androidx.recyclerview.widget.RecyclerView) bindings[4],
            (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[3],
            (android.view.View) bindings[2],
            (android.view.View) bindings[1]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true; requestRebind then schedules
        // executeBindings, which resets the value to zero.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
