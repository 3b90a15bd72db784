/*
 * Assigns a SurveyStartedFragment its presenter, the only field set from here, without a null
 * check.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.surveyStarted;

public final class SurveyStartedFragment_MembersInjector {
    public static void injectPresenter(SurveyStartedFragment instance,
            SurveyStartedContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }
}
