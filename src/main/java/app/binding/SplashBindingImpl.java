/*
 * Binds a ConstraintLayout root that includes the error layout and holds five id-mapped views.
 * mapBindings fills a seven-slot array. The private constructor casts the slots into base
 * parameters and registers the error binding as a child before invalidateAll, so the child's
 * rebind requests go through this binding. It then tags the root. Each rebind resets dirtyFlags
 * and runs the error binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

import pl.droidsonroids.gif.GifImageView;

public class SplashBindingImpl extends SplashBindingBase  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The error include in root slot 0 takes slot 2, between pb_main at 1 and img_indicator at 3.
    sIncludes.setIncludes(0, new String[] {"error"}, new int[] {2}, new int[] { R.layout.error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pb_main, 1);
    sViewsWithIds.put(R.id.img_indicator, 3);
    sViewsWithIds.put(R.id.splash, 4);
    sViewsWithIds.put(R.id.pb, 5);
    sViewsWithIds.put(R.id.no_record_found, 6);
  }

  // views
  private final ConstraintLayout root;

  private long dirtyFlags = -1L;

  public SplashBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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

  private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3, mapped from img_indicator, is cast to GifImageView and passed as gifImage.
    // imgIndicator receives slot 4, the view with id splash, and pb receives slot 5.
    super(bindingComponent, root, 1
        , (RetryLayoutBinding) bindings[2]
        , (GifImageView) bindings[3]
        , (TextView) bindings[6]
        , (ProgressBar) bindings[5]
        , (View) bindings[1]
        , (ImageView) bindings[4]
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
