/*
 * Keeps direct references to the four views of one invite row, so the code that fills a row needs
 * no view lookups. The constructor has mapBindings walk the inflated tree once, with the root at
 * index 0 and each id from sViewsWithIds at its mapped index. It then copies those slots into the
 * public fields. No variables are bound, so the dirty flag only records whether the one scheduled
 * rebind has run.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

/**
 * Binds invite_item: one phone contact with photo, name, e-mail and a check mark.
 */
public class InviteItemBinding extends androidx.databinding.ViewDataBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sIncludes = null;
    // Indexes start at 1 because slot 0 of the bindings array holds the root.
    sViewsWithIds.put(R.id.photo_view, 1);
    sViewsWithIds.put(R.id.name_text, 2);
    sViewsWithIds.put(R.id.email_text, 3);
    sViewsWithIds.put(R.id.check_mark, 4);
  }

  public final android.widget.ImageView photoView;

  public final android.widget.TextView nameText;

  public final android.widget.TextView emailText;

  public final android.widget.ImageView checkMark;

  private long mDirtyFlags = -1L;

  public InviteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 5 is the root plus the four mapped views; a mapped index at or above the size would not
    // fit the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private InviteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.photoView = (android.widget.ImageView) bindings[1];
    this.nameText = (android.widget.TextView) bindings[2];
    this.emailText = (android.widget.TextView) bindings[3];
    this.checkMark = (android.widget.ImageView) bindings[4];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
