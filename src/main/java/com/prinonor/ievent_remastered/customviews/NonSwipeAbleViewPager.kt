/*
 * ViewPager whose swipe paging can be switched off: while disabled it neither intercepts nor
 * consumes touches, so children still get them and the page does not move under a swipe.
 */
package com.prinonor.ievent_remastered.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeAbleViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    /**
     * Starts true, so swiping works until setPagingEnabled(false) is called.
     */
    private var pagingEnabled : Boolean = true
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled){
            super.onInterceptTouchEvent(event)
        }else{
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled){
            super.onTouchEvent(event)
        }else{
            false
        }
    }

    fun setPagingEnabled(pagingEnabled: Boolean) {
        this.pagingEnabled = pagingEnabled
    }

}
