/*
 * AndroidInjector for SpeakerDetailFragment, whose Factory builds an injector from the given
 * fragment instance so its fields can be filled.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.speakers.detail.SpeakerDetailFragment;

import dagger.android.AndroidInjector;

public interface MainModule_SpeakersDetailFragment$SpeakerDetailFragmentSubcomponent extends AndroidInjector<SpeakerDetailFragment> {
  interface Factory extends AndroidInjector.Factory<SpeakerDetailFragment> {}
}
