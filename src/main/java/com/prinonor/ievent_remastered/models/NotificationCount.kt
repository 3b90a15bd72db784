/*
 * Holds the value read from the JSON key "count", null when absent.
 */
package com.prinonor.ievent_remastered.models

import serialization.JsonKey

data class NotificationCount(
	@JsonKey("count")
	val count: Int? = null
)
