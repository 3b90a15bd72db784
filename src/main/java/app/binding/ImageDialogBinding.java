/*
 * Abstract binding that holds the dialog's four views as public final fields. The constructor
 * renames two of them, storing img as imageView and pbMain as progressBar, and keeps the progress
 * view typed as a plain View.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Image dialog: a close button, the image, a retry container and a progress view (pb_main).
 */
@SuppressWarnings("unchecked")
public abstract class ImageDialogBinding extends ViewDataBinding {
  public final ImageView crossButton;

  public final ImageView imageView;

  public final LinearLayout imgRetry;

  public final View progressBar;

  /**
   * Views arrive in the slot order the subclass chooses, and their position alone decides which
   * field each one fills.
   */
  protected ImageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView crossButton, ImageView img, LinearLayout imgRetry, View pbMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crossButton = crossButton;
    this.imageView = img;
    this.imgRetry = imgRetry;
    this.progressBar = pbMain;
  }
}
