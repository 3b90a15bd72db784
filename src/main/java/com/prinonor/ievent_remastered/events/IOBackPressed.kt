/*
 * Single-method contract: onBackPressed takes nothing and returns a Boolean.
 */
package com.prinonor.ievent_remastered.events

interface IOBackPressed {
    fun onBackPressed(): Boolean
}
