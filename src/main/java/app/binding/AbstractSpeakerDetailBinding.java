/*
 * Declares the speaker detail screen's views as final fields for a subclass to fill. The subclass
 * finds the views and passes them up through the protected constructor. That constructor forwards
 * the binding component, root and local field count to ViewDataBinding and stores the rest as
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.ievent_remastered.customviews.CustomTextView;

/**
 * Base for the speaker detail screen: the toolbar include, the speaker's photo, texts and
 * sessions list.
 */
public abstract class AbstractSpeakerDetailBinding extends ViewDataBinding {
    public final ImageView imgSpeaker;

    public final View progressLayout;

    public final RecyclerView sessionsList;

    public final TextView companyName;

    public final TextView speakerTitle;

    public final TextView speakerName;

    /**
     * A binding of its own for the included toolbar, not a view; the toolbar's views are reached
     * through it.
     */
    public final SimpleToolbarBaseBinding toolbarBinding;

    public final CustomTextView speakerDescription;

    public final TextView noSessionsText;

    /**
     * Arguments are matched by position only. A subclass that swaps two of the same type, such as
     * companyName and speakerName, still compiles but puts each text in the other view.
     */
    protected AbstractSpeakerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Space bottomSpace, ImageView imgSpeaker, View progressLayout, RecyclerView sessionsList,
            Space spaceAfterList, TextView companyName, TextView speakerTitle, TextView speakerName,
            SimpleToolbarBaseBinding toolbarBinding, CustomTextView speakerDescription,
            TextView noSessionsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSpeaker = imgSpeaker;
        this.progressLayout = progressLayout;
        this.sessionsList = sessionsList;
        this.companyName = companyName;
        this.speakerTitle = speakerTitle;
        this.speakerName = speakerName;
        this.toolbarBinding = toolbarBinding;
        this.speakerDescription = speakerDescription;
        this.noSessionsText = noSessionsText;
    }
}
