/*
 * Static setters that write executors, an event bus and a presenter into an AttendeesFragment;
 * each assigns the given reference as is, with no null check.
 */
package com.prinonor.ievent_remastered.ui.main.attendees;

import executors.AppExecutors;

import org.greenrobot.eventbus.EventBus;

public final class AttendeesFragment_MembersInjector {
  public static void setPreferences(AttendeesFragment instance, AppExecutors preferences) {
    instance.appExecutors = preferences;
  }

  public static void setEventBus(AttendeesFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setPresenter(AttendeesFragment instance, AttendeesContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
