/*
 * Exposes the invite screen's views as public fields: the search row, the invite list, the bottom
 * bar with its count and send button, and the empty, no-record and progress views. A subclass
 * resolves each view and hands it to the constructor, which only stores the references and holds
 * no binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.ievent_remastered.customviews.CustomConstraintLayout;
import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomTextView;
import com.prinonor.ievent_remastered.customviews.CustomView;

public abstract class InviteBaseBinding
extends ViewDataBinding {
    public final CustomConstraintLayout bottomWrapper;

    public final RelativeLayout sendButton;

    public final View emptyView;

    public final EditText searchEdit;

    public final CustomImageView clearImage;

    public final TextView noRecordText;

    public final View progressView;

    public final RecyclerView inviteList;

    public final RelativeLayout searchLayout;

    public final TextView cancelText;

    public final CustomTextView countText;

    /**
     * Arguments are positional. clearImage takes closeButton, sendButton takes sendLayout and
     * countText takes textView3, while barrier, searchButton, view3, textView4 and customView are
     * not kept.
     */
    protected InviteBaseBinding(Object obj, View view, int localFieldCount, Barrier barrier, CustomConstraintLayout customConstraintLayout, RelativeLayout sendLayout, View emptyView, EditText editText, CustomImageView closeButton, CustomImageView searchButton, TextView textView, View view2, RecyclerView recyclerView, RelativeLayout searchLayout, View view3, TextView textView2, CustomTextView textView3, TextView textView4, CustomView customView) {
        super(obj, view,localFieldCount);
        this.bottomWrapper = customConstraintLayout;
        this.sendButton = sendLayout;
        this.emptyView = emptyView;
        this.searchEdit = editText;
        this.clearImage = closeButton;
        this.noRecordText = textView;
        this.progressView = view2;
        this.inviteList = recyclerView;
        this.searchLayout = searchLayout;
        this.cancelText = textView2;
        this.countText = textView3;
    }


}
