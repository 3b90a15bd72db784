/*
 * AndroidInjector for AttendeesFragment; its Factory builds the injector from the
 * AttendeesFragment instance that is about to be injected.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.attendees.AttendeesFragment;

import dagger.android.AndroidInjector;

public interface MainModule_AttendeesFragment$AttendeesFragmentSubcomponent extends AndroidInjector<AttendeesFragment> {
  interface Factory extends AndroidInjector.Factory<AttendeesFragment> {}
}
