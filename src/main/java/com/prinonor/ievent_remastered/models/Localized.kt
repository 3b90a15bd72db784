/*
 * Gson model that reads the text stored under the JSON key "en_US".
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class Localized(

	@field:SerializedName("en_US")
	val enUS: String? = null
)
