/*
 * Gson maps the snake_case JSON keys onto these camelCase fields. Every value is a nullable
 * String, including is_verified and the ids, so callers parse any numeric or boolean meaning
 * themselves.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("date_added")
    val dateAdded: String? = null,
    @SerializedName("event_id")
    val eventId: String? = null,
    @SerializedName("attendee_id")
    val attendeeId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("linkedin_id")
    val linkedinId: String? = null,
    @SerializedName("udid")
    val udid: String? = null,
    @SerializedName("is_verified")
    val isVerified: String? = null,
    @SerializedName("email")
    val email: String? = null
)
