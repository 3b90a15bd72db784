package com.prinonor.ievent_remastered.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The event's colours, as "#RRGGBB" strings.
 */
@Parcelize
data class Theme(
    @SerializedName("primary_color")
    val primaryColor: String? = null,
    @SerializedName("secondary_color")
    val secondaryColor: String? = null,
    @SerializedName("text_color_primary")
    val textColorPrimary: String? = null,
    @SerializedName("text_color_secondary")
    val textColorSecondary: String? = null,
    @SerializedName("text_color_bg")
    val textColorBg: String? = null,
    @SerializedName("navigation_bg_color")
    val navigationBgColor: String? = null,
    @SerializedName("main_bg_color")
    val mainBgColor: String? = null,
    @SerializedName("section_sepration_primary")
    val sectionSeprationPrimary: String? = null,
    @SerializedName("section_sepration_secondary")
    val sectionSeprationSecondary: String? = null
) : Parcelable
