/*
 * Static setter that stores an event bus reference in a PasscodeDialog's eventBus field.
 */
package com.prinonor.ievent_remastered.ui.main.dialog;

import org.greenrobot.eventbus.EventBus;

public final class PasscodeDialog_MembersInjector {
  public static void setEventBus(PasscodeDialog instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
