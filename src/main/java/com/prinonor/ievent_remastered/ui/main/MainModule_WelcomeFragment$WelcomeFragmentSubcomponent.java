/*
 * AndroidInjector for WelcomeFragment, whose nested Factory takes the fragment instance and
 * returns the injector that fills its fields.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.welcome.WelcomeFragment;

import dagger.android.AndroidInjector;

public interface MainModule_WelcomeFragment$WelcomeFragmentSubcomponent extends AndroidInjector<WelcomeFragment> {
  interface Factory extends AndroidInjector.Factory<WelcomeFragment> {}
}
