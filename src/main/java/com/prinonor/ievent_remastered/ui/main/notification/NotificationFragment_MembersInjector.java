/*
 * Static setters that write executors, an event bus and a presenter into a NotificationFragment's
 * fields; they should run before the fragment reads them.
 */
package com.prinonor.ievent_remastered.ui.main.notification;

import executors.AppExecutors;

import org.greenrobot.eventbus.EventBus;

public final class NotificationFragment_MembersInjector {
  public static void setPreferences(NotificationFragment instance, AppExecutors preferences) {
    instance.appExecutors = preferences;
  }

  public static void setEventBus(NotificationFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * The presenter reference is stored as given, with no null check, so a null value is kept as
   * null.
   */
  public static void setPresenter(NotificationFragment instance,
      NotificationContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
