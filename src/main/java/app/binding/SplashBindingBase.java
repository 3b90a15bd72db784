/*
 * Keeps only three of the six views it receives: the retry-layout binding, the ProgressBar as pb,
 * and imgIndicator. The GIF view, no-record text and main progress view are dropped after being
 * passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

public abstract class SplashBindingBase extends ViewDataBinding {

  public final RetryLayoutBinding errorLayout;

  public final ProgressBar pb;

  public final ImageView imgIndicator;

  protected SplashBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RetryLayoutBinding errorLayout, GifImageView gifImage, TextView noRecordFound,
      ProgressBar progressBar, View pbMain, ImageView imgIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.pb = progressBar;
    this.imgIndicator = imgIndicator;
  }
}
