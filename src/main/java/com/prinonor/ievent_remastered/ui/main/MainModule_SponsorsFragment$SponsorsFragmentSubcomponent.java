/*
 * Declares an AndroidInjector for SponsorsFragment, created by its Factory from the
 * SponsorsFragment instance being injected.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.sponsors.SponsorsFragment;

import dagger.android.AndroidInjector;

public interface MainModule_SponsorsFragment$SponsorsFragmentSubcomponent extends AndroidInjector<SponsorsFragment> {
  interface Factory extends AndroidInjector.Factory<SponsorsFragment> {}
}
