package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user as stored under AppConfig.userKey.
 */
data class User(
    @SerializedName("access_token")
    var accessToken: String? = null
)
