/*
 * Carries one read-only Boolean, shouldShowBanner, chosen by the sender.
 */
package com.prinonor.ievent_remastered.events

class ShouldShowBottomBannerEvent(val shouldShowBanner: Boolean)
