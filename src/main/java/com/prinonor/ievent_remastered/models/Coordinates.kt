/*
 * Gson fills latitude and longitude from matching JSON keys, leaving missing ones null.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class Coordinates(
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null
)
