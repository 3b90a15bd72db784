/*
 * Gives a WebViewFragment its presenter and event bus through two independent setters, each
 * overwriting one field.
 */
package com.prinonor.ievent_remastered.ui.main.webView;

import org.greenrobot.eventbus.EventBus;

public final class WebViewFragment_MembersInjector {
    public static void injectPresenter(WebViewFragment instance, WebViewContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void injectEventBus(WebViewFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
