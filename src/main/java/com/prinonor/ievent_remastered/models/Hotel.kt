package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

/**
 * The hotel's name, texts, contact rows and map position.
 */
data class Hotel(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("hotel_description")
    val hotelDescription: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("website")
    val website: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("coordinates")
    val coordinates: Coordinates? = null,
    @SerializedName("description")
    val description: List<DescriptionItem?>? = null
)
