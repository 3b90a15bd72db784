/*
 * Binds a ConstraintLayout root with five id-mapped views and no includes, variables or observed
 * fields. mapBindings fills a six-slot array. The private constructor casts slots 1 to 5 into base
 * fields, clears the root's tag, tags the root with this binding and invalidates everything, so a
 * first rebind is requested. Each rebind only resets dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class SpeakerItemBindingImpl extends SpeakerItemBindingBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_speaker, 1);
    sViewsWithIds.put(R.id.speaker_name, 2);
    sViewsWithIds.put(R.id.speaker_designation, 3);
    sViewsWithIds.put(R.id.speaker_company, 4);
    // bottom_space takes the last slot, 5, which the constructor passes first as the Space
    // argument.
    sViewsWithIds.put(R.id.bottom_space, 5);
  }

  // views
  private final ConstraintLayout root;

  /**
   * -1 sets every bit, so the binding counts as pending from construction until executeBindings
   * resets it.
   */
  private long dirtyFlags = -1L;

  public SpeakerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
      dirtyFlags = 0x1L;
    }
    // rebinds
    requestRebind();
  }

  private SpeakerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Space) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );

    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false for every id means this binding accepts no layout variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
