/*
 * Declares an AndroidInjector for SurveyQuestionFragment, whose Factory takes the fragment
 * instance and returns an injector whose inject call supplies its dependencies.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.questions.SurveyQuestionFragment;

import dagger.android.AndroidInjector;

public interface MainModule_SurveyQuestionFragment$SurveyQuestionFragmentSubcomponent extends AndroidInjector<SurveyQuestionFragment> {
  interface Factory extends AndroidInjector.Factory<SurveyQuestionFragment> {}
}
