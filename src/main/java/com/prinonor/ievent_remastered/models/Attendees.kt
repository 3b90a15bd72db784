/*
 * Gson model holding two nullable strings read from the JSON keys current_active_list and
 * schedule_activation.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class Attendees(

    @field:SerializedName("current_active_list")
    val currentActiveList: String? = null,

    @field:SerializedName("schedule_activation")
    val scheduleActivation: String? = null
)
