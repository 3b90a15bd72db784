/*
 * Binds the tweet-sharing dialog layout. mapBindings fills a 12-slot array using the id table and
 * no includes. The private constructor casts each slot to the view type
 * AbstractTwitterShareBinding expects, in that class's parameter order. With no nested bindings,
 * variables or observed fields, invalidateAll, executeBindings and hasPendingBindings only set,
 * clear and read one flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

public class TwitterShareBinding extends AbstractTwitterShareBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The root RelativeLayout at slot 0 is found by its tag; the ids take slots 1 to 11.
        sViewsWithIds.put(R.id.dialog_rel_lay, 1);
        sViewsWithIds.put(R.id.dialog_layout, 2);
        sViewsWithIds.put(R.id.twitter_header_layout, 3);
        sViewsWithIds.put(R.id.twitter_display_pic, 4);
        sViewsWithIds.put(R.id.twitter_username, 5);
        sViewsWithIds.put(R.id.twitter_screen_name, 6);
        sViewsWithIds.put(R.id.twitter_tweet_button, 7);
        sViewsWithIds.put(R.id.twitter_message_bar, 8);
        sViewsWithIds.put(R.id.twitter_message_layout, 9);
        sViewsWithIds.put(R.id.twitter_message, 10);
        sViewsWithIds.put(R.id.cross_button, 11);
    }
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TwitterShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TwitterShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three RelativeLayouts at slots 2, 1 and 3 are passed as dialogLayout, dialogRelLay
        // and twitterHeaderLayout. They share a type, so only this order keeps them apart.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (EditText) bindings[10]
            , (View) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[6]
            , (Button) bindings[7]
            , (TextView) bindings[5]
            );
        // The root is kept here because AbstractTwitterShareBinding has no field for it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is bit 0; with a local field count of 0 it marks a full rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since nothing is bound.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever triggers a rebind.
        return false;
    }
}
