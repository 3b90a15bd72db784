package com.prinonor.ievent_remastered.models

/**
 * Where a signed-in LinkedIn user stands against the event's attendee list; value is what UserProfile stores.
 */
enum class AttendeeStatus(val value: String) {
    VERIFIED_USER("verified_user"),
    VERIFICATION_PENDING("verification_pending"),
    NOT_AN_ATTENDEE("not_an_attendee"),
    NOT_AN_ATTNDEE_NOT_PENDING("not_an_attendee_not_pending")
}
