package com.prinonor.ievent_remastered.ui.main.webView;

import injection.Factory;

public final class WebViewFragment_Factory implements Factory<WebViewFragment> {
    /**
     * Each call returns a separate fragment; no instance is reused.
     */
    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }
}
