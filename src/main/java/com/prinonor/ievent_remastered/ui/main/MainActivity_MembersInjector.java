/*
 * Writes dependencies built elsewhere into a MainActivity's fields, one static method per field,
 * so the activity never builds them itself.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.speakers.speakers_advisory.SpeakersAdvisoryFragment;

import app.banner.BannerManager;
import app.banner.ThemeManager;

import org.greenrobot.eventbus.EventBus;

public final class MainActivity_MembersInjector {
  /**
   * Each method assigns its argument straight to the field with no null check, so the methods can
   * run in any order and a repeated call replaces the earlier value.
   */
  public static void injectAppAds(MainActivity instance, BannerManager appAds) {
    instance.appAds = appAds;
  }

  public static void injectAppTheme(MainActivity instance, ThemeManager appTheme) {
    instance.appTheme = appTheme;
  }

  public static void injectEventBus(MainActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPresenter(MainActivity instance, MainContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSpeakersFragment(MainActivity instance, SpeakersAdvisoryFragment speakersFragment) {
    instance.speakersFragment = speakersFragment;
  }
}
