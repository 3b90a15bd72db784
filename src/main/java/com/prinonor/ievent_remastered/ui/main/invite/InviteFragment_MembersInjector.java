/*
 * Static setters that assign an executors object and a presenter to an InviteFragment's fields,
 * with no null checks.
 */
package com.prinonor.ievent_remastered.ui.main.invite;

import executors.AppExecutors;

public final class InviteFragment_MembersInjector {
  public static void setPreferences(InviteFragment instance, AppExecutors preferences) {
    instance.appExecutors = preferences;
  }

  public static void setPresenter(InviteFragment instance, InviteContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
