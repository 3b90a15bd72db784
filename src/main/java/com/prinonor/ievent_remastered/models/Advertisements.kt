/*
 * Describes one ad tracking record whose fields map to snake_case JSON keys through Gson; uuid
 * defaults to an empty string and the rest stay null unless set.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class Advertisements(
	@SerializedName("uuid") var uuid: String = "",

	@SerializedName("event_id")
	var eventId: String? = null,

	@SerializedName("tracking_type")
	var trackingType: String? = null,

	@SerializedName("device")
	var device: String? = null,

	@SerializedName("udid")
	var udId: String? = null,

	@SerializedName("type")
	var type: String? = null,

	@SerializedName("ad_id")
	var adId: String? = null,
) : BaseModel {
	override val uniqueId: String get() = TODO("not implemented")
}
