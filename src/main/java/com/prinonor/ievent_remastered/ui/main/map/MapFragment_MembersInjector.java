/*
 * Static setters that write executors, an event bus and a presenter into a MapFragment's fields;
 * they should run before the fragment reads them.
 */
package com.prinonor.ievent_remastered.ui.main.map;

import executors.AppExecutors;

import org.greenrobot.eventbus.EventBus;

public final class MapFragment_MembersInjector {
  public static void setPreferences(MapFragment instance, AppExecutors preferences) {
    instance.appExecutors = preferences;
  }

  public static void setEventBus(MapFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setPresenter(MapFragment instance, MapContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
