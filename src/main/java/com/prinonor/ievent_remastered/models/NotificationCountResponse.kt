/*
 * Wraps a NotificationCount under "data" with an optional "message" string.
 */
package com.prinonor.ievent_remastered.models

import serialization.JsonKey

data class NotificationCountResponse(
	@JsonKey("data")
	val data: NotificationCount? = null,
	@JsonKey("message")
	val message: String? = null
)
