/*
 * Gson wrapper for a speaker list with an optional message; data defaults to empty.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class SpeakerResponse(
	@SerializedName("data")
	val data: List<Speakers> = ArrayList(),

	@SerializedName("message")
	val message: String? = null
)
