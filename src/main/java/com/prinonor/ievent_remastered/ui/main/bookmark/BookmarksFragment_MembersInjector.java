/*
 * Static setters that assign executors, an event bus and a presenter to a BookmarksFragment's
 * fields, to be run before the fragment uses them.
 */
package com.prinonor.ievent_remastered.ui.main.bookmark;

import executors.AppExecutors;

import org.greenrobot.eventbus.EventBus;

public final class BookmarksFragment_MembersInjector {
  public static void setPreferences(BookmarksFragment instance, AppExecutors preferences) {
    instance.appExecutors = preferences;
  }

  public static void setEventBus(BookmarksFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setPresenter(BookmarksFragment instance,
      BookmarksContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
