/*
 * Gson wrapper for the list of menu entries under the JSON key "menu".
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class MenuResponse(

	@field:SerializedName("menu")
	val menu: List<MenuItem>? = null
)
