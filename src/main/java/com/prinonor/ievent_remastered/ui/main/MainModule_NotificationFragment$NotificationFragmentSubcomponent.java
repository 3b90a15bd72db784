/*
 * Declares an AndroidInjector for NotificationFragment, with a Factory that takes the fragment
 * instance and returns the injector for it.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.notification.NotificationFragment;

import dagger.android.AndroidInjector;

public interface MainModule_NotificationFragment$NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {
  interface Factory extends AndroidInjector.Factory<NotificationFragment> {}
}
