/*
 * Gson model for a last name, pairing localized text with its preferred locale.
 */
package com.prinonor.ievent_remastered.models

import com.google.gson.annotations.SerializedName

data class LastName(

	@field:SerializedName("localized")
	val localized: Localized? = null,

	@field:SerializedName("preferredLocale")
	val preferredLocale: PreferredLocale? = null
)
