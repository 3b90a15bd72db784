/*
 * Static setter that stores a presenter reference in an AgendaViewSpeakerFragment's mPresenter
 * field.
 */
package com.prinonor.ievent_remastered.ui.main.agenda.detail.agenda_view_speaker_detail;

public final class AgendaViewSpeakerFragment_MembersInjector {
  public static void setPresenter(AgendaViewSpeakerFragment instance,
      AgendaViewSpeakerContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
