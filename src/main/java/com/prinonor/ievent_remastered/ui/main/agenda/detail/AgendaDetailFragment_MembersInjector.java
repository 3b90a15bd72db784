/*
 * Static setters that put an executors object, an event bus and a presenter into the matching
 * fields of an AgendaDetailFragment; they should run before the fragment uses those fields.
 */
package com.prinonor.ievent_remastered.ui.main.agenda.detail;

import executors.AppExecutors;

import org.greenrobot.eventbus.EventBus;

public final class AgendaDetailFragment_MembersInjector {
  public static void setPreferences(AgendaDetailFragment instance, AppExecutors preferences) {
    instance.appExecutors = preferences;
  }

  public static void setEventBus(AgendaDetailFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * The presenter reference is stored as given, so the fragment and the caller share the same
   * object.
   */
  public static void setPresenter(AgendaDetailFragment instance, AgendaDetailContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
