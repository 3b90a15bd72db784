/*
 * Holds an agenda row's views as public final fields so callers can reach them after binding. The
 * constructor takes nine views in a fixed order that subclasses must follow, and forwards the
 * binding component, root and local field count to ViewDataBinding. It stores five of them: the
 * root layout, the bottom space and the name, time and location text views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AgendaItemBindingBase extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.Space spaceBottom;
    public final com.prinonor.ievent_remastered.customviews.CustomTextView tvAgendaName;
    public final com.prinonor.ievent_remastered.customviews.CustomTextView tvAgendaTime;
    public final com.prinonor.ievent_remastered.customviews.CustomTextView tvAgendaTimeLocation;

    protected AgendaItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.prinonor.ievent_remastered.customviews.CustomImageView imgNextArrow
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.Space spaceBottom
        , android.widget.Space spaceTop
        , com.prinonor.ievent_remastered.customviews.CustomTextView tvAgendaName
        , com.prinonor.ievent_remastered.customviews.CustomTextView tvAgendaTime
        , com.prinonor.ievent_remastered.customviews.CustomTextView tvAgendaTimeLocation
        , com.prinonor.ievent_remastered.customviews.CustomView view
        , com.prinonor.ievent_remastered.customviews.CustomView viewBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.spaceBottom = spaceBottom;
        this.tvAgendaName = tvAgendaName;
        this.tvAgendaTime = tvAgendaTime;
        this.tvAgendaTimeLocation = tvAgendaTimeLocation;
    }
}
