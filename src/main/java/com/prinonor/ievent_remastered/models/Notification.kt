/*
 * Immutable notification parsed from JSON, where each property maps to the key in its JsonKey
 * annotation and any property may be absent.
 */
package com.prinonor.ievent_remastered.models

import serialization.JsonKey

data class Notification(
    @JsonKey("badge")
    val badge: Int? = null,
    @JsonKey("event_id")
    val eventId: String? = null,
    @JsonKey("payload")
    val payload: Payload? = null,
    @JsonKey("created_on")
    val createdOn: String? = null,
    @JsonKey("id")
    val id: String? = null,
    @JsonKey("udid")
    val udid: String? = null,
    @JsonKey("type")
    val type: String? = null) : BaseModel{
    /**
     * Throws NullPointerException when id is null.
     */
    override val uniqueId: String get() {
        return id!!
    }
}
