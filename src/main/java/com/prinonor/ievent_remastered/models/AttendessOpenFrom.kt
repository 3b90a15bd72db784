/*
 * Enum of two open sources, LOGIN and CHAT, each carrying the string code "1" or "2".
 */
package com.prinonor.ievent_remastered.models

enum class AttendessOpenFrom(val value: String) {
    LOGIN("1"), CHAT("2");

    companion object {
        fun fromString(value: String): AlertDialogType?
                = AlertDialogType.values().find { it.value == value }
    }
}
