/*
 * Exposes a searchable list screen: the search field with its clear icon, the result count, a
 * divider, the RecyclerView, and the empty and no-record views, plus the included toolbar and
 * error bindings. Values arrive positionally from a subclass's constructor call and are only
 * stored.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomView;

public abstract class SearchListBaseBinding
        extends ViewDataBinding {
    public final RetryLayoutBinding errorLayout;

    public final EditText searchEdit;

    public final CustomImageView clearImage;

    public final TextView countText;

    public final View dividerView;

    public final RecyclerView recyclerList;

    public final View emptyView;


    public final SimpleToolbarBaseBinding toolbarBinding;

    public final TextView noRecordText;

        /**
         * barrier, editImage, searchHolder and customView are accepted but not kept, and
         * clearImage is the first of the two CustomImageView arguments.
         */
        protected SearchListBaseBinding(Object obj, View view, int localFieldCount, Barrier barrier, RetryLayoutBinding retryLayoutBinding, EditText editText, CustomImageView clearImage, CustomImageView editImage, TextView countText, View dividerView1, RecyclerView recyclerView, View empty, SimpleToolbarBaseBinding simpleToolbarBaseBinding, View searchHolder, TextView textView, CustomView customView) {
        super(obj, view,localFieldCount);
        this.countText = countText;
        this.dividerView = dividerView1;
        this.errorLayout = retryLayoutBinding;
        this.recyclerList = recyclerView;
        this.searchEdit = editText;
        this.emptyView = empty;
        this.clearImage = clearImage;
        this.toolbarBinding = simpleToolbarBaseBinding;
        this.noRecordText = textView;
    }
}
