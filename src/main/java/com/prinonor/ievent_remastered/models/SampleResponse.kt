/*
 * Gson wrapper around the JSON questions array, null when the key is missing.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class SampleResponse(

	@field:SerializedName("questions")
	val questions: List<QuestionsItem>? = null
)
