/*
 * Gson-mapped ranking entry tying an event to a category and a name. adWeight and orderId arrive
 * as strings, so numeric use needs parsing.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class RanksItem(

    @field:SerializedName("ad_weight")
    val adWeight: String? = null,

    @field:SerializedName("event_id")
    val eventId: String? = null,

    @field:SerializedName("category_id")
    val categoryId: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("order_id")
    val orderId: String? = null
)
