/*
 * Gson-mapped response carrying image strings and a message, plus an eventId that defaults to
 * "45".
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class AppImagesResponse (

    @SerializedName("data") var data: List<String>? = null,
    @SerializedName("message") var message: String? = null,
    var eventId: String = "45"
)
