/*
 * Assigns a presenter and a SplashFragment to a PreSplashFragment's fields; nothing is checked, so
 * a null argument is stored as null.
 */
package com.prinonor.ievent_remastered.ui.auth.preSplash;

import com.prinonor.ievent_remastered.ui.auth.splash.SplashFragment;

public final class PreSplashFragment_MembersInjector {

    public static void injectPresenter(PreSplashFragment instance, PreSplashContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void injectSplashFragment(PreSplashFragment instance, SplashFragment splashFragment) {
        instance.mSplashFragment = splashFragment;
    }
}
