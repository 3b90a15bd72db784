/*
 * Gson model with an integer id, default 0, and optional nested Attendees settings.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class AtttendeeGlobalSettings(
    var id: Int = 0,
    @field:SerializedName("attendees")
    var attendees: Attendees? = null
)
