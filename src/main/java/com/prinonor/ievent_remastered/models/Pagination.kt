/*
 * Paging positions parsed from JSON; next is typed Any? so it accepts any JSON value, while the
 * other fields are nullable Ints.
 */
package com.prinonor.ievent_remastered.models

import serialization.JsonKey

data class Pagination (

	@JsonKey("next")
	val next:Any? = null,

	@JsonKey("current")
	val current:Int? = null,

	@JsonKey("total")
	val total:Int? = null,

	@JsonKey("previous")
	val previous:Int? = null,

	@JsonKey("last")
	val last:Int? = null,

	@JsonKey("from")
	val from:Int? = null,

	@JsonKey("to")
	val to:Int? = null,

	@JsonKey("first")
	val first:Int? = null
)
