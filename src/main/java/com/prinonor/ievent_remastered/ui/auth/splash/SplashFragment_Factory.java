/*
 * Returns a new SplashFragment from its no-argument constructor on every call.
 */
package com.prinonor.ievent_remastered.ui.auth.splash;


public final class SplashFragment_Factory {

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }
}
