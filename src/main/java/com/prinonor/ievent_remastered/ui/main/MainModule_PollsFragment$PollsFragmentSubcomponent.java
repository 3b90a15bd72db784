/*
 * AndroidInjector for PollsFragment; its Factory takes a PollsFragment instance and returns the
 * injector that fills its dependencies.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.PollsFragment;

import dagger.android.AndroidInjector;

public interface MainModule_PollsFragment$PollsFragmentSubcomponent extends AndroidInjector<PollsFragment> {
  interface Factory extends AndroidInjector.Factory<PollsFragment> {}
}
