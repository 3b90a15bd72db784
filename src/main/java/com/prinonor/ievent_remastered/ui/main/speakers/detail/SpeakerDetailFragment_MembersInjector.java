/*
 * Gives a SpeakerDetailFragment its presenter, event bus and executors through three independent
 * static setters, each overwriting one field with the argument as passed, null included, without
 * any check.
 */
package com.prinonor.ievent_remastered.ui.main.speakers.detail;

import executors.AppExecutors;

import org.greenrobot.eventbus.EventBus;

public final class SpeakerDetailFragment_MembersInjector {
    public static void injectPresenter(SpeakerDetailFragment instance, SpeakerDetailContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void injectEventBus(SpeakerDetailFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectDependency(SpeakerDetailFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }
}
