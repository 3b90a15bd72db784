/*
 * Gson wrapper that reads the location found under the JSON key "map".
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class LocationResponse(

	@field:SerializedName("map")
	val map: LocationItem? = null
)
