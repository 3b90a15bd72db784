/*
 * Carries one read-only Boolean, isItemClicked, set at construction.
 */
package com.prinonor.ievent_remastered.events

class LoginDialogEvent(val isItemClicked: Boolean)
