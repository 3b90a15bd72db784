/*
 * Holds an optional DataItem with the previous ad rank and index and an optional text delay before
 * the next ad.
 */
package com.prinonor.ievent_remastered.events

import com.prinonor.ievent_remastered.models.DataItem

class BannerDialogEvent(var item: DataItem?, val previousAdRank : Int, val previousAdIndex : Int,
                        val timeBeforeNextAd: String?)
