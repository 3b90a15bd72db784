package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

/**
 * The sponsors of an event grouped by category; the SponsorsResponse table keeps one per event.
 */
data class SponsorsResponse(
    @SerializedName("event_id")
    var eventId: String = "45",
    @SerializedName("sponsor_category")
    var sponsorCategory: MutableList<SponsorCategoryItem>? = null
)
