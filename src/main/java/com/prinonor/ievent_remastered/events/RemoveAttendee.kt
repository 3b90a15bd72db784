/*
 * Carries an optional attendee id and email, both read-only.
 */
package com.prinonor.ievent_remastered.events

class RemoveAttendee(val attendeeId: Int?, val email: String?)
