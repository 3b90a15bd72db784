/*
 * Carries one nullable survey id string, fixed at construction.
 */
package com.prinonor.ievent_remastered.events

class RemoveSurvey(val surveyId: String?)
