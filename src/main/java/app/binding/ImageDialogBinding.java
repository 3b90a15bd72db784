package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Image dialog: a close button, the image, a retry container and a progress view named pbMain.
 */
@SuppressWarnings("unchecked")
public abstract class ImageDialogBinding extends ViewDataBinding {
  public final ImageView crossButton;

  public final ImageView img;

  public final LinearLayout imgRetry;

  public final View pbMain;

  protected ImageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView crossButton, ImageView img, LinearLayout imgRetry, View pbMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crossButton = crossButton;
    this.img = img;
    this.imgRetry = imgRetry;
    this.pbMain = pbMain;
  }
}
