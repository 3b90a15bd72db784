/*
 * Static setters that write a presenter, a theme manager and an AttendeesFragment into fields of a
 * LoginFragment. Each one only assigns, with no null check, so calling one twice keeps only the
 * last value.
 */
package com.prinonor.ievent_remastered.ui.auth.login;

import app.banner.ThemeManager;

import com.prinonor.ievent_remastered.ui.main.attendees.AttendeesFragment;

public final class LoginFragment_MembersInjector {

    public static void injectPresenter(LoginFragment instance, LoginContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }

    /**
     * Fills the myThemeLoader field, whatever the method name says.
     */
    public static void injectHelper(LoginFragment instance, ThemeManager themeLoader) {
        instance.myThemeLoader = themeLoader;
    }

    public static void injectAttendeesFragment(LoginFragment instance, AttendeesFragment attendeeFragment) {
        instance.attendeeFragment = attendeeFragment;
    }
}
