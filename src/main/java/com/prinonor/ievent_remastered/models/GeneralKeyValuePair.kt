package com.prinonor.ievent_remastered.models

/**
 * One row of the keyValuePair table.
 */
data class GeneralKeyValuePair(
    var key: String = "",
    var value: String? = null
)
