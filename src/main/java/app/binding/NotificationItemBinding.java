/*
 * Holds the views of a notification row (icon, text, and cross and check images) for a binding
 * subclass to fill, keeping selected constructor arguments in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationItemBinding extends ViewDataBinding {
    public final ImageView imgCheck;
    public final ImageView imgCross;
    public final ImageView imgNotification;
    public final ConstraintLayout rootLayout;
    public final TextView tvNotification;
    /**
     * The three image arguments map in order to imgCheck, imgCross and imgNotification, and the
     * ConstraintLayout becomes rootLayout.
     */
    protected NotificationItemBinding(Object obj, View view, int localFieldCount, Barrier barrier, ImageView imageView, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout, Space space, Space space2, TextView textView, View view2) {
        super(obj, view, localFieldCount);
        this.imgCheck = imageView;
        this.imgCross = imageView2;
        this.imgNotification = imageView3;
        this.rootLayout = constraintLayout;
        this.tvNotification = textView;
    }
}
