/*
 * Static setters that give a GeneralDialog its event bus and its GeneralDialogPresenter by
 * assigning each field directly.
 */
package com.prinonor.ievent_remastered.ui.main.dialog;

import org.greenrobot.eventbus.EventBus;

public final class GeneralDialog_MembersInjector {
  public static void setEventBus(GeneralDialog instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setPresenter(GeneralDialog instance, GeneralDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
