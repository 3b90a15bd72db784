/*
 * AndroidInjector for SponsorsDetailFragment, with a nested Factory that takes the fragment
 * instance and returns the injector for that instance.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.sponsors.detail.SponsorsDetailFragment;

import dagger.android.AndroidInjector;

public interface MainModule_SponsorsDetailFragment$SponsorsDetailFragmentSubcomponent extends AndroidInjector<SponsorsDetailFragment> {
  interface Factory extends AndroidInjector.Factory<SponsorsDetailFragment> {}
}
