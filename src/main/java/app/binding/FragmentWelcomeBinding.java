/*
 * Binds the welcome screen's views and the included error layout, whose RetryLayoutBinding sits in
 * slot 1 of the seven slots mapBindings fills. The banner image, the two CustomTextViews, the
 * label and the divider take slots 2 to 6 from sViewsWithIds. Invalidating, checking and running
 * bindings all pass through to errorInclude as well as this binding.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

/**
 * Binds fragment_welcome: the error include, the event banner, two texts, the empty-state
 * label and the divider that serves as loading indicator.
 */
public class FragmentWelcomeBinding extends androidx.databinding.ViewDataBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    // Index 0 is the view holding the include (the root), 1 is the slot its binding takes, and
    // R.layout.error is the layout it must come from; "error" is the include's layout name.
    sIncludes.setIncludes(0,
        new String[] {"error"},
        new int[] {1},
        new int[] {R.layout.error});
    sViewsWithIds.put(R.id.img_event, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.label, 5);
    sViewsWithIds.put(R.id.divider, 6);
  }

  public final app.binding.RetryLayoutBinding errorInclude;

  public final android.widget.ImageView imgEvent;

  public final com.prinonor.ievent_remastered.customviews.CustomTextView subtitleText;

  public final com.prinonor.ievent_remastered.customviews.CustomTextView titleText;

  public final android.widget.TextView label;

  public final android.view.View divider;

  private long mDirtyFlags = -1L;

  public FragmentWelcomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentWelcomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1);
    // Typed RetryLayoutBinding, so the included error layout must be the one that binding was made
    // for, or the cast fails.
    this.errorInclude = (app.binding.RetryLayoutBinding) bindings[1];
    this.imgEvent = (android.widget.ImageView) bindings[2];
    this.subtitleText = (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[3];
    this.titleText = (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[4];
    this.label = (android.widget.TextView) bindings[5];
    this.divider = (android.view.View) bindings[6];
    setContainedBinding(this.errorInclude);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    errorInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (errorInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the error include's pending bindings after clearing this binding's flags, so one
    // executeBindings call settles both.
    executeBindingsOn(errorInclude);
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
