/*
 * Declares a Dagger Android injector for PreSplashFragment, plus a nested factory interface that
 * creates it for a given fragment.
 */
package com.prinonor.ievent_remastered.ui.auth;

import com.prinonor.ievent_remastered.ui.auth.preSplash.PreSplashFragment;

import dagger.android.AndroidInjector;

public interface AuthModule_PreSplashFragment$PreSplashFragmentSubcomponent
        extends AndroidInjector<PreSplashFragment> {
    interface Factory extends AndroidInjector.Factory<PreSplashFragment> {
    }
}
