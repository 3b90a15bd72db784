package com.prinonor.ievent_remastered.ui.main.speakers.speakers_advisory;

import injection.Factory;

public final class SpeakersAdvisoryFragment_Factory implements Factory<SpeakersAdvisoryFragment> {
    /**
     * Returns a new fragment on each call; nothing is cached.
     */
    public static SpeakersAdvisoryFragment newInstance() {
        return new SpeakersAdvisoryFragment();
    }
}
