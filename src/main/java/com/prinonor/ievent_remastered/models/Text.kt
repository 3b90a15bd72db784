/*
 * Holds a single optional text value, null when absent.
 */
package com.prinonor.ievent_remastered.models

data class Text(
    val text: String? = null
)
