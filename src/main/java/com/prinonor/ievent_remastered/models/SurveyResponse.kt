/*
 * Wraps the survey list found under the JSON key "data".
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class SurveyResponse(
    @SerializedName("data")
    val data: List<Survey>? = null
)
