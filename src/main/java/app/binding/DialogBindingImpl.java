/*
 * Binds a ConstraintLayout root with six id-mapped views and no includes or variables. mapBindings
 * fills a seven-slot array: slot 0 is the root and slots 1 to 6 are the ids listed in the static
 * block. The private constructor hands those slots to the base, which keeps none of them, so a
 * rebind only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class DialogBindingImpl extends DialogBindingBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // A null include table tells mapBindings there are no included layouts to create bindings for.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.tv_sign_in_required, 2);
    sViewsWithIds.put(R.id.tv_dialog_text, 3);
    sViewsWithIds.put(R.id.img_btn_splash_linkedin, 4);
    sViewsWithIds.put(R.id.view, 5);
    sViewsWithIds.put(R.id.tv_cancel, 6);
  }

  // views
  private final ConstraintLayout root;

  private long dirtyFlags = -1L;

  public DialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
      // With zero local fields, bit 0 is the invalidate-all flag. Setting it makes
      // hasPendingBindings return true until executeBindings clears it.
      dirtyFlags = 0x1L;
    }
    // rebinds
    requestRebind();
  }

  private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, matching the absence of includes; no child binding is registered.
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (ImageButton) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (View) bindings[5]
        );

    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);

    setRootTag(root);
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
