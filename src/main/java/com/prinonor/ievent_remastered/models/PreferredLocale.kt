/*
 * Gson target for a locale's country and language, both nullable when absent.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class PreferredLocale(
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("language")
    val language: String? = null
)
