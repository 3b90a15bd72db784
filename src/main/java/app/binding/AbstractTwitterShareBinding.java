/*
 * Base binding for the tweet-sharing dialog layout. Its protected constructor takes the dialog's
 * views in a fixed order and calls the ViewDataBinding constructor with the binding component,
 * root view and local field count.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTwitterShareBinding extends ViewDataBinding {
    /**
     * TwitterShareBinding fills these parameters from its 12-slot bindings array; for example
     * crossButton comes from slot 11 and twitterMessage from slot 10.
     */
    protected AbstractTwitterShareBinding(Object bindingComponent, View root, int localFieldCount, ImageView crossButton, RelativeLayout dialogLayout, RelativeLayout dialogRelLay, ImageView twitterDisplayPic, RelativeLayout twitterHeaderLayout, EditText twitterMessage, View twitterMessageBar, LinearLayout twitterMessageLayout, TextView twitterScreenName, Button twitterTweetButton, TextView twitterUsername) {
        super(bindingComponent, root, localFieldCount);
    }
}
