/*
 * Binding for a layout with top and bottom views, a wrapper and two text views. It maps the
 * inflated tree into six slots, passes slots 1 to 5 to ContactTextBinding's constructor and keeps
 * slot 0 as its own root layout. There are no variables or observed fields, so its binding pass
 * only clears mDirtyFlags.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

@SuppressWarnings("unchecked")
public class ExtraItemBindingImpl extends ContactTextBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot index for each view id. The super call takes these slots in its own parameter order, for
   * example slot 2 (extra_bottom) before slot 1 (extra_top), so the argument order follows that
   * constructor and not this table.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.extra_top, 1);
    sViewsWithIds.put(R.id.extra_bottom, 2);
    sViewsWithIds.put(R.id.extra_wrapper, 3);
    sViewsWithIds.put(R.id.tv_extra_name, 4);
    sViewsWithIds.put(R.id.tv_extra, 5);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ExtraItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Six slots: slot 0 for the root plus one for each of the five listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ExtraItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0,
            (android.view.View) bindings[2],
            (android.view.View) bindings[1],
            (com.prinonor.ievent_remastered.customviews.CustomConstraintLayout) bindings[3],
            (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[5],
            (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[4]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the plain tag that mapBindings used to find the root before setRootTag stores this
    // binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts the first binding pass; until it runs, hasPendingBindings returns true.
    invalidateAll();
  }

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
