/*
 * Stores six of the ten views passed in: the next arrow, two speaker images, the root
 * ConstraintLayout, the bottom space and the name text. The barrier, two other spaces and the
 * trailing view are dropped. Unlike the other bases here, the root layout is a public field, and
 * the subclass uses it instead of keeping its own. The parameter speaker fills imgSpeaker and
 * speakerTop fills imgSpeakerTop.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomTextView;
import com.prinonor.ievent_remastered.customviews.CustomView;

public abstract class SpeakerDetailBindingBase extends ViewDataBinding {

  public final CustomImageView nextArrow;

  public final ImageView imgSpeaker;

  public final ImageView imgSpeakerTop;

  public final ConstraintLayout root;

  public final Space spaceBottom;

  public final CustomTextView speakerName;

  protected SpeakerDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CustomImageView nextArrow, ImageView speaker, ImageView speakerTop,
      ConstraintLayout root, Space space, Space spaceBottom, Space spaceTop,
      CustomTextView speakerName, CustomView viewAfterSpeaker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextArrow = nextArrow;
    this.imgSpeaker = speaker;
    this.imgSpeakerTop = speakerTop;
    this.root = root;
    this.spaceBottom = spaceBottom;
    this.speakerName = speakerName;
  }
}
