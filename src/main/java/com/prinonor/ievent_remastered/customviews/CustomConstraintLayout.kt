/*
 * ConstraintLayout that paints its background from the current theme, picking the colour by an
 * integer index read from the first entry of its custom attribute array. When the theme is already
 * loaded, the colour is applied during construction. Otherwise the index is stored and a single
 * retry is posted to the current thread's looper one second later. The retry applies the colour
 * only if the theme exists by then, and nothing retries again if it still does not. Once the
 * stored index is set, it takes precedence over the attribute array on every later call.
 */
package com.prinonor.ievent_remastered.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R.styleable as Styleable
import app.banner.ThemeManager

class CustomConstraintLayout : ConstraintLayout {
    val attrs: AttributeSet?
    val defStyleAttr: Int
    /**
     * Null until the theme is found missing at construction; from then on it is read in setColor
     * ahead of the attribute array.
     */
    private var deferredColorIndex: Int? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        setBackgroundColor(this.attrs)
    }

    fun setBackgroundColor(attrs: AttributeSet?) {
        //Accessing Theme Status
        if (ThemeManager.getCurrentTheme() != null) {
            setColor(attrs)
        } else {
            val pendingTypedArray = this.context.theme.obtainStyledAttributes(attrs, Styleable.Custom_attr, 0, 0)
            deferredColorIndex = pendingTypedArray.getInt(0, 0)
            pendingTypedArray.recycle()
            // The retry passes null attrs, so it depends entirely on deferredColorIndex; the
            // posted lambda keeps this view referenced for that second.
            android.os.Handler().postDelayed({ applyColorDeferred(this@CustomConstraintLayout,null) }, 1000)

        }
    }

    private fun setColor(attrs: AttributeSet?) {
        val themedColorTypedArray = this.context.theme.obtainStyledAttributes(
            attrs, Styleable.Custom_attr, 0, 0
        )
        try {
            // Missing attribute defaults to 0, the main background. Example: 2 gives
            // sectionSeprationPrimary; 6 and 9 both give textColorBg; any value outside 0..9 gives
            // white.
            val textColor = deferredColorIndex ?: themedColorTypedArray.getInt(0, 0)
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
                else -> setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        } finally {
            themedColorTypedArray.recycle()
        }
    }

    companion object {
        private fun applyColorDeferred(customConstraintLayout: CustomConstraintLayout,attrs: AttributeSet?){
            if (ThemeManager.getCurrentTheme() != null){
                customConstraintLayout.setColor(attrs = attrs)
            }
        }
    }

}
