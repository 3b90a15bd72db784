/*
 * Concrete binding for the agenda row. It maps the inflated row into an eight-slot array and hands
 * those slots to AgendaItemBinding. After that it only runs the ViewDataBinding dirty-flag cycle,
 * since there is nothing to bind: invalidateAll sets mDirtyFlags and asks for a rebind,
 * hasPendingBindings reads the flag, and executeBindings clears it. All three touch the flag
 * inside the object's lock.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

@SuppressWarnings("unchecked")
public class AgendaItemBindingImpl extends AgendaItemBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. For example, R.id.tv_agenda_time goes to
   * slot 2, which the private constructor passes on as tvAgendaTime; slot 0 is not listed and
   * holds the root layout.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_start, 1);
    sViewsWithIds.put(R.id.tv_agenda_time, 2);
    sViewsWithIds.put(R.id.tv_agenda_name, 3);
    sViewsWithIds.put(R.id.tv_speakers_name, 4);
    sViewsWithIds.put(R.id.img_next_arrow, 5);
    sViewsWithIds.put(R.id.view_end, 6);
    sViewsWithIds.put(R.id.img_speaker, 7);
  }

  /**
   * Starts at -1L, with all 64 bits set, so a new binding reports pending work until
   * executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public AgendaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The count 8 is one more than the highest slot index, 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AgendaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0,
            (com.prinonor.ievent_remastered.customviews.CustomImageView) bindings[5],
            (de.hdodenhof.circleimageview.CircleImageView) bindings[7],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[3],
            (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[2],
            (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[4],
            (android.view.View) bindings[6],
            (android.view.View) bindings[1]);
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
    // The layout declares no variables, so every variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
