/*
 * Wraps advertisement records in a list serialized under the key data.
 */
package com.prinonor.ievent_remastered.models.api_requests

import com.google.gson.annotations.SerializedName

data class UploadAdvertisementRequest(
    @SerializedName("data")
    val date: MutableList<DataItem?> = ArrayList()
)
