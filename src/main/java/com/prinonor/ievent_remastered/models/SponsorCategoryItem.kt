/*
 * A named category holding its sponsor list, read from JSON; the name also serves as its row id.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

/**
 * A sponsor category heading with its sponsors.
 */
data class SponsorCategoryItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("sponsors")
    val sponsors: MutableList<SponsorsItem>? = null
) : BaseModel {
    /**
     * A null name yields the empty id, so unnamed categories share one id.
     */
    override val uniqueId: String get() = name ?: ""
}
