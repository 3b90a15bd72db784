/*
 * Holds the views of a contact entry (name, designation, phone and email rows with their arrows
 * and divider views) for a binding subclass to fill. The constructor takes views by position and
 * copies a subset into public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomTextView;
import com.prinonor.ievent_remastered.customviews.CustomView;

public abstract class ContactInfoBinding extends ViewDataBinding {
    public final CustomImageView imgNextArrowEmail;
    public final CustomImageView imgNextArrowPhone;
    public final Space spaceAfterView;
    public final CustomTextView tvContactDesignation;
    public final CustomTextView tvContactName;
    public final CustomTextView tvEmail;
    public final CustomTextView tvPhone;
    public final CustomView viewAfterSpeaker;
    public final View viewForEmail;
    public final View viewForPhone;
    /**
     * The second and third image views become the email and phone arrows, the first Space becomes
     * spaceAfterView, and the four text views map in order to designation, name, email and phone,
     * so reordering the arguments silently swaps views.
     */
    protected ContactInfoBinding(Object obj, View view, int localFieldCount, CustomImageView customImageView, CustomImageView customImageView2, CustomImageView customImageView3, CustomImageView customImageView4, Space space, Space space2, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3, CustomTextView customTextView4, CustomView customView, View view2, View view3) {
        super(obj, view, localFieldCount);
        this.imgNextArrowEmail = customImageView2;
        this.imgNextArrowPhone = customImageView3;
        this.spaceAfterView = space;
        this.tvContactDesignation = customTextView;
        this.tvContactName = customTextView2;
        this.tvEmail = customTextView3;
        this.tvPhone = customTextView4;
        this.viewAfterSpeaker = customView;
        this.viewForEmail = view2;
        this.viewForPhone = view3;
    }
}
