/*
 * Concrete polls screen binding that owns the included error layout's RetryLayoutBinding as a
 * child. The constructor maps six slots, registers the child and invalidates everything. Later
 * calls to invalidateAll, hasPendingBindings and executeBindings update this binding's own
 * mDirtyFlags under its lock and then pass on to errorLayout, so the retry section is refreshed in
 * the same pass.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

@SuppressWarnings("unchecked")
public class PollsLayoutBindingImpl extends PollsLayoutBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Six slots: the root in 0, the error include in 2, and the ids pb, toolbarBottomBorder,
    // rv_polls and no_record_found in 1, 3, 4 and 5.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"error"},
        new int[] {2},
        new int[] {R.layout.error});
    sViewsWithIds.put(R.id.pb, 1);
    sViewsWithIds.put(R.id.toolbarBottomBorder, 3);
    sViewsWithIds.put(R.id.rv_polls, 4);
    sViewsWithIds.put(R.id.no_record_found, 5);
  }

  private final com.prinonor.ievent_remastered.customviews.CustomConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public PollsLayoutBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PollsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // localFieldCount is 1 here, while the bindings without an include pass 0.
    super(bindingComponent, root, 1,
            (app.binding.RetryLayoutBinding) bindings[2],
            (android.widget.TextView) bindings[5],
            (android.view.View) bindings[1],
            (androidx.recyclerview.widget.RecyclerView) bindings[4],
            (android.view.View) bindings[3]);
    // Registers errorLayout as a child, so its rebind requests go through this binding.
    setContainedBinding(this.errorLayout);
    this.rootLayout = (com.prinonor.ievent_remastered.customviews.CustomConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending child counts as pending for the parent even when this binding's own flags are
    // clear.
    if (errorLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(errorLayout);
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
