/*
 * Gives a PollsFragment its presenter, event bus and executors by direct field assignment, one
 * independent setter per field, so call order does not matter and repeats overwrite.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls;

import executors.AppExecutors;

import org.greenrobot.eventbus.EventBus;

public final class PollsFragment_MembersInjector {
    public static void injectPresenter(PollsFragment instance, PollsContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void injectEventBus(PollsFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectDependency(PollsFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }
}
