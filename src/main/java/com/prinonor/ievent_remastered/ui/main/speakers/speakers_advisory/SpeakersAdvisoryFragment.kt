/*
 * Hosts a two-page pager for speakers and the advisory board, switched by two buttons. onCreate
 * reads the toolbar title from the arguments, and onCreateView inflates the layout, attaches the
 * presenter, builds the pager adapter and simulates a tap on the first button so the first page
 * starts selected and styled. Each button logs analytics, moves the pager without animation and
 * recolours both buttons from ThemeManager's current theme. If no theme exists yet when the first
 * tab is shown, restyling is retried once after 300 ms.
 */
package com.prinonor.ievent_remastered.ui.main.speakers.speakers_advisory

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.speakers.SpeakersNavigationViewPagerAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import app.binding.SpeakersBinding
import org.greenrobot.eventbus.EventBus
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import app.banner.ThemeManager

class SpeakersAdvisoryFragment : BaseFragment(), SpeakersAdvisoryContract.View {
    lateinit var eventBus: EventBus
    private lateinit var binding: SpeakersBinding
    lateinit var mPresenter: SpeakersAdvisoryContract.Presenter
    private var pagerAdapter: SpeakersNavigationViewPagerAdapter? = null
    var toolbarTitle = ""

    companion object {
        /**
         * Stores the title under the same key that onCreate reads back.
         */
        fun newInstance(toolbarTitle: String): SpeakersAdvisoryFragment {
            val fragment = SpeakersAdvisoryFragment()
            val bundle = Bundle().apply {
                putString("ARG_TOOLBAR_TITLE", toolbarTitle)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The delayed retry can fire after the fragment has been removed, so styling only runs
         * while it is still added.
         */
        private fun runDelayedUpdate(fragment: SpeakersAdvisoryFragment) {
            if (fragment.isAdded) fragment.refreshTabStyles()
        }

        /**
         * Styles and logs first, then jumps to page 0; false turns off the smooth scroll.
         */
        private fun onFirstTabClick(fragment: SpeakersAdvisoryFragment, v: View) {
            fragment.showFirstTab()
            fragment.binding.viewPager.setCurrentItem(0, false)
        }

        private fun onSecondTabClick(fragment: SpeakersAdvisoryFragment, v: View) {
            fragment.showSecondTab()
            fragment.binding.viewPager.setCurrentItem(1, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the key is absent or holds null, the existing title, empty by default, is kept.
        arguments?.let {
            arguments?.let { bundle ->
                toolbarTitle = bundle.getString("ARG_TOOLBAR_TITLE") ?: toolbarTitle
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_speakers_advisory_board, container, false)
        setupPager()
        bindClickListeners()
        return binding.root
    }

    protected fun setupPager() {
        // mPresenter is lateinit and must be assigned before onCreateView, or this access throws
        // UninitializedPropertyAccessException.
        mPresenter.attachView(this)

        pagerAdapter = SpeakersNavigationViewPagerAdapter(childFragmentManager, toolbarTitle)
        binding.viewPager.adapter = pagerAdapter
        // Keeps pages up to two away from the current one alive, so switching between pages 0 and
        // 1 does not recreate either.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.setPagingEnabled(false)
        bindClickListeners()
        // Fires the first button's listener set just above, selecting page 0 and applying its
        // styles on first display.
        binding.btnSpeakers.performClick()
    }

    protected fun bindClickListeners() {
        binding.btnSpeakers.setOnClickListener { v -> onFirstTabClick(this, v) }
        binding.btnAdvisoryBoard.setOnClickListener { v -> onSecondTabClick(this, v) }
    }

    /**
     * The view counts as active only while the fragment is added to its activity.
     */
    override fun isActive() = isAdded

    /**
     * Selected look for the advisory board button: white text on a right-rounded drawable tinted
     * in the primary colour, while the speakers button gets a grey left-rounded shape with a
     * 1-pixel primary-colour stroke, a mainBgColor fill and textColorPrimary text.
     */
    private fun showSecondTab() {
        AnalyticsTracker.trackView(AnalyticsEvents.speakersCategory, AnalyticsEvents.secondTabView)
        AnalyticsTracker.trackClick(AnalyticsEvents.speakersCategory, AnalyticsEvents.secondTabClick)
        // Analytics are already logged at this point; unlike showFirstTab, no delayed retry is
        // scheduled when the theme is missing.
        if (ThemeManager.getCurrentTheme() == null) return
        binding.btnAdvisoryBoard.setTextColor(ContextCompat.getColor(activity, R.color.white))
        binding.btnSpeakers.setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.textColorPrimary))
        binding.btnSpeakers.setBackgroundResource(R.drawable.button_bg_grey_left_radius)
        run {
            // The cast requires the background just set to inflate as a GradientDrawable;
            // otherwise a ClassCastException is thrown.
            val border = binding.btnSpeakers.background as GradientDrawable
            border.setStroke(1, Color.parseColor(ThemeManager.getCurrentTheme()!!.primaryColor))
            border.setColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.mainBgColor))
        }
        var drawable: Drawable = AppCompatResources.getDrawable(activity, R.drawable.button_bg_orange_right_radius)!!
        // Wrapping lets DrawableCompat.setTint take effect on every API level the support library
        // covers.
        drawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(drawable, Color.parseColor(ThemeManager.getCurrentTheme()!!.primaryColor))
        binding.btnAdvisoryBoard.background = drawable
    }

    private fun showFirstTab() {
        AnalyticsTracker.trackClick(AnalyticsEvents.speakersCategory, AnalyticsEvents.firstTabClick)
        AnalyticsTracker.trackView(AnalyticsEvents.speakersCategory, AnalyticsEvents.firstTabView)
        if (ThemeManager.getCurrentTheme() == null) {
            // A Handler built without a Looper uses the calling thread's looper, so the single
            // retry runs on the UI thread 300 ms later.
            Handler().postDelayed({ runDelayedUpdate(this@SpeakersAdvisoryFragment) }, 300)
        } else {
            refreshTabStyles()
        }
    }

    /**
     * Mirror of showSecondTab's styling with the roles swapped, and a silent no-op while no theme
     * is available.
     */
    private fun refreshTabStyles() {
        if (ThemeManager.getCurrentTheme() != null) {
            binding.btnSpeakers.setTextColor(ContextCompat.getColor(activity, R.color.white))
            // Color.parseColor throws IllegalArgumentException if a theme colour string cannot be
            // parsed.
            binding.btnAdvisoryBoard.setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.textColorPrimary))
            binding.btnAdvisoryBoard.setBackgroundResource(R.drawable.button_bg_grey_right_radius)
            run {
                val border = binding.btnAdvisoryBoard.background as GradientDrawable
                border.setStroke(1, Color.parseColor(ThemeManager.getCurrentTheme()!!.primaryColor))
                border.setColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.mainBgColor))
            }
            var drawable0: Drawable = AppCompatResources.getDrawable(activity, R.drawable.button_bg_orange_left_radius)!!
            drawable0 = DrawableCompat.wrap(drawable0)
            DrawableCompat.setTint(drawable0, Color.parseColor(ThemeManager.getCurrentTheme()!!.primaryColor))
            binding.btnSpeakers.background = drawable0
        }
    }
}
