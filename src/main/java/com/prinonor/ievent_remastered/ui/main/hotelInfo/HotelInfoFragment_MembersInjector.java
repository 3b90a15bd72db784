/*
 * Static setters that give a HotelInfoFragment an executors object, a presenter and a
 * WebViewFragment through direct field assignment.
 */
package com.prinonor.ievent_remastered.ui.main.hotelInfo;

import executors.AppExecutors;

import com.prinonor.ievent_remastered.ui.main.webView.WebViewFragment;

public final class HotelInfoFragment_MembersInjector {
  /**
   * The executors object is stored in navigationHelper; this fragment has no appExecutors field
   * written here.
   */
  public static void setPreferences(HotelInfoFragment instance, AppExecutors preferences) {
    instance.navigationHelper = preferences;
  }

  public static void setPresenter(HotelInfoFragment instance, HotelInfoContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }

  /**
   * Stores a reference to an existing WebViewFragment, shared with the caller rather than copied.
   */
  public static void setWebViewFragment(HotelInfoFragment instance,
      WebViewFragment webViewFragment) {
    instance.webViewFragment = webViewFragment;
  }
}
