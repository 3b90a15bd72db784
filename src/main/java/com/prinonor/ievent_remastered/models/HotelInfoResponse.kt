package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

/**
 * The event's hotel; the HotelInfoResponse table keeps one per event.
 */
data class HotelInfoResponse(
    @SerializedName("hotel")
    var hotel: Hotel? = null,
    @SerializedName("event_id")
    var eventId: String = "45"
)
