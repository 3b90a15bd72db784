/*
 * Carries one read-only flag, startFromNotification, set when created.
 */
package com.prinonor.ievent_remastered.events

class RemoveSurveyStartedFragment(val startFromNotification: Boolean)
