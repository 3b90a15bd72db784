/*
 * Holds the speaker and advisory board buttons and the view pager of the speakers screen for a
 * binding subclass. The constructor takes both an androidx legacy Space and a platform Space, and
 * keeps the first button as btnAdvisoryBoard and the second as btnSpeakers.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.prinonor.ievent_remastered.customviews.NonSwipeAbleViewPager;

public abstract class SpeakersBinding extends ViewDataBinding {
    public final Button btnAdvisoryBoard;
    public final Button btnSpeakers;
    public final NonSwipeAbleViewPager viewPager;
    protected SpeakersBinding(Object obj, View view, int localFieldCount, Button button, Button button2, TextView textView, Space space, android.widget.Space space2, View view2, NonSwipeAbleViewPager nonSwipeAbleViewPager) {
        super(obj, view, localFieldCount);
        this.btnAdvisoryBoard = button;
        this.btnSpeakers = button2;
        this.viewPager = nonSwipeAbleViewPager;
    }
}
