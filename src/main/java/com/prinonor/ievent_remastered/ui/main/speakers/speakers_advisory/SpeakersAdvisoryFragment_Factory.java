/*
 * Builds a new SpeakersAdvisoryFragment through its no-argument constructor, with nothing set on
 * it.
 */
package com.prinonor.ievent_remastered.ui.main.speakers.speakers_advisory;


public final class SpeakersAdvisoryFragment_Factory {
    public static SpeakersAdvisoryFragment newInstance() {
        return new SpeakersAdvisoryFragment();
    }
}
