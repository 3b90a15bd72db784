/*
 * Gson-mapped name and logo pair; either field stays null when the JSON omits it.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class PresentedByItem(

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("logo")
    val logo: String? = null
)
