/*
 * Static setters that write an executors object, an event bus and a presenter into an
 * AgendaFragment's fields; they must run before the fragment reads them.
 */
package com.prinonor.ievent_remastered.ui.main.agenda;

import executors.AppExecutors;

import org.greenrobot.eventbus.EventBus;

public final class AgendaFragment_MembersInjector {
  /**
   * Takes an AppExecutors and stores the reference itself, with no null check.
   */
  public static void setPreferences(AgendaFragment instance, AppExecutors preferences) {
    instance.appExecutors = preferences;
  }

  public static void setEventBus(AgendaFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setPresenter(AgendaFragment instance, AgendaContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
