/*
 * ImageView that tints its drawable with a theme colour, chosen by an integer index from the first
 * entry of its custom attribute array. If the theme is loaded at construction, the tint is applied
 * at once. Otherwise the index is saved and one retry is posted a second later, which tints only
 * if the theme has appeared by then. Once saved, the index overrides the attribute array.
 */
package com.prinonor.ievent_remastered.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R.styleable as Styleable
import app.banner.ThemeManager

class CustomImageView : ImageView {
    /**
     * Set only when the theme is absent at construction; it wins over the attribute value in
     * setColor.
     */
    private var deferredColorIndex: Int? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setColorFilter(attrs)
    }

    private fun applyColorFilter(color: Int) {
        // SRC_ATOP draws the colour only over the image's non-transparent pixels, so the shape is
        // kept.
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
    private fun setColor(attrs: AttributeSet?) {
        val themedColorTypedArray = this.context.theme.obtainStyledAttributes(
            attrs, Styleable.Custom_attr, 0, 0
        )
        try {
            val textColor = deferredColorIndex ?: themedColorTypedArray.getInt(0, 0)
            // There is no else branch: an index outside 0..9 leaves any existing filter unchanged.
            // Example: 5 tints with textColorSecondary.
            when (textColor) {
                0 -> applyColorFilter(Color.parseColor(ThemeManager.getCurrentTheme()?.mainBgColor))
                1 -> applyColorFilter(Color.parseColor(ThemeManager.getCurrentTheme()?.navigationBgColor))
                2 -> applyColorFilter(Color.parseColor(ThemeManager.getCurrentTheme()?.sectionSeprationPrimary))
                3 -> applyColorFilter(Color.parseColor(ThemeManager.getCurrentTheme()?.sectionSeprationSecondary))
                4 -> applyColorFilter(Color.parseColor(ThemeManager.getCurrentTheme()?.textColorPrimary))
                5 -> applyColorFilter(Color.parseColor(ThemeManager.getCurrentTheme()?.textColorSecondary))
                6 -> applyColorFilter(Color.parseColor(ThemeManager.getCurrentTheme()?.textColorBg))
                7 -> applyColorFilter(Color.parseColor(ThemeManager.getCurrentTheme()?.secondaryColor))
                8 -> applyColorFilter(Color.parseColor(ThemeManager.getCurrentTheme()?.primaryColor))
                9 -> applyColorFilter(Color.parseColor(ThemeManager.getCurrentTheme()?.textColorBg))
            }
        } finally {
            themedColorTypedArray.recycle()
        }
    }

    /**
     * Public overload taking attrs; the deferred path stores the index and posts the retry with
     * null attrs, relying on deferredColorIndex.
     */
    fun setColorFilter(attrs: AttributeSet?) {
        //Accessing Theme Status
        if (ThemeManager.getCurrentTheme() != null) {
            setColor(attrs)
        } else {
            val pendingTypedArray = this.context.theme.obtainStyledAttributes(attrs, Styleable.Custom_attr, 0, 0)
            deferredColorIndex = pendingTypedArray.getInt(0, 0)
            pendingTypedArray.recycle()
            android.os.Handler().postDelayed({ applyColorDeferred(this@CustomImageView,null) }, 1000)
        }
    }

    companion object {
        private fun applyColorDeferred(customImageView: CustomImageView,attrs: AttributeSet?){
            if (ThemeManager.getCurrentTheme() != null){
                customImageView.setColor(attrs = attrs)
            }
        }
    }


}
