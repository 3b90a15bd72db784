/*
 * Gson-mapped analytics tracking record. uuid defaults to an empty string, and the event, tracking
 * type, device, udid and keyword fields default to null.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class Analytics(
    @SerializedName("uuid")
    var uuid:String= "",
    @SerializedName("event_id")
    var eventId:String?=null,
    @SerializedName("tracking_type")
    var trackingType:String?=null,
    @SerializedName("device")
    var device:String?=null,
    @SerializedName("udid")
    var udId:String?=null,
    @SerializedName("keyword")
    var keyword:String?=null
) : BaseModel {
    override val uniqueId: String
        get() = TODO("not implemented")
}
