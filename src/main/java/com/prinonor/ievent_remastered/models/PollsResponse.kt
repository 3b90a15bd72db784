/*
 * Gson target wrapping the list of polls sent under the data key.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class PollsResponse(
    @SerializedName("data")
    val data: List<Poll>? = null
)
