/*
 * Gson response pairing optional global attendee settings with an Attendee list that stays empty
 * when the key is missing.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class AttendeesResponse(
    @field:SerializedName("global_settings")
    var globalSettings: AtttendeeGlobalSettings? = null,

    @field:SerializedName("data")
    var data: List<Attendee> = arrayListOf()

)
