/*
 * Binds a layout whose root ConstraintLayout includes one session-item layout and holds one
 * RecyclerView. The public constructor maps the view tree into a three-slot array. The private
 * constructor casts those slots into the base fields, links the include as a child binding and
 * requests a first rebind. There are no variables or observed fields, so each rebind only clears
 * dirtyFlags and runs the included binding's pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class AgendaBindingImpl extends AgendaBindingBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root. Its include tagged agenda_item_session fills slot 1 with a binding of
    // that layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"agenda_item_session"}, new int[] {1}, new int[] { R.layout.agenda_item_session});
    sViewsWithIds = new SparseIntArray();
    // The view with id rv_contacts lands in slot 2 and becomes agendaList.
    sViewsWithIds.put(R.id.rv_contacts, 2);
  }

  // views
  private final ConstraintLayout root;

  /**
   * -1 sets every bit, so the binding counts as pending from construction until executeBindings
   * resets it.
   */
  private long dirtyFlags = -1L;

  public AgendaBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    executeBindingsOn(agendaItem);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (agendaItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    agendaItem.invalidateAll();
    // rebinds
    requestRebind();
  }

  private AgendaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AgendaItemSessionBinding) bindings[1]
        , (RecyclerView) bindings[2]
        );

    // The child must be registered before invalidateAll below, so that the child's own rebind
    // request goes through this binding.
    setContainedBinding(agendaItem);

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
