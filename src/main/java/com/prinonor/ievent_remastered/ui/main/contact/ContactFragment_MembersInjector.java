/*
 * Static setters that assign an executors object and a presenter to a ContactFragment's fields,
 * before the fragment needs them.
 */
package com.prinonor.ievent_remastered.ui.main.contact;

import executors.AppExecutors;

public final class ContactFragment_MembersInjector {
  public static void setPreferences(ContactFragment instance, AppExecutors preferences) {
    instance.appExecutors = preferences;
  }

  public static void setPresenter(ContactFragment instance, ContactContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
