/*
 * Holds the chat screen's views, found by id, plus a separate binding for the included toolbar.
 * The public constructor requests seven slots from mapBindings. Slot 0 is the root
 * ConstraintLayout, slot 1 is the toolbar include's binding, and slots 2 to 6 are the list, input,
 * button and two progress views named in sViewsWithIds. Nothing is bound by expression, so a
 * rebind only clears the dirty flags and runs the toolbar's pending bindings.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

/**
 * Binds fragment_chat: the toolbar include, the message list, the input row and two
 * progress views (loading the thread, sending a message).
 */
public class FragmentChatBinding extends androidx.databinding.ViewDataBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"simple_toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.simple_toolbar_layout});
    sViewsWithIds.put(R.id.chat_list, 2);
    sViewsWithIds.put(R.id.message_input, 3);
    sViewsWithIds.put(R.id.send_button, 4);
    sViewsWithIds.put(R.id.loading_view, 5);
    sViewsWithIds.put(R.id.sending_view, 6);
  }

  public final app.binding.SimpleToolbarBaseBinding toolbar;

  public final androidx.recyclerview.widget.RecyclerView chatList;

  public final android.widget.EditText messageInput;

  public final android.widget.Button sendButton;

  public final android.view.View loadingView;

  public final android.view.View sendingView;

  private long mDirtyFlags = -1L;

  public FragmentChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1);
    this.toolbar = (app.binding.SimpleToolbarBaseBinding) bindings[1];
    this.chatList = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    // The casts must match the layout: if message_input is not an EditText, or send_button is not
    // a Button, construction fails with ClassCastException.
    this.messageInput = (android.widget.EditText) bindings[3];
    this.sendButton = (android.widget.Button) bindings[4];
    this.loadingView = (android.view.View) bindings[5];
    this.sendingView = (android.view.View) bindings[6];
    setContainedBinding(this.toolbar);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting this bit and then invalidating the toolbar makes both report pending until the
        // next executeBindings.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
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
