/*
 * Fills a SpeakersFragment's presenter and executors fields from outside the fragment, using two
 * independent static setters whose call order does not matter.
 */
package com.prinonor.ievent_remastered.ui.main.speakers.SpeakersList;

import executors.AppExecutors;

public final class SpeakersFragment_MembersInjector {
    public static void injectPresenter(SpeakersFragment instance, SpeakersContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void injectDependency(SpeakersFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }
}
