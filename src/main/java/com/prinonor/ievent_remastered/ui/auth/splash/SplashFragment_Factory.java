package com.prinonor.ievent_remastered.ui.auth.splash;

import di.Provider;

public final class SplashFragment_Factory implements Provider<SplashFragment> {

    /**
     * Returns a new SplashFragment on every call, never a shared one.
     */
    public static SplashFragment newInstance() {
        return new SplashFragment();
    }
}
