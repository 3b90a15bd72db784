/*
 * Holds a content layout's views, together with an included retry layout binding, as public final
 * fields for callers to reach after inflation. The constructor takes eight arguments in a fixed
 * order and passes the binding component, root and local field count to ViewDataBinding. It then
 * stores the first seven of those arguments.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prinonor.ievent_remastered.customviews.CustomTextView;

public abstract class ContentBindingBase extends ViewDataBinding {

    /**
     * This field holds a binding rather than a view. In PollsBinding, a field of this type is
     * registered with setContainedBinding and invalidated along with its parent.
     */
    public final RetryLayoutBinding errorInclude;
    public final CustomTextView text;
    public final CustomTextView text2;
    public final ImageView viewStart;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView text3;
    public final View view2;

    protected ContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , RetryLayoutBinding errorInclude
            , com.prinonor.ievent_remastered.customviews.CustomTextView text
            , com.prinonor.ievent_remastered.customviews.CustomTextView text2
            , android.widget.ImageView viewStart
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView text3
            , android.view.View view2
            , android.view.View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorInclude = errorInclude;
        this.text = text;
        this.text2 = text2;
        this.viewStart = viewStart;
        this.rootLayout = rootLayout;
        this.text3 = text3;
        this.view2 = view2;
    }
}
