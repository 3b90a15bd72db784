/*
 * Carries one read-only text that may be null.
 */
package com.prinonor.ievent_remastered.events

class PasscodeDialogEvent(val text: String?)
