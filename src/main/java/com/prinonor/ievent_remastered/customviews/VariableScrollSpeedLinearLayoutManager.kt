/*
 * Makes RecyclerView smooth scrolling run through a LinearSmoothScroller whose time per pixel is
 * multiplied by a fixed factor, while direction finding and layout stay with LinearLayoutManager.
 * smoothScrollToPosition builds the scroller, sets its target and passes it to startSmoothScroll.
 */
package com.prinonor.ievent_remastered.customviews

import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class VariableScrollSpeedLinearLayoutManager protected constructor() :
    LinearLayoutManager(null) {
    /**
     * Multiplies milliseconds per pixel, so values above 1 slow the scroll: 2f would make the same
     * distance take twice as long, and 1f keeps the default pace.
     */
    private val scrollSpeed: Float = 1f

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int,
    ) {
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return this@VariableScrollSpeedLinearLayoutManager.computeScrollVectorForPosition(
                    targetPosition
                )
            }

            // Scales the default time per pixel by scrollSpeed
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return super.calculateSpeedPerPixel(displayMetrics) * scrollSpeed
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
