/*
 * Injector type for SurveyFragment; the nested Factory receives the fragment instance and creates
 * the AndroidInjector that fills its fields.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.SurveyFragment;

import dagger.android.AndroidInjector;

public interface MainModule_SurveyFragment$SurveyFragmentSubcomponent extends AndroidInjector<SurveyFragment> {
  interface Factory extends AndroidInjector.Factory<SurveyFragment> {}
}
