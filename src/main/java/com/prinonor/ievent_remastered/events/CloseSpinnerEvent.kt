/*
 * An empty class whose instances differ only by identity, never content.
 */
package com.prinonor.ievent_remastered.events

class CloseSpinnerEvent
