/*
 * AndroidInjector for SurveyStartedFragment; its Factory builds the injector from the given
 * fragment instance, and that injector then fills the fragment's fields.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.surveyStarted.SurveyStartedFragment;

import dagger.android.AndroidInjector;

public interface MainModule_SurveyStartedFragment$SurveyStartedFragmentSubcomponent extends AndroidInjector<SurveyStartedFragment> {
  interface Factory extends AndroidInjector.Factory<SurveyStartedFragment> {}
}
