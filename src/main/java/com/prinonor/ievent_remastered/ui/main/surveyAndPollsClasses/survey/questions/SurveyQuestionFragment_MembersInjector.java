/*
 * Sets a SurveyQuestionFragment's presenter and executors from outside the fragment.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.questions;

import executors.AppExecutors;

public final class SurveyQuestionFragment_MembersInjector {
    public static void injectPresenter(SurveyQuestionFragment instance,
            SurveyQuestionContract.Presenter presenter) {
        // The target field is named presenter here, unlike mPresenter in the other fragments.
        instance.presenter = presenter;
    }

    public static void injectDependency(SurveyQuestionFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }
}
