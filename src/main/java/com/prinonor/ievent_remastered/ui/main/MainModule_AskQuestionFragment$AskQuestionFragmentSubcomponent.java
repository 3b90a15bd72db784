/*
 * Typed injector for AskQuestionFragment: the Factory is given the fragment instance and returns
 * an AndroidInjector whose inject call fills its fields.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.agenda.detail.ask_question.AskQuestionFragment;

import dagger.android.AndroidInjector;

public interface MainModule_AskQuestionFragment$AskQuestionFragmentSubcomponent extends AndroidInjector<AskQuestionFragment> {
  interface Factory extends AndroidInjector.Factory<AskQuestionFragment> {}
}
