/*
 * Returns a new WebViewFragment on each call, with no fields set.
 */
package com.prinonor.ievent_remastered.ui.main.webView;


public final class WebViewFragment_Factory {
    public static WebViewFragment create() {
        return new WebViewFragment();
    }
}
