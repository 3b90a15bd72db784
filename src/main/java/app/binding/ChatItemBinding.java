/*
 * Finds the message row's views once, by id, and keeps them as final fields; no variables or
 * expressions are bound. The public constructor asks mapBindings for six slots: slot 0 is the
 * root, and slots 1 to 5 are the views keyed in sViewsWithIds. The private constructor then casts
 * each slot to its field's type. The dirty flags only record that a rebind was requested, because
 * executeBindings has nothing to write.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

/**
 * Binds chat_item (a received message); chat_item_sender has the same views.
 * rootLayout is the message bubble, whose shape background the adapter tints.
 */
public class ChatItemBinding extends androidx.databinding.ViewDataBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array; every number must stay below the six
   * slots requested in the public constructor.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sIncludes = null;
    sViewsWithIds.put(R.id.root_layout, 1);
    sViewsWithIds.put(R.id.primary_text, 2);
    sViewsWithIds.put(R.id.secondary_text, 3);
    sViewsWithIds.put(R.id.img_avatar, 4);
    sViewsWithIds.put(R.id.left_icon, 5);
  }

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final android.widget.TextView primaryText;

  public final android.widget.TextView secondaryText;

  public final android.widget.ImageView imgAvatar;

  public final android.widget.ImageView leftIcon;

  /**
   * Starts with every bit set, so the binding counts as pending until executeBindings clears it;
   * invalidateAll in the constructor narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ChatItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ChatItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.primaryText = (android.widget.TextView) bindings[2];
    this.secondaryText = (android.widget.TextView) bindings[3];
    this.imgAvatar = (android.widget.ImageView) bindings[4];
    this.leftIcon = (android.widget.ImageView) bindings[5];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // The root's layout tag is cleared first, and then this binding is stored on the root so it
    // can be found again from the view.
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
    // The layout declares no variables, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
