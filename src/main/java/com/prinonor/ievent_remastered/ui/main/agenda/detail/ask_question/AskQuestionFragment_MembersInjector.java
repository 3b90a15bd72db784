/*
 * Static setter that puts a presenter into an AskQuestionFragment's mPresenter field.
 */
package com.prinonor.ievent_remastered.ui.main.agenda.detail.ask_question;

public final class AskQuestionFragment_MembersInjector {
  public static void setPresenter(AskQuestionFragment instance,
      AskQuestionContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
