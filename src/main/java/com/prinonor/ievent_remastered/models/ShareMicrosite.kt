/*
 * Gson model for a microsite share response: a relative and an absolute image path plus a share
 * link.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class ShareMicrosite(
	@field:SerializedName("imagepath")
	val imagepath: String? = null,

	@field:SerializedName("absolute_imagepath")
	val absolute_imagepath: String? = null,

	@field:SerializedName("sharelink")
	val sharelink: String? = null,
)
