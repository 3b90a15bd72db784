/*
 * A sponsor read from JSON and parcelable, with its name doubling as its row id.
 */
package com.prinonor.ievent_remastered.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One sponsor: its name, logo, about text and websites.
 */
@Parcelize
data class SponsorsItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("large_logo_name")
    val largeLogoName: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("website")
    val website: List<String>? = null
) : Parcelable, BaseModel {
    /**
     * A null name maps to the empty id, so two unnamed sponsors compare as the same row.
     */
    override val uniqueId: String get() = name ?: ""
}
