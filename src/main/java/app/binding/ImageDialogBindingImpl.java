/*
 * Concrete image dialog binding. mapBindings splits the tree into five slots: slot 0 is the
 * LinearLayout retry container and slot 1 is the ConstraintLayout kept as rootLayout. The
 * constructor hands slots 4, 3, 0 and 2 to ImageDialogBinding. Its dirty-flag methods only track
 * whether the single, empty binding pass is still pending.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

@SuppressWarnings("unchecked")
public class ImageDialogBindingImpl extends ImageDialogBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only slots 2 to 4 are found by id here; slots 0 and 1 are not in this table and are filled by
   * mapBindings from tagged views.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.pb_main, 2);
    sViewsWithIds.put(R.id.img, 3);
    sViewsWithIds.put(R.id.cross_button, 4);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ImageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ImageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[4],
            (android.widget.ImageView) bindings[3],
            (android.widget.LinearLayout) bindings[0],
            (android.view.View) bindings[2]);
    // Both tagged containers have their tags cleared once they are mapped: imgRetry here and
    // rootLayout just below.
    this.imgRetry.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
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
