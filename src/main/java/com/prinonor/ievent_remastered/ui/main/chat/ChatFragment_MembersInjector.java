/*
 * Static setters that give a ChatFragment its executors and presenter by direct field assignment,
 * with no null checks.
 */
package com.prinonor.ievent_remastered.ui.main.chat;

import executors.AppExecutors;

public final class ChatFragment_MembersInjector {
  public static void setPreferences(ChatFragment instance, AppExecutors preferences) {
    instance.appExecutors = preferences;
  }

  public static void setPresenter(ChatFragment instance, ChatContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
