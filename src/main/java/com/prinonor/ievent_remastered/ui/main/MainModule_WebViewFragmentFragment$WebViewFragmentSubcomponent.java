/*
 * Declares the injector for WebViewFragment, with a Factory that creates an AndroidInjector bound
 * to a given WebViewFragment instance.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.webView.WebViewFragment;

import dagger.android.AndroidInjector;

public interface MainModule_WebViewFragmentFragment$WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
  interface Factory extends AndroidInjector.Factory<WebViewFragment> {}
}
