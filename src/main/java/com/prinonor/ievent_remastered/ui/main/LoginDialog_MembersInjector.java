/*
 * Sets the EventBus field of a given LoginDialog, replacing any value it already holds.
 */
package com.prinonor.ievent_remastered.ui.main;

import org.greenrobot.eventbus.EventBus;

public final class LoginDialog_MembersInjector {
  public static void injectEventBus(LoginDialog instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
