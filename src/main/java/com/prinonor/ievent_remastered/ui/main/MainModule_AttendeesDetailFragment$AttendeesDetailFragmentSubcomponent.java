/*
 * Declares an AndroidInjector for AttendeesDetailFragment, plus a Factory that takes a fragment
 * instance and returns the injector for that one instance.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.attendees.detail.AttendeesDetailFragment;

import dagger.android.AndroidInjector;

public interface MainModule_AttendeesDetailFragment$AttendeesDetailFragmentSubcomponent extends AndroidInjector<AttendeesDetailFragment> {
  interface Factory extends AndroidInjector.Factory<AttendeesDetailFragment> {}
}
