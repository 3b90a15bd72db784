/*
 * Exposes the splash screen's LinkedIn group, button and loader and its privacy policy and skip
 * sign-in texts as public final fields. The protected constructor sets these fields once and
 * passes the binding component, root and local field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSplashBinding extends ViewDataBinding {
    public final Group groupLinkedIn;
    public final ImageView linkedInButton;
    public final ProgressBar linkedInLoader;
    public final TextView privacyPolicyText;
    public final TextView skipSignInText;

    /**
     * SplashBinding fills these arguments from its bindings array; for example privacyPolicyText
     * comes from slot 7 and skipSignInText from slot 6.
     */
    protected AbstractSplashBinding(Object bindingComponent, View root, int localFieldCount, ImageView coverImage, Group groupLinkedIn, ImageView linkedInButton, ProgressBar linkedInLoader, View mainProgressView, TextView privacyPolicyText, TextView skipSignInText) {
        super(bindingComponent, root, localFieldCount);
        this.groupLinkedIn = groupLinkedIn;
        this.linkedInButton = linkedInButton;
        this.linkedInLoader = linkedInLoader;
        this.privacyPolicyText = privacyPolicyText;
        this.skipSignInText = skipSignInText;
    }
}
