package app.di;

import com.prinonor.ievent_remastered.ui.auth.AuthActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for AuthActivity and, through its own map, the auth fragments. It is built through the
 * nested factory.
 */
public interface AuthSubcomponent extends AndroidInjector<AuthActivity> {
    /**
     * Creates the injector for one AuthActivity instance.
     */
    interface AuthSubcomponentFactory extends AndroidInjector.Factory<AuthActivity> {
    }
}
