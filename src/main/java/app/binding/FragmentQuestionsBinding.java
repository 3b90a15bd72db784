/*
 * Gives the question screen its ten views and the toolbar include through final fields, found once
 * at construction. mapBindings fills twelve slots: the root in slot 0, the toolbar binding in slot
 * 1 from the simple_toolbar_layout include, and the ten views at the slots sViewsWithIds assigns.
 * No data is bound; the flags only mark that a rebind was asked for, and each rebind step is
 * forwarded to the toolbar.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

/**
 * Binds fragment_questions, inflated by both the poll and the survey question screens.
 */
public class FragmentQuestionsBinding extends androidx.databinding.ViewDataBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Twelve slots hold the root, the toolbar and the ten ids numbered 2 to 11. A new id would
    // take slot 12, and both this count and the one passed to mapBindings would have to grow
    // together.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0,
        new String[] {"simple_toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.simple_toolbar_layout});
    sViewsWithIds.put(R.id.question_number_text, 2);
    sViewsWithIds.put(R.id.question_text, 3);
    sViewsWithIds.put(R.id.options_recycler_view, 4);
    sViewsWithIds.put(R.id.answer_container, 5);
    sViewsWithIds.put(R.id.skip_text, 6);
    sViewsWithIds.put(R.id.submit_button, 7);
    sViewsWithIds.put(R.id.submit_progress, 8);
    sViewsWithIds.put(R.id.progress_bar, 9);
    sViewsWithIds.put(R.id.no_poll_layout, 10);
    sViewsWithIds.put(R.id.placeholder_view, 11);
  }

  public final app.binding.SimpleToolbarBaseBinding toolbar;

  public final android.widget.TextView questionNumberText;

  /**
   * Cast to the app's CustomTextView, so question_text must be that class or a subclass of it.
   */
  public final com.prinonor.ievent_remastered.customviews.CustomTextView questionText;

  public final androidx.recyclerview.widget.RecyclerView optionsRecyclerView;

  public final android.view.View answerContainer;

  public final android.widget.TextView skipText;

  public final android.widget.Button submitButton;

  public final android.widget.ProgressBar submitProgress;

  /**
   * progressBar is kept as a plain View while submitProgress is a ProgressBar, so only
   * submitProgress offers ProgressBar methods without a cast.
   */
  public final android.view.View progressBar;

  /**
   * The no_poll_layout id must sit on a TextView, since this field is cast to one whatever its
   * name suggests.
   */
  public final android.widget.TextView noPollLayout;

  public final android.view.View placeholderView;

  private long mDirtyFlags = -1L;

  public FragmentQuestionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentQuestionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1);
    this.toolbar = (app.binding.SimpleToolbarBaseBinding) bindings[1];
    this.questionNumberText = (android.widget.TextView) bindings[2];
    this.questionText = (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[3];
    this.optionsRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
    this.answerContainer = (android.view.View) bindings[5];
    this.skipText = (android.widget.TextView) bindings[6];
    this.submitButton = (android.widget.Button) bindings[7];
    this.submitProgress = (android.widget.ProgressBar) bindings[8];
    this.progressBar = (android.view.View) bindings[9];
    this.noPollLayout = (android.widget.TextView) bindings[10];
    this.placeholderView = (android.view.View) bindings[11];
    setContainedBinding(this.toolbar);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work here or in the toolbar counts as pending for the whole screen.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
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
