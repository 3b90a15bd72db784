/*
 * An AndroidInjector that fills an AgendaViewSpeakerFragment's dependencies; its nested Factory
 * receives the fragment instance and returns the injector for that instance.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.agenda.detail.agenda_view_speaker_detail.AgendaViewSpeakerFragment;

import dagger.android.AndroidInjector;

public interface MainModule_AgendaViewSpeakerFragment$AgendaViewSpeakerFragmentSubcomponent extends AndroidInjector<AgendaViewSpeakerFragment> {
  interface Factory extends AndroidInjector.Factory<AgendaViewSpeakerFragment> {}
}
