/*
 * Wraps one optional LinkedInDistributionTarget, null unless supplied.
 */
package com.prinonor.ievent_remastered.models

data class Distribution(
    val linkedInDistributionTarget: LinkedInDistributionTarget? = null
)
