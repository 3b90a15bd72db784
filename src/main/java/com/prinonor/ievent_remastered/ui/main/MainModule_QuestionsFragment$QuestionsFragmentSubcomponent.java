/*
 * Declares an AndroidInjector for QuestionsFragment, with a Factory that receives the fragment
 * instance and returns the injector that fills its fields.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.questions.QuestionsFragment;

import dagger.android.AndroidInjector;

public interface MainModule_QuestionsFragment$QuestionsFragmentSubcomponent extends AndroidInjector<QuestionsFragment> {
  interface Factory extends AndroidInjector.Factory<QuestionsFragment> {}
}
