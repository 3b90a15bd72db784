/*
 * Finds the hotel details' twelve views by id, three per row, and keeps them as final fields;
 * there is no include, variable or expression. mapBindings gets thirteen slots: the root in slot 0
 * and the views in slots 1 to 12. The rows come in the order address, phone, website, e-mail, and
 * each row takes its RelativeLayout, its text and its arrow, in that order. The field names do not
 * follow the ids, because each ...Layout field holds its row's arrow image.
 */
package app.binding;

import android.view.View;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

/**
 * Binds hotel_bottom_layout: four rows (address, phone, website, e-mail), each with its
 * text and the arrow shown while the row can be opened.
 */
public class HotelBottomLayoutBinding extends androidx.databinding.ViewDataBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sIncludes = null;
    // Each row takes three consecutive slots, and row n starts at slot 3n-2, so the e-mail row (n
    // = 4) takes slots 10, 11 and 12.
    sViewsWithIds.put(R.id.address_row, 1);
    sViewsWithIds.put(R.id.tv_address, 2);
    sViewsWithIds.put(R.id.img_next_arrow_address, 3);
    sViewsWithIds.put(R.id.phone_row, 4);
    sViewsWithIds.put(R.id.tv_phone, 5);
    sViewsWithIds.put(R.id.img_next_arrow_phone, 6);
    sViewsWithIds.put(R.id.website_row, 7);
    sViewsWithIds.put(R.id.tv_website, 8);
    sViewsWithIds.put(R.id.img_next_arrow_website, 9);
    sViewsWithIds.put(R.id.email_row, 10);
    sViewsWithIds.put(R.id.tv_email, 11);
    sViewsWithIds.put(R.id.img_next_arrow_email, 12);
  }

  public final android.widget.RelativeLayout addressRow;

  public final com.prinonor.ievent_remastered.customviews.CustomTextView addressText;

  /**
   * Holds img_next_arrow_address from slot 3, typed as a plain View, so code that needs ImageView
   * methods has to cast it; phoneLayout, websiteLayout and emailLayout follow the same pattern.
   */
  public final android.view.View addressLayout;

  public final android.widget.RelativeLayout phoneRow;

  public final com.prinonor.ievent_remastered.customviews.CustomTextView phoneText;

  public final android.view.View phoneLayout;

  public final android.widget.RelativeLayout websiteRow;

  public final com.prinonor.ievent_remastered.customviews.CustomTextView websiteText;

  public final android.view.View websiteLayout;

  public final android.widget.RelativeLayout emailRow;

  public final com.prinonor.ievent_remastered.customviews.CustomTextView emailText;

  public final android.view.View emailLayout;

  private long mDirtyFlags = -1L;

  public HotelBottomLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private HotelBottomLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are no includes and no local fields, so the count passed is 0 and invalidateAll uses
    // the 0x1 bit.
    super(bindingComponent, root, 0);
    this.addressRow = (android.widget.RelativeLayout) bindings[1];
    this.addressText = (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[2];
    this.addressLayout = (android.view.View) bindings[3];
    this.phoneRow = (android.widget.RelativeLayout) bindings[4];
    this.phoneText = (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[5];
    this.phoneLayout = (android.view.View) bindings[6];
    this.websiteRow = (android.widget.RelativeLayout) bindings[7];
    this.websiteText = (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[8];
    this.websiteLayout = (android.view.View) bindings[9];
    this.emailRow = (android.widget.RelativeLayout) bindings[10];
    this.emailText = (com.prinonor.ievent_remastered.customviews.CustomTextView) bindings[11];
    this.emailLayout = (android.view.View) bindings[12];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
    // Any variable id is refused, because the layout declares none; a set call on this binding has
    // no effect.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields, no change reported here schedules a rebind.
    return false;
  }
}
