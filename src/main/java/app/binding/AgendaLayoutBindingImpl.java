/*
 * Concrete agenda screen binding that nests the included session layout's binding inside its own.
 * The constructor maps the view tree into three slots, registers the nested binding and
 * invalidates both. After that, invalidateAll, hasPendingBindings and executeBindings each handle
 * this binding's mDirtyFlags first and then forward to agendaItemLayout, so the child is refreshed
 * in the same pass.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

@SuppressWarnings("unchecked")
public class AgendaLayoutBindingImpl extends AgendaLayoutBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Three slots: 0 is the root, 1 is the agenda_item_session include declared under the root
    // (include index 0), and 2 is the RecyclerView rv_agenda.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"agenda_item_session"},
        new int[] {1},
        new int[] {R.layout.agenda_item_session});
    sViewsWithIds.put(R.id.rv_agenda, 2);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public AgendaLayoutBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AgendaLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1,
            (app.binding.AgendaItemSessionBinding) bindings[1],
            (androidx.recyclerview.widget.RecyclerView) bindings[2]);
    // Registers the included binding as this one's child, so its rebind requests run through the
    // parent.
    setContainedBinding(this.agendaItemLayout);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated before requestRebind, so the pass that gets scheduled finds it
    // dirty too.
    agendaItemLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (agendaItemLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(agendaItemLayout);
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
