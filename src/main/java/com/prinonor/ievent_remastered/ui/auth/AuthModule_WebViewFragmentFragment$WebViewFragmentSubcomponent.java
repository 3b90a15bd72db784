/*
 * Declares a Dagger Android injector for WebViewFragment, with a nested factory interface that
 * creates it for a given fragment.
 */
package com.prinonor.ievent_remastered.ui.auth;

import com.prinonor.ievent_remastered.ui.main.webView.WebViewFragment;

import dagger.android.AndroidInjector;

public interface AuthModule_WebViewFragmentFragment$WebViewFragmentSubcomponent
        extends AndroidInjector<WebViewFragment> {
    interface Factory extends AndroidInjector.Factory<WebViewFragment> {
    }
}
