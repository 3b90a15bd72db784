package com.prinonor.ievent_remastered.models

/**
 * A row that a list adapter can tell apart from the others (BaseDiffUtil compares uniqueId).
 */
interface BaseModel {
    val uniqueId: String
}
