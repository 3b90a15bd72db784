/*
 * Concrete retry block binding. It maps three slots, passes the button in slot 2 and the image in
 * slot 1 to RetryLayoutBinding, and keeps slot 0 as its root layout. With no variables, its
 * binding pass only resets mDirtyFlags.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

@SuppressWarnings("unchecked")
public class RetryLayoutBindingImpl extends RetryLayoutBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_retry, 1);
    sViewsWithIds.put(R.id.btn_retry, 2);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public RetryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Three slots: the root in 0, img_retry in 1 and btn_retry in 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RetryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0,
            (android.widget.Button) bindings[2],
            (android.widget.ImageView) bindings[1]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the dirty bit and requests a rebind. Parents that hold a RetryLayoutBinding, such as
   * PollsLayoutBindingImpl, also call this from their own invalidateAll.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Nothing is bound here; clearing the flags is what makes hasPendingBindings report false
   * afterwards.
   */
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
