/*
 * Lists the dialog kinds, each keyed by a string code that fromString resolves.
 */
package com.prinonor.ievent_remastered.models

enum class AlertDialogType(val value: String) {
    TWEET_DIALOG("1"),
    PAGEOVER_DIALOG("2");

    companion object {
        /**
         * Scans the constants in order and returns null for any unknown code.
         */
        fun fromString(value: String): AlertDialogType? {
            for (type in AlertDialogType.values()) {
                if (type.value == value) return type
            }
            return null
        }
    }
}
