/*
 * Sets a WelcomeFragment's presenter field directly, replacing whatever it held.
 */
package com.prinonor.ievent_remastered.ui.main.welcome;

public final class WelcomeFragment_MembersInjector {
    public static void injectPresenter(WelcomeFragment instance, WelcomeContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }
}
