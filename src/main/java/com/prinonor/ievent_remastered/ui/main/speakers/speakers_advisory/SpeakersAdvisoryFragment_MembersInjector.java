/*
 * Sets a SpeakersAdvisoryFragment's presenter and event bus fields from outside the fragment.
 */
package com.prinonor.ievent_remastered.ui.main.speakers.speakers_advisory;

import org.greenrobot.eventbus.EventBus;

public final class SpeakersAdvisoryFragment_MembersInjector {
    /**
     * Despite its set prefix, this assigns mPresenter directly, replacing any earlier value.
     */
    public static void setPresenter(SpeakersAdvisoryFragment instance,
            SpeakersAdvisoryContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void injectEventBus(SpeakersAdvisoryFragment instance,
            EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
