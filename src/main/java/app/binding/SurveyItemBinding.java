/*
 * Holds the title view of one survey row, looked up once at construction. The bindings array has
 * the root at index 0 and the title at index 1. The root's tag is cleared and the binding is
 * attached to the root before the first rebind is requested.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

/**
 * Binds survey_item: one survey title in the list.
 */
public class SurveyItemBinding extends androidx.databinding.ViewDataBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sIncludes = null;
    sViewsWithIds.put(R.id.title, 1);
  }

  public final android.widget.TextView title;

  private long mDirtyFlags = -1L;

  public SurveyItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 2 covers the root and the single entry in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SurveyItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.title = (android.widget.TextView) bindings[1];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag before requestRebind makes hasPendingBindings report true until the
        // scheduled executeBindings clears it.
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
    // No observable fields are tracked, so a field change notification does not trigger a rebind
    // here.
    return false;
  }
}
