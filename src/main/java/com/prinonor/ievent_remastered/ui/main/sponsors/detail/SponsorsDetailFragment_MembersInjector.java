/*
 * Fills a SponsorsDetailFragment's presenter, web view fragment, event bus and executors, each
 * static setter assigning one field with the argument as given and no checks.
 */
package com.prinonor.ievent_remastered.ui.main.sponsors.detail;

import executors.AppExecutors;

import com.prinonor.ievent_remastered.ui.main.webView.WebViewFragment;

import org.greenrobot.eventbus.EventBus;

public final class SponsorsDetailFragment_MembersInjector {
    public static void injectPresenter(SponsorsDetailFragment instance,
            SponsorsDetailContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }

    /**
     * Stores the passed WebViewFragment object itself, so detail fragments handed the same object
     * share one instance.
     */
    public static void injectWebView(SponsorsDetailFragment instance, WebViewFragment webViewFragment) {
        instance.webViewFragment = webViewFragment;
    }

    public static void injectEventBus(SponsorsDetailFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectDependency(SponsorsDetailFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }
}
