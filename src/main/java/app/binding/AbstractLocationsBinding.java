/*
 * Holds the views of the locations screen as public final references, so callers can reach the
 * list, spinner, header, toolbar and error parts. A subclass turns the inflated view tree into
 * objects and passes them to the one protected constructor. That constructor hands the binding
 * component, root view and local field count to ViewDataBinding and assigns the view fields. Each
 * field is set once there and cannot change afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.ievent_remastered.customviews.CustomConstraintLayout;
import com.prinonor.ievent_remastered.customviews.CustomImageView;
import com.prinonor.ievent_remastered.customviews.CustomView;

public abstract class AbstractLocationsBinding extends ViewDataBinding {
    /**
     * The included error layout's own binding. LocationsBinding registers it as a contained
     * binding and forwards invalidation and execution to it.
     */
    public final RetryLayoutBinding errorBinding;
    public final Group groupBox;
    public final ConstraintLayout contentLayout;
    public final TextView noRecordFoundText;
    public final View progressBar;
    public final View mainProgressBar;
    public final RelativeLayout headerLayout;
    public final RecyclerView locationsRecycler;
    public final CustomView listContainer;
    public final Spinner spinner;
    public final SimpleToolbarBaseBinding toolbarBinding;
    public final View toolbarBottomBorder;
    public final CustomConstraintLayout topView;
    public final View dividerView;
    public final CustomView topDivider;

    /**
     * Arguments arrive in the order the subclass reads them from its bindings array. A slot that
     * holds null is cast as null and stored as null, so a field can be null if its view was not
     * found.
     */
    protected AbstractLocationsBinding(Object bindingComponent, View root, int localFieldCount, RetryLayoutBinding errorBinding, Group groupBox, CustomImageView locationIcon, ConstraintLayout contentLayout, TextView noRecordFoundText, View progressBar, View mainProgressBar, RelativeLayout headerLayout, RecyclerView locationsRecycler, CustomView listContainer, Space topSpace, Space bottomSpace, Spinner spinner, SimpleToolbarBaseBinding toolbarBinding, View toolbarBottomBorder, CustomConstraintLayout topView, CustomView separatorView, View dividerView, CustomView afterSearchBarView, CustomView topDivider) {
        // Java requires super to run first. The local field count given here is 2 in
        // LocationsBinding, which matches its two included bindings.
        super(bindingComponent, root, localFieldCount);
        this.errorBinding = errorBinding;
        this.groupBox = groupBox;
        this.contentLayout = contentLayout;
        this.noRecordFoundText = noRecordFoundText;
        this.progressBar = progressBar;
        this.mainProgressBar = mainProgressBar;
        this.headerLayout = headerLayout;
        this.locationsRecycler = locationsRecycler;
        this.listContainer = listContainer;
        this.spinner = spinner;
        this.toolbarBinding = toolbarBinding;
        this.toolbarBottomBorder = toolbarBottomBorder;
        this.topView = topView;
        this.dividerView = dividerView;
        this.topDivider = topDivider;
    }
}
