/*
 * Keeps two views of the sign-in dialog, an image button and the cancel text, as public fields.
 * The card, two other texts and a plain view passed to the constructor are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SignInDialogBaseBinding
extends ViewDataBinding {
    public final ImageView linkedinButton;

    protected SignInDialogBaseBinding(Object obj, View view, int localFieldCount, CardView cardView, ImageView imageView, TextView textView, TextView textView2, TextView textView3, View view2) {
        super(obj, view, localFieldCount);
        this.linkedinButton = imageView;

        this.cancelText = textView;

    }

    public final TextView cancelText;
}
