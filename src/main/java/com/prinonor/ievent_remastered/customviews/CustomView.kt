/*
 * Plain View whose background is painted from the current theme, using an integer index taken from
 * the first entry of its custom attribute array. If the theme is ready at construction, it paints
 * at once. Otherwise it saves the index and posts one retry a second later, which paints only if
 * the theme is present by then. The saved index overrides the attribute array on later calls.
 */
package com.prinonor.ievent_remastered.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R.styleable as Styleable
import app.banner.ThemeManager

class CustomView : View {
    /**
     * Null until the theme is missing at construction; set once, it replaces the attribute lookup.
     */
    private var deferredColorIndex: Int? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Despite its name, setColorFilter here sets the background colour, not a filter.
        setColorFilter(attrs)
    }

    private fun setColor(attrs: AttributeSet?) {
        val themedColorTypedArray = this.context.theme.obtainStyledAttributes(
            attrs, Styleable.Custom_attr, 0, 0
        )
        try {
            // A missing attribute defaults to 0, the main background. There is no else branch, so
            // values outside 0..9 leave the background unchanged.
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
            }
        } finally {
            themedColorTypedArray.recycle()
        }
    }

    fun setColorFilter(attrs: AttributeSet?) {
        //Accessing Theme Status
        if (ThemeManager.getCurrentTheme() != null) {
            setColor(attrs)
        } else {
            val pendingTypedArray = this.context.theme.obtainStyledAttributes(attrs, Styleable.Custom_attr, 0, 0)
            deferredColorIndex = pendingTypedArray.getInt(0, 0)
            pendingTypedArray.recycle()
            // The retry passes null attrs and relies on deferredColorIndex; it is not repeated if
            // the theme is still missing.
            android.os.Handler().postDelayed({ applyColorDeferred(this@CustomView,null) }, 1000)
        }
    }

    companion object {
        private fun applyColorDeferred(customView: CustomView,attrs: AttributeSet?){
            if (ThemeManager.getCurrentTheme() != null){
                customView.setColor(attrs = attrs)
            }
        }
    }
}
