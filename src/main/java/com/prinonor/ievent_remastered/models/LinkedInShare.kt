/*
 * LinkedIn share payload with owner, subject, text, distribution and content, exposed as a
 * BaseModel.
 */
package com.prinonor.ievent_remastered.models

data class LinkedInShare(
	var owner: String? = null,
	val subject: String? = null,
	var text: Text? = null,
	val distribution: Distribution? = null,
	var content: Content? = null
):BaseModel{
	override val uniqueId:String
	get() = ""
}
