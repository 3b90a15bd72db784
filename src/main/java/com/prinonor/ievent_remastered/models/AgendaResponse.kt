/*
 * Holds the Gson-parsed agenda list and message; data defaults to an empty mutable list.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class AgendaResponse(

    @field:SerializedName("data")
	val data: MutableList<Agenda> = mutableListOf(),

	@field:SerializedName("message")
	val message: String? = null,
)
