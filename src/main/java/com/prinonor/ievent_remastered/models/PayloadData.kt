/*
 * Gson fills this JSON payload into four nullable fields, mapping the key p_id to pId; absent keys
 * stay null.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class PayloadData(

	@field:SerializedName("nid")
	val nid: Int? = null,

	@field:SerializedName("action")
	val action: String? = null,

	@field:SerializedName("udid")
	val udid: String? = null,

	@field:SerializedName("p_id")
	val pId: String? = null
)
