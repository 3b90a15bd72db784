/*
 * Gson response model with an optional Data payload under data and an optional message.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class CheckAttendeeResponse(

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("message")
	val message: String? = null
)
