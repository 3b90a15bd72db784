/*
 * Abstract binding for a card split into header, banner, footer and action sections. The
 * constructor takes nineteen views and stores twelve of them under new names: for example,
 * headerTitle becomes titleText, headerIcon becomes logoImage and footerDate becomes
 * footerSubtitle. The separators, bannerImage, headerRightIcon and the two action icons are not
 * stored.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomTextView;

@SuppressWarnings("unchecked")
public abstract class SessionCardBinding extends ViewDataBinding {
  public final RelativeLayout actionLayout;

  public final RelativeLayout bannerLayout;

  public final RelativeLayout footerLayout;

  public final RelativeLayout headerLayout;

  public final CustomImageView centerIcon;

  public final CustomTextView footerSubtitle;

  public final CustomTextView footerTitle;

  public final CustomImageView leftIcon;

  public final CustomImageView logoImage;

  public final CustomImageView rightIcon;

  public final CustomTextView subtitleText;

  public final CustomTextView titleText;

  /**
   * A subclass must pass the views in exactly this parameter order. Because many share a type,
   * such as the eight CustomImageView arguments, swapping two of them still compiles but fills the
   * wrong field.
   */
  protected SessionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView actionIcon, View actionSeparator, View footerSeparator, View headerDivider,
      RelativeLayout headerLayout, CustomImageView headerRightIcon, CustomTextView headerTitle,
      CustomTextView headerDescription, CustomImageView headerIcon, RelativeLayout bannerLayout,
      CustomImageView bannerImage, CustomImageView iconLeft, CustomImageView iconCenter,
      CustomImageView iconRight, RelativeLayout footerLayout, CustomTextView footerTitleView,
      CustomTextView footerDate, RelativeLayout actionLayout, CustomImageView actionIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = headerTitle;
    this.subtitleText = headerDescription;
    this.logoImage = headerIcon;
    this.bannerLayout = bannerLayout;
    this.leftIcon = iconLeft;
    this.centerIcon = iconCenter;
    this.rightIcon = iconRight;
    this.footerLayout = footerLayout;
    this.footerTitle = footerTitleView;
    this.footerSubtitle = footerDate;
    this.actionLayout = actionLayout;
  }
}
