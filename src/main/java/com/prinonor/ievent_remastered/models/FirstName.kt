package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

/**
 * A LinkedIn name in its locales.
 */
data class FirstName(

	@field:SerializedName("localized")
	val localized: Localized? = null,

	@field:SerializedName("preferredLocale")
	val preferredLocale: PreferredLocale? = null
)
