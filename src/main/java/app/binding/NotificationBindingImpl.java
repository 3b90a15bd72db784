/*
 * Binds a layout whose root ConstraintLayout contains a second ConstraintLayout, with a toolbar
 * include, an error include and three id-mapped views. mapBindings fills a seven-slot array. The
 * private constructor casts the slots into base fields, clears the tags of both layouts, registers
 * both includes as children and then invalidates everything. With no variables or observed fields,
 * each rebind clears dirtyFlags and then runs the toolbar binding followed by the error binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class NotificationBindingImpl extends NotificationBindingBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Include group 0 belongs to root slot 0 and fills slot 3 with the toolbar binding. Group 1
    // belongs to contentRoot at slot 1 and fills slot 4 with the error binding.
    sIncludes.setIncludes(0, new String[] {"simple_toolbar_layout"}, new int[] {3}, new int[] { R.layout.simple_toolbar_layout});
    sIncludes.setIncludes(1, new String[] {"error"}, new int[] {4}, new int[] { R.layout.error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pb, 2);
    sViewsWithIds.put(R.id.rv_notification, 5);
    sViewsWithIds.put(R.id.no_record_found, 6);
  }

  // views
  private final ConstraintLayout root;
  private final ConstraintLayout contentRoot;

  private long dirtyFlags = -1L;

  public NotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    executeBindingsOn(toolbarLayout);
    executeBindingsOn(errorLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending if either included binding still has work, even when this binding's own flags are
    // clear.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    if (errorLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag bit sits just above the two local field slots declared to the base: 1 << 2 = 0x4.
      dirtyFlags = 0x4L;
    }
    toolbarLayout.invalidateAll();
    errorLayout.invalidateAll();
    // rebinds
    requestRebind();
  }

  private NotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 matches the two included bindings.
    super(bindingComponent, root, 2
        , (RetryLayoutBinding) bindings[4]
        , (TextView) bindings[6]
        , (View) bindings[2]
        , (RecyclerView) bindings[5]
        , (SimpleToolbarBaseBinding) bindings[3]
        );

    setContainedBinding(errorLayout);

    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.contentRoot = (ConstraintLayout) bindings[1];
    this.contentRoot.setTag(null);

    // Both includes must be registered before invalidateAll below, so that their own rebind
    // requests go through this binding.
    setContainedBinding(toolbarLayout);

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
