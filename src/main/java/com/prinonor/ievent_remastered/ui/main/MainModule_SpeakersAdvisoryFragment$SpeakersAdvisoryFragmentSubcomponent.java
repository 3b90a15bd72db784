/*
 * Injector type for SpeakersAdvisoryFragment; its nested Factory takes the fragment instance and
 * creates an AndroidInjector whose inject call supplies that fragment's dependencies.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.speakers.speakers_advisory.SpeakersAdvisoryFragment;

import dagger.android.AndroidInjector;

public interface MainModule_SpeakersAdvisoryFragment$SpeakersAdvisoryFragmentSubcomponent extends AndroidInjector<SpeakersAdvisoryFragment> {
  interface Factory extends AndroidInjector.Factory<SpeakersAdvisoryFragment> {}
}
