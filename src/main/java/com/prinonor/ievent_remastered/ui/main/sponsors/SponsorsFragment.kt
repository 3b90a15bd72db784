/*
 * Shows sponsor categories as a single-column list of category rows, each row holding its own
 * sponsor grid. onCreateView inflates the layout, then initPresenter tracks the view, attaches
 * this fragment to mPresenter, wires the retry button and calls start. The presenter answers
 * through showProgress, showSponsorCategories, showEmptyState or showError. A sponsor tap comes
 * back through openSponsorDetail, which swaps in the detail fragment along with the title held in
 * the companion object. mPresenter and appExecutors are lateinit and must be assigned before
 * onCreateView runs.
 */
package com.prinonor.ievent_remastered.ui.main.sponsors

import executors.AppExecutors
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import app.banner.NetworkUtils
import app.banner.ThemeManager
import app.binding.SponsorsBindingBase
import app.notify.FragmentNavigator
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.SponsorCategoryItem
import com.prinonor.ievent_remastered.models.SponsorsItem
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.sponsors.detail.SponsorsDetailFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import org.greenrobot.eventbus.EventBus
import java.util.UUID

class SponsorsFragment : BaseFragment(), SponsorsContract.View {

    private lateinit var binding: SponsorsBindingBase

    lateinit var eventBus: EventBus

    companion object{

        /**
         * Because this is held in the companion object, every instance shares it, and the last
         * newInstance or setTitle call decides the title passed to the detail screen.
         */
        private var sponsorTitle: String? = null

        fun newInstance(title: String):SponsorsFragment {
            val fragment = SponsorsFragment()
            setTitle(title)
            return fragment
        }

        fun setTitle(title: String?){
            sponsorTitle = title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        val rootView: View
        // The binding must exist before initPresenter runs, because setupClickListeners and the
        // presenter's first showProgress call both use it.
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_sponsors, container,false)
        initPresenter()

        rootView = binding.root.getRootView()

        // set the theme colors at run time
        val theme = ThemeManager.getCurrentTheme()
        // The background color comes from the current theme's mainBgColor string, parsed by
        // Color.parseColor.
        rootView.setBackgroundColor(Color.parseColor(theme?.mainBgColor))

        return binding.root
    }

    override fun showError() {
        binding.errorLayout.root.visibility = View.VISIBLE
        binding.errorLayout.retryButton.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        binding.noRecordFound.visibility = View.VISIBLE
        binding.noRecordFound.text = "No sponsor available"
    }

    override fun showProgress(show: kotlin.Boolean) {
        if (show) {
            // The progress view signals loading. INVISIBLE keeps its layout space,
            // so the toolbar does not shift.
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.INVISIBLE
        }
    }

    override fun isActive(): kotlin.Boolean {
        return isAdded
    }

    override fun showSponsorCategories(sponsorCategory: MutableList<SponsorCategoryItem>?) {
        // Clearing the empty and error views first lets a retry that now succeeds hide an earlier
        // message.
        binding.noRecordFound.visibility = View.GONE
        binding.errorLayout.root.visibility = View.GONE
        // The adapter is replaced only for a non-empty list, and for null or empty input the
        // existing list stays as it is. The !! holds because a size above zero means the list is
        // non-null.
        if((sponsorCategory?.size ?: 0) > 0){
            adapter = SponsorsParentAdapter(sponsorCategory!!, appExecutors, mPresenter, mBaseActivity, null)
            binding.sponsorsList.layoutManager = GridLayoutManager(mBaseActivity, 1)
            binding.sponsorsList.adapter = adapter
        }

        // Sends the analytics event
        val uniqueID = UUID.randomUUID().toString()
        val event: kotlin.String = "45"
        val type = "general"
        val os: kotlin.String = "android"
        // Gets the net work type of the device
        val networkType: kotlin.String? = NetworkUtils. getUUID (mBaseActivity)
        val context: kotlin.String = "sponsor_v"

        // This event is built and sent on every call, even when the category list was null or
        // empty.
        val analytics = Analytics(uniqueID, event, type, os, networkType, context)
        mPresenter.sendAnalytics(analytics)
    }

    lateinit var mPresenter: SponsorsContract.Presenter
    lateinit var adapter: SponsorsParentAdapter
    lateinit var appExecutors: AppExecutors


    /**
     * Order matters: attachView must run before start, because start calls back into the view
     * straight away with showProgress(true).
     */
    fun initPresenter() {
        AnalyticsTracker.trackView(AnalyticsEvents.sponsorsCategory(), AnalyticsEvents.sponsorsViewed())

        mPresenter.attachView (this)

        setupClickListeners ()

        mPresenter.start()
    }


    fun setupClickListeners() {
        // Retry hides the error layout and calls start again, which shows the progress bar and
        // repeats the fetch. A further failure brings the error layout back.
        binding.errorLayout.retryButton.setOnClickListener {
            binding.errorLayout.root.visibility = View.GONE
            mPresenter.start()
        }
    }

    /**
     * Logs the click, then replaces the content of fullframeLayout with the detail fragment for
     * the chosen sponsor. The transaction is tagged sponsorDetail and uses slide animations for
     * entering and leaving.
     */
    override fun openSponsorDetail(sponsorCategoryItem: SponsorsItem) {
        AnalyticsTracker.trackClick(AnalyticsEvents.sponsorsCategory(), AnalyticsEvents.sponsorSelected())
        FragmentNavigator.replaceFragment(mBaseActivity,
            SponsorsDetailFragment.newInstance(sponsorCategoryItem, sponsorTitle),
            R.id.fullframeLayout,
            true,
            "sponsorDetail",
            R.anim.in_from_right_fast, R.anim.out_to_right_fast,
            R.anim.in_from_left_fast, R.anim.out_to_right_fast, false)
    }
}
