/*
 * Holds two nullable strings that Gson fills from the android and iphone keys.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class CoverUrls(
    @SerializedName("android")
    val android: String? = null,
    @SerializedName("iphone")
    val iphone: String? = null
)
