/*
 * Holds one optional resolvedUrl value, null when not given.
 */
package com.prinonor.ievent_remastered.models

data class ThumbnailsItem(
    val resolvedUrl: String? = null
)
