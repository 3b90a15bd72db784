/*
 * Binds a sponsor card whose root is itself a public field, so the grid code can size the card
 * directly. mapBindings fills a four-slot array: slot 0 is the CardView root, and slots 1 to 3 are
 * the logo, name and category views from sViewsWithIds. The constructor then marks the bindings
 * dirty, and the pass that follows only clears the flag.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

/**
 * Binds sponsor_item: the card root (cardContainer, sized by the grid) with the sponsor's
 * logo, name and category.
 */
public class SponsorItemBinding extends androidx.databinding.ViewDataBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * The root card has no entry here because the root takes slot 0 of the bindings array.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sIncludes = null;
    sViewsWithIds.put(R.id.img_sponsor, 1);
    sViewsWithIds.put(R.id.sponsor_name, 2);
    sViewsWithIds.put(R.id.sponsor_category_name, 3);
  }

  public final androidx.cardview.widget.CardView cardContainer;

  public final android.widget.ImageView imgSponsor;

  public final android.widget.TextView sponsorName;

  public final android.widget.TextView sponsorCategoryName;

  private long mDirtyFlags = -1L;

  public SponsorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SponsorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.imgSponsor = (android.widget.ImageView) bindings[1];
    this.sponsorName = (android.widget.TextView) bindings[2];
    this.sponsorCategoryName = (android.widget.TextView) bindings[3];
    this.cardContainer = (androidx.cardview.widget.CardView) bindings[0];
    // Clearing the tag left for mapBindings frees the card's tag for other use; setRootTag then
    // attaches this binding to the root view.
    this.cardContainer.setTag(null);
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
        // Stays true from construction or invalidateAll until executeBindings has reset the flag
        // to 0.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
