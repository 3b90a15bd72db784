/*
 * TextView that takes both its background and its text colour from the current theme. Each is
 * chosen by its own integer index: background from entry 0 of the custom attribute array, text
 * colour from entry 1. The constructor tries the background first, then the text colour. Each does
 * the same thing: apply now if the theme is loaded, otherwise save its index and post its own
 * retry one second later, which applies only if the theme exists by then. The two paths are
 * independent, so one can be deferred while the other is already applied. A missing attribute
 * reads as -1, which matches no branch and leaves the inflated colour untouched.
 */
package com.prinonor.ievent_remastered.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R.styleable as Styleable
import app.banner.ThemeManager

class CustomTextView : TextView {
    /**
     * Saved background index, read ahead of attribute entry 0 once set.
     */
    private var deferredBackgroundIndex: Int? = null
    /**
     * Saved text-colour index, read ahead of attribute entry 1 once set.
     */
    private var deferredTextColorIndex: Int? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setBackgroundColor(attrs)
        setTextColor(attrs)
    }

    /**
     * Obtains the array even when a deferred index exists, because the elvis only falls back to
     * it; the finally recycles it either way.
     */
    private fun applyColor(attrs: AttributeSet?, mode: Int) {
        val themedColorTypedArray = this.context.theme.obtainStyledAttributes(
            attrs, Styleable.Custom_attr, 0, 0
        )
        try {// mode 0 applies the attribute at index 0 as background, any other mode the one at index 1 as text color
            if (mode == 0) {

                // In this branch the local named textColor holds the background index. Example: 8
                // paints primaryColor; -1 or any value above 9 changes nothing.
                val textColor = deferredBackgroundIndex ?: themedColorTypedArray.getInteger(0, -1)
                when (textColor) {
                    0 -> setBackgroundColor(Color.parseColor(ThemeManager.getCurrentTheme()?.mainBgColor))
                    1 -> setBackgroundColor(Color.parseColor(ThemeManager.getCurrentTheme()?.navigationBgColor))
                    2 -> setBackgroundColor(Color.parseColor(ThemeManager.getCurrentTheme()?.sectionSeprationPrimary))
                    3 -> setBackgroundColor(Color.parseColor(ThemeManager.getCurrentTheme()?.sectionSeprationSecondary))
                    4 -> setBackgroundColor(Color.parseColor(ThemeManager.getCurrentTheme()?.textColorPrimary))
                    5 -> setBackgroundColor(Color.parseColor(ThemeManager.getCurrentTheme()?.textColorSecondary))
                    6 -> setBackgroundColor(Color.parseColor(ThemeManager.getCurrentTheme()?.textColorBg))
                    7 -> setBackgroundColor(Color.parseColor(ThemeManager.getCurrentTheme()?.secondaryColor))
                    8 -> setBackgroundColor(Color.parseColor(ThemeManager.getCurrentTheme()?.primaryColor))
                    9 -> setBackgroundColor(Color.parseColor(ThemeManager.getCurrentTheme()?.textColorBg))
                }
            } else {

                // The local named backgroundColor holds the text-colour index. Example: 4 sets
                // textColorPrimary; 6 and 9 both set textColorBg.
                val backgroundColor = deferredTextColorIndex ?: themedColorTypedArray.getInteger(1, -1)
                when (backgroundColor) {
                    0 -> setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()?.mainBgColor))
                    1 -> setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()?.navigationBgColor))
                    2 -> setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()?.sectionSeprationPrimary))
                    3 -> setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()?.sectionSeprationSecondary))
                    4 -> setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()?.textColorPrimary))
                    5 -> setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()?.textColorSecondary))
                    6 -> setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()?.textColorBg))
                    7 -> setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()?.secondaryColor))
                    8 -> setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()?.primaryColor))
                    9 -> setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()?.textColorBg))
                }
            }
        } finally {
            themedColorTypedArray.recycle()
        }
    }

    /**
     * Public overload by AttributeSet, separate from View's setBackgroundColor(Int), which the
     * when branches call.
     */
    fun setBackgroundColor(attrs: AttributeSet?) {
        if (ThemeManager.getCurrentTheme() != null) {
            applyColor(attrs, 0)
        } else {
            val pendingTypedArray = this.context.theme.obtainStyledAttributes(attrs, Styleable.Custom_attr, 0, 0)
            deferredBackgroundIndex = pendingTypedArray.getInteger(0, -1)
            pendingTypedArray.recycle()
            // The retry passes null attrs and so relies on deferredBackgroundIndex; there is only
            // this one retry.
            android.os.Handler().postDelayed({ applyBackgroundDeferred(this@CustomTextView,null) }, 1000)
        }
    }

    /**
     * Private overload by AttributeSet; the when branches call TextView's setTextColor(Int)
     * instead.
     */
    private fun setTextColor(attrs: AttributeSet?) {
        if (ThemeManager.getCurrentTheme() != null) {
            applyColor(attrs, 1)
        } else {
            val pendingTypedArray = this.context.theme.obtainStyledAttributes(attrs, Styleable.Custom_attr, 0, 0)
            deferredTextColorIndex = pendingTypedArray.getInteger(1, -1)
            pendingTypedArray.recycle()
            // A separate one-second retry for text colour, reading deferredTextColorIndex.
            android.os.Handler().postDelayed({ applyTextColorDeferred(this@CustomTextView,null) }, 1000)
        }
    }

    companion object {
        /**
         * Does nothing if the theme is still absent; the background then keeps its inflated value.
         */
        private fun applyBackgroundDeferred(customTextView: CustomTextView,attrs: AttributeSet?) {
            if (ThemeManager.getCurrentTheme() != null) {
                customTextView.applyColor(attrs, 0)

            }
        }
        private fun applyTextColorDeferred(customTextView: CustomTextView,attrs: AttributeSet?){
            if (ThemeManager.getCurrentTheme()!=null){
                customTextView.applyColor(attrs, 1)
            }
        }
    }

}
