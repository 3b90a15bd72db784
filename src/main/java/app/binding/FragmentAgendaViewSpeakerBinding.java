/*
 * Finds the speaker view's widgets by id and wraps the included toolbar in its own binding, so the
 * fragment reaches both through final fields. sIncludes tells mapBindings that the root in slot 0
 * holds the simple_toolbar_layout include, whose binding lands in slot 1. The other five views
 * take slots 2 to 6. Invalidating, checking and running this binding each pass through to the
 * toolbar binding as well.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

/**
 * Binds fragment_agenda_view_speaker: the toolbar include and one speaker's photo, name,
 * title, company and description.
 */
public class FragmentAgendaViewSpeakerBinding extends androidx.databinding.ViewDataBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The 7 is the slot count and matches the 7 passed to mapBindings: the root, the toolbar and
    // five views.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"simple_toolbar_layout"},
        new int[] {1},
        new int[] {R.layout.simple_toolbar_layout});
    sViewsWithIds.put(R.id.img_speaker, 2);
    sViewsWithIds.put(R.id.txt_name, 3);
    sViewsWithIds.put(R.id.txt_speaker_title, 4);
    sViewsWithIds.put(R.id.txt_company_name, 5);
    sViewsWithIds.put(R.id.txt_description, 6);
  }

  public final app.binding.SimpleToolbarBaseBinding toolbar;

  public final android.widget.ImageView imgSpeaker;

  public final android.widget.TextView txtName;

  public final android.widget.TextView txtSpeakerTitle;

  public final android.widget.TextView txtCompanyName;

  public final android.widget.TextView txtDescription;

  private long mDirtyFlags = -1L;

  public FragmentAgendaViewSpeakerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentAgendaViewSpeakerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is declared, and invalidateAll sets 0x2 rather than the 0x1 used by
    // ChatItemBinding, which declares none.
    super(bindingComponent, root, 1);
    this.toolbar = (app.binding.SimpleToolbarBaseBinding) bindings[1];
    this.imgSpeaker = (android.widget.ImageView) bindings[2];
    this.txtName = (android.widget.TextView) bindings[3];
    this.txtSpeakerTitle = (android.widget.TextView) bindings[4];
    this.txtCompanyName = (android.widget.TextView) bindings[5];
    this.txtDescription = (android.widget.TextView) bindings[6];
    // Links the toolbar binding to this one, so a rebind the toolbar asks for is scheduled through
    // this binding.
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
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A toolbar with pending bindings makes this binding pending too, even when its own flags are
    // clear.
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
