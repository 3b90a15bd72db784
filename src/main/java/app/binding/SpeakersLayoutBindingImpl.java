/*
 * Concrete speakers screen binding that nests the included error layout's RetryLayoutBinding. Its
 * five slots hold the root, pb, the error include, rv_speakers and no_record_found. The
 * constructor registers the child and invalidates both. invalidateAll, hasPendingBindings and
 * executeBindings each update this binding's mDirtyFlags under its lock and then forward to
 * errorLayout.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

@SuppressWarnings("unchecked")
public class SpeakersLayoutBindingImpl extends SpeakersLayoutBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Five slots here: the error include goes to slot 2 under the root, and pb, rv_speakers and
    // no_record_found take 1, 3 and 4.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"error"},
        new int[] {2},
        new int[] {R.layout.error});
    sViewsWithIds.put(R.id.pb, 1);
    sViewsWithIds.put(R.id.rv_speakers, 3);
    sViewsWithIds.put(R.id.no_record_found, 4);
  }

  private final com.prinonor.ievent_remastered.customviews.CustomConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public SpeakersLayoutBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SpeakersLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1,
            (app.binding.RetryLayoutBinding) bindings[2],
            (android.widget.TextView) bindings[4],
            (android.view.View) bindings[1],
            (androidx.recyclerview.widget.RecyclerView) bindings[3]);
    setContainedBinding(this.errorLayout);
    this.rootLayout = (com.prinonor.ievent_remastered.customviews.CustomConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, so the child is already registered when the first rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (errorLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Clears this binding's flags first, then runs any pending work on errorLayout within the same
    // pass.
    executeBindingsOn(errorLayout);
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
