package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

/**
 * Ad settings of the event: the sponsor ranks and how often ads show.
 */
data class GlobalSettings(
    @SerializedName("ranks")
    val ranks: List<RanksItem?>? = null,
    @SerializedName("ads")
    val ads: Ads? = null
)
