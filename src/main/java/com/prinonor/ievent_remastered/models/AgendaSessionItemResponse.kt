/*
 * Wraps a single agenda session and a message, each null if absent.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class AgendaSessionItemResponse(

	@field:SerializedName("data")
	val data: AgendaSessionsItem? = null,

	@field:SerializedName("message")
	val message: String? = null
)
