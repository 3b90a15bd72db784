/*
 * Gson wrapper whose data field holds one Survey, null when absent.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class SingleSurveyResponse(
	@SerializedName("data")
	val data: Survey? = null
)
