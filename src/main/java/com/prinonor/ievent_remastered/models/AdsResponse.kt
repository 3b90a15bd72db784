/*
 * Wraps ad items under the data key plus an eventId value.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class AdsResponse(

	@SerializedName("data")
	var data: List<DataItem>? = null,

	var eventId: String = "45"
)
