/*
 * Checks that the app's custom views colour themselves from the process-wide
 * ThemeManager.currentTheme. The attribute sets are built in code and name the Theme field that
 * each view reads. One test sets the theme before the views are created. The other sets it just
 * after and advances the main looper one second so that the deferred retry can apply it. The theme
 * found at construction is put back after each test.
 */
package com.prinonor.ievent_remastered.customviews

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import app.banner.ThemeManager
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.models.Theme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every colour is distinct, so each assertion shows which field a view picked.
     */
    private val theme = Theme(primaryColor = "#112233", secondaryColor = "#445566", textColorPrimary = "#778899",
        navigationBgColor = "#AA0000", mainBgColor = "#00BB00")
    /**
     * Read when JUnit builds the test instance, before any test changes the theme.
     */
    private val before = ThemeManager.currentTheme

    /** The theme is process-wide: this partial one must not reach the next test's screens. */
    @After fun restore() { ThemeManager.currentTheme = before }
    /**
     * The attribute values are Theme field names, not colours; customTextColor is added only when
     * given.
     */
    private fun attrs(background: String, text: String? = null) = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.customBackground, background)
        .apply { text?.let { addAttribute(R.attr.customTextColor, it) } }.build()

    // The app's attributes pick a field of ThemeManager.currentTheme for each view's colour.
    @Test
    fun viewsTakeTheThemeColours() {
        ThemeManager.currentTheme = theme
        val text = CustomTextView(context, attrs("navigationBgColor", "textColorPrimary"))
        assertEquals(Color.parseColor("#AA0000"), (text.background as ColorDrawable).color)
        assertEquals(Color.parseColor("#778899"), text.currentTextColor)
        val layout = CustomConstraintLayout(context, attrs("primaryColor"))
        assertEquals(Color.parseColor("#112233"), (layout.background as ColorDrawable).color)
        val view = CustomView(context, attrs("secondaryColor"))
        assertEquals(Color.parseColor("#445566"), (view.background as ColorDrawable).color)
        val image = CustomImageView(context, attrs("mainBgColor"))
        // Image views get an SRC_ATOP colour filter, not a background.
        assertEquals(PorterDuffColorFilter(Color.parseColor("#00BB00"), PorterDuff.Mode.SRC_ATOP), image.colorFilter)
    }

    // A theme that arrives within a second of inflation is applied by the one deferred retry.
    @Test
    fun themeLoadedLaterIsAppliedByTheRetry() {
        // No theme at construction, so the view cannot colour itself yet.
        ThemeManager.currentTheme = null
        val layout = CustomConstraintLayout(context, attrs("navigationBgColor"))
        ThemeManager.currentTheme = theme
        // Advances the looper clock by one second, running tasks posted with delays up to that.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(Color.parseColor("#AA0000"), (layout.background as ColorDrawable).color)
    }
}
