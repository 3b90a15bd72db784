/*
 * Declares the injector type for SplashFragment and a nested factory that creates it per fragment.
 */
package com.prinonor.ievent_remastered.ui.auth;

import com.prinonor.ievent_remastered.ui.auth.splash.SplashFragment;

import dagger.android.AndroidInjector;

public interface AuthModule_SplashFragment$SplashFragmentSubcomponent
        extends AndroidInjector<SplashFragment> {
    interface Factory extends AndroidInjector.Factory<SplashFragment> {
    }
}
