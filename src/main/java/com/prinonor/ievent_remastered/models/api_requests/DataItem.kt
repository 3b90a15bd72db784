/*
 * Carries one advertisement tracking record. It holds a record type and an ad id in place of the
 * analytics keyword, and every field may be null.
 */
package com.prinonor.ievent_remastered.models.api_requests

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("event_id")
val eventId: String? = null,
    @SerializedName("tracking_type")
    val trackingType: String? = null,
    @SerializedName("device")
val device: String? = null,
    @SerializedName("udid")
val udid: String? = null,
    @SerializedName("type")
val type: String? = null,
    @SerializedName("ad_id")
    val ad_id:String? = null,

)
