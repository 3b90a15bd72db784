package com.prinonor.ievent_remastered.models

/**
 * A PDF address of a session, as a list row.
 */
data class Url(
    val url: String
) : BaseModel {
    override val uniqueId: String
        get() = url
}
