/*
 * Gives a QuestionsFragment its presenter, event bus and executors by direct field assignment,
 * with one independent setter per field, so the calls can come in any order and a repeat
 * overwrites.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.questions;

import executors.AppExecutors;

import org.greenrobot.eventbus.EventBus;

public final class QuestionsFragment_MembersInjector {
    public static void injectPresenter(QuestionsFragment instance, QuestionsContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void injectEventBus(QuestionsFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectDependency(QuestionsFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }
}
