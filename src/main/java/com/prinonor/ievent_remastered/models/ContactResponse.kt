/*
 * Gson response whose contact key fills the Contacts list data, empty if missing, plus an optional
 * message.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class ContactResponse(

    @field:SerializedName("contact")
    val data: List<Contacts> = arrayListOf(),

    @field:SerializedName("message")
    val message: String? = null
)
