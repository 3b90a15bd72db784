/*
 * Pairs the advisory screen's presenter and view interfaces, each typed against the other through
 * the base contracts.
 */
package com.prinonor.ievent_remastered.ui.main.speakers.speakers_advisory

import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

class SpeakersAdvisoryContract {
    public interface Presenter : BasePresenter<SpeakersAdvisoryContract.View>

    public interface View : BaseView<SpeakersAdvisoryContract.Presenter>
}
