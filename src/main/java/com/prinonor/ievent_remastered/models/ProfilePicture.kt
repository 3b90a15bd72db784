/*
 * Gson-mapped holder for one displayImage string, null when the key is absent.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class ProfilePicture(

    @field:SerializedName("displayImage")
    val displayImage: String? = null
)
