/*
 * Gives a SurveyFragment its presenter, event bus and executors by direct field assignment, one
 * independent setter per field, so call order does not matter and repeats overwrite.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey;

import executors.AppExecutors;

import org.greenrobot.eventbus.EventBus;

public final class SurveyFragment_MembersInjector {
    public static void injectPresenter(SurveyFragment instance, SurveyContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void injectEventBus(SurveyFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectDependency(SurveyFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }
}
