package com.prinonor.ievent_remastered.models

/**
 * Whether the user has passed a survey's cover page.
 */
data class SurveyStarted(
    var surveyId: String = "",
    var started: Boolean = false
)
