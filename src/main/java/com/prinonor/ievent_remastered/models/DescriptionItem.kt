/*
 * Pairs a heading with its description text, both nullable and filled by Gson.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class DescriptionItem(
    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("description")
    val description: String? = null
)
