/*
 * Notification payload read from the JSON keys "badge", "data" and "m".
 */
package com.prinonor.ievent_remastered.models

import serialization.JsonKey

data class Payload (

	@JsonKey("badge")
	val badge:Int? = null,
	@JsonKey("data")
	val data:Data? = null,
	@JsonKey("m")
	val M:String? = null

)
