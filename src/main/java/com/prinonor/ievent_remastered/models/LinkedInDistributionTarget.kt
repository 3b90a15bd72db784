/*
 * Holds one untyped value of any kind, null when none is given.
 */
package com.prinonor.ievent_remastered.models

data class LinkedInDistributionTarget(
	val any: Any? = null
)
