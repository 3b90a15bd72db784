/*
 * Static setters that each write one dependency into a SplashFragment field: a theme manager, a
 * presenter, executors, a login fragment, a web view fragment and two AttendeesFragment slots.
 * Each one only assigns, with no null check and no required order between calls, and several
 * method names do not match the fields they fill.
 */
package com.prinonor.ievent_remastered.ui.auth.splash;

import app.banner.ThemeManager;
import executors.AppExecutors;

import com.prinonor.ievent_remastered.ui.auth.login.LoginFragment;
import com.prinonor.ievent_remastered.ui.main.attendees.AttendeesFragment;
import com.prinonor.ievent_remastered.ui.main.webView.WebViewFragment;

public final class SplashFragment_MembersInjector {

    /**
     * Fills appTheme, not a field named after the method.
     */
    public static void injectNavigator(SplashFragment instance, ThemeManager themeManager) {
        instance.appTheme = themeManager;
    }
    public static void injectPresenter(SplashFragment instance, SplashContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }
    /**
     * Stores the AppExecutors in appExecutors; no field called helper is involved.
     */
    public static void injectHelper(SplashFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    /**
     * Fills attendeeFragment, the first of the two AttendeesFragment fields.
     */
    public static void injectAttendeesFragment(SplashFragment instance, AttendeesFragment attendeesFragment) {
        instance.attendeeFragment = attendeesFragment;
    }

    public static void injectLoginFragment(SplashFragment instance, LoginFragment loginFragment) {
        instance.mLoginFragment = loginFragment;
    }

    /**
     * Fills a second field, separate from attendeeFragment. The two may hold the same instance or
     * different ones.
     */
    public static void injectAttendeesFragmentAlt(SplashFragment instance, AttendeesFragment attendeesFragmentAlt) {
        instance.attendeeListFragment = attendeesFragmentAlt;
    }

    public static void injectWebViewFragment(SplashFragment instance, WebViewFragment webViewFragment) {
        instance.webViewFragment = webViewFragment;
    }
}
