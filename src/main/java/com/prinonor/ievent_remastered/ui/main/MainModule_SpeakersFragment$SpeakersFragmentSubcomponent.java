/*
 * Declares the injector for SpeakersFragment; the Factory receives a SpeakersFragment instance and
 * returns an AndroidInjector bound to it.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.speakers.SpeakersList.SpeakersFragment;

import dagger.android.AndroidInjector;

public interface MainModule_SpeakersFragment$SpeakersFragmentSubcomponent extends AndroidInjector<SpeakersFragment> {
  interface Factory extends AndroidInjector.Factory<SpeakersFragment> {}
}
