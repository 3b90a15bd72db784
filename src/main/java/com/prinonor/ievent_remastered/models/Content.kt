/*
 * Holds an optional title and optional list of content entities.
 */
package com.prinonor.ievent_remastered.models

data class Content(
    val contentEntities: List<ContentEntitiesItem?>? = null,
    val title: String? = null
)
