/*
 * Keeps the speaker image and the name, designation and company texts as public final fields, each
 * filled once from the constructor. The Space argument is accepted but not stored, and
 * speakerImage is stored under imgSpeaker.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpeakerItemBindingBase extends ViewDataBinding {

  public final ImageView imgSpeaker;

  public final TextView speakerName;

  public final TextView speakerDesignation;

  public final TextView speakerCompany;

  protected SpeakerItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Space space, ImageView speakerImage, TextView speakerName, TextView speakerDesignation,
      TextView speakerCompany) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSpeaker = speakerImage;
    this.speakerName = speakerName;
    this.speakerDesignation = speakerDesignation;
    this.speakerCompany = speakerCompany;
  }
}
