/*
 * Binds a ConstraintLayout root that includes the error layout and holds four id-mapped views.
 * mapBindings fills a six-slot array. The private constructor casts each slot into a base field
 * and registers the error binding as a child. invalidateAll then marks the binding dirty and
 * requests a rebind. No variables are accepted and no fields are observed, so a rebind only resets
 * dirtyFlags and runs the error binding's pending work.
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

public class ContactsBindingImpl extends ContactsBindingBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The error include inside root slot 0 goes to slot 2. That leaves slots 1, 3, 4 and 5 for the
    // id views below.
    sIncludes.setIncludes(0, new String[] {"error"}, new int[] {2}, new int[] { R.layout.error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pb, 1);
    sViewsWithIds.put(R.id.toolbarBottomBorder, 3);
    sViewsWithIds.put(R.id.rv_contacts, 4);
    sViewsWithIds.put(R.id.no_record_found, 5);
  }

  // views
  private final ConstraintLayout root;

  private long dirtyFlags = -1L;

  public ContactsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    executeBindingsOn(errorLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (errorLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag bit sits just above the one local field slot given to the base: 1 << 1 = 0x2.
      dirtyFlags = 0x2L;
    }
    errorLayout.invalidateAll();
    // rebinds
    requestRebind();
  }

  private ContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: progressBar takes slot 1 (pb) and noRecordFound
    // takes slot 5.
    super(bindingComponent, root, 1
        , (RetryLayoutBinding) bindings[2]
        , (TextView) bindings[5]
        , (View) bindings[1]
        , (RecyclerView) bindings[4]
        , (View) bindings[3]
        );

    setContainedBinding(errorLayout);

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
