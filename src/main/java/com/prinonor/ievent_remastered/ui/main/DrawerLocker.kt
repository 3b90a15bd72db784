/*
 * Single-method contract for locking or unlocking a drawer with one flag.
 */
package com.prinonor.ievent_remastered.ui.main

interface DrawerLocker {
    fun setDrawerLocked(locked: Boolean)
}
