/*
 * Pairs a reassignable entity location with an optional thumbnails list, both nullable.
 */
package com.prinonor.ievent_remastered.models

data class ContentEntitiesItem(

    var entityLocation: String? = null,
    val thumbnails: List<ThumbnailsItem?>? = null
)
