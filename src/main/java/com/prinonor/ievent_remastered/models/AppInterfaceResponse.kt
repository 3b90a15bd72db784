/*
 * Describes one event's app configuration as decoded from JSON by Gson, with each property bound
 * to a snake_case key through SerializedName.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

/**
 * Every property except eventId is nullable or has a default, so eventId is the only argument the
 * constructor requires. A key missing from the JSON leaves its property null, apart from dates and
 * menu, which default to empty lists, and androidStableVersion, which defaults to 0.
 */
data class AppInterfaceResponse(

    @SerializedName("cover_urls") val coverUrls: CoverUrls? = null,

    @SerializedName("linkedin_status") val linkedinStatus: String? = null,

    @SerializedName("company_id") val companyId: String? = null,

    @SerializedName("timezone") val timezone: String? = null,

    @SerializedName("cover_images") val coverImages: String? = null,

    @SerializedName("presented_by") val presentedBy: List<PresentedByItem>? = null,

    @SerializedName("description") val description: String? = null,

    @SerializedName("dates") val dates: List<String> = ArrayList(),

    @SerializedName("title") val title: String? = null,

    @SerializedName("date_added") val dateAdded: String? = null,

    @SerializedName("booth_map") val boothMap: String? = null,

    @SerializedName("event_id") val eventId: String,

    @SerializedName("account_id") val accountId: String? = null,

    @SerializedName("welcome_status") val welcomeStatus: String? = null,

    @SerializedName("logo") val logo: String? = null,

    @SerializedName("splash_url") val splashUrl: String? = null,

    @SerializedName("splash_redirect_url") val splashRedirectUrl: String? = null,

    @SerializedName("android_version") val androidStableVersion: Int? = 0,

    @SerializedName("theme") val theme: Theme? = null,

    @SerializedName("indoor_map") val indoorMap: String? = null,

    @SerializedName("status") val status: String? = null,

    @SerializedName("microsite_url") val micrositeUrl: String? = null,

    @field:SerializedName("share") val share: ShareMicrosite? = null,

    @SerializedName("global_settings") val globalSettings: GlobalSettings? = null,

    @field:SerializedName("menu") val menu: List<MenuItem> = ArrayList(),

    ) {
    // Compares with case ignored, so "YES" or "Yes" gives true, while a null or absent
    // linkedin_status gives false instead of throwing.
    fun isLinkedActive(): Boolean = linkedinStatus.equals("yes", true)
}
