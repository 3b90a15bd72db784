/*
 * Keeps the polls screen's included error binding, the noRecordFound text, the pb view and the
 * list as public final fields, storing pb as progressBar and rvPolls as pollsList. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PollsBindingBase extends ViewDataBinding {

    public final RetryLayoutBinding errorInclude;
    public final TextView noRecordFound;
    public final View progressBar;
    public final RecyclerView pollsList;

    protected PollsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RetryLayoutBinding errorInclude
        , android.widget.TextView noRecordFound
        , android.view.View pb
        , androidx.recyclerview.widget.RecyclerView rvPolls
        , android.view.View toolbarBottomBorder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorInclude = errorInclude;
        this.noRecordFound = noRecordFound;
        this.progressBar = pb;
        this.pollsList = rvPolls;
    }
}
