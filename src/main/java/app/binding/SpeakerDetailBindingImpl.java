/*
 * Binds a ConstraintLayout root with nine id-mapped views and no includes or variables.
 * mapBindings fills a ten-slot array, and the private constructor passes all slots to the base in
 * its parameter order. The base's root field then has its tag cleared and is tagged with this
 * binding. A rebind only clears dirtyFlags, since nothing is bound to data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomTextView;
import com.prinonor.ievent_remastered.customviews.CustomView;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class SpeakerDetailBindingImpl extends SpeakerDetailBindingBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.space_top, 1);
    sViewsWithIds.put(R.id.tv_speaker_name, 2);
    sViewsWithIds.put(R.id.img_speaker_top, 3);
    sViewsWithIds.put(R.id.img_speaker, 4);
    sViewsWithIds.put(R.id.barrier, 5);
    sViewsWithIds.put(R.id.img_next_arrow, 6);
    sViewsWithIds.put(R.id.space_bottom, 7);
    sViewsWithIds.put(R.id.view_after_speaker, 8);
    sViewsWithIds.put(R.id.space, 9);
  }

  private long dirtyFlags = -1L;

  public SpeakerDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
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
      // Bit 0 is the invalidate-all flag, since the base was given zero local fields.
      dirtyFlags = 0x1L;
    }
    // rebinds
    requestRebind();
  }

  private SpeakerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are not passed in index order: the barrier is slot 5, nextArrow is slot 6, the two
    // images are slots 4 and 3, and the root is slot 0.
    super(bindingComponent, root, 0
        , (Barrier) bindings[5]
        , (CustomImageView) bindings[6]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (Space) bindings[9]
        , (Space) bindings[7]
        , (Space) bindings[1]
        , (CustomTextView) bindings[2]
        , (CustomView) bindings[8]
        );

    // This uses the base class field filled from slot 0, since this class declares no root of its
    // own.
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
