/*
 * Gson wrapper whose data field holds one Poll, null when absent.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class SinglePollResponse(
	@SerializedName("data")
	val data: Poll? = null
)
