/*
 * Shows one sponsor's detail screen, with the sponsor and toolbar title passed in as fragment
 * arguments. The content is filled in by a delayed setup step, not during view creation. That step
 * binds the toolbar, loads the logo and description, lists the websites through WebsiteListAdapter
 * and attaches the presenter, then sends a screen analytics record. A tapped website goes from the
 * adapter to the presenter and back into showWebsite, which sets up the WebViewFragment and swaps
 * it in. The navigation drawer stays locked from view creation until the view is destroyed.
 */
package com.prinonor.ievent_remastered.ui.main.sponsors.detail

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.MyCustomStringModel
import com.prinonor.ievent_remastered.models.SponsorsItem
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.DrawerLocker
import com.prinonor.ievent_remastered.ui.main.webView.WebViewFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import executors.AppExecutors
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import app.binding.SponsorDetailBinding
import app.notify.FragmentNavigator
import image.glide.ImageFetcher
import org.greenrobot.eventbus.EventBus
import java.util.UUID
import javax.inject.Inject
import app.banner.NetworkUtils

class SponsorsDetailFragment : BaseFragment(), SponsorsDetailContract.View {

    /**
     * Null when the fragment was built without the "sponsor_item" argument; setupContent then
     * shows only the no-record view.
     */
    private var sponsorItem : SponsorsItem? = null
    private lateinit var binding: SponsorDetailBinding

    lateinit var mPresenter: SponsorsDetailContract.Presenter

    lateinit var appExecutors : AppExecutors
    lateinit var adapter: WebsiteListAdapter
    lateinit var webViewFragment: WebViewFragment
    var toolbarTitle: String? = null
    /**
     * Bound to the main looper, so setupContent runs on the UI thread, where the binding's views
     * may be touched.
     */
    private val setupHandler = Handler(Looper.getMainLooper())
    private val setupRunnable = Runnable { setupContent() }

    companion object {
        /**
         * The argument keys written here must match those read back in onCreate, or the sponsor and
         * title come back null.
         */
        fun newInstance(
            sponsorItem: SponsorsItem, toolbarTitle: String?
        ) = SponsorsDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("sponsor_item", sponsorItem)
                putString("ARG_TOOLBAR_TITLE", toolbarTitle)
            }
        }
    }

    @Inject lateinit var eventBus: EventBus

    override fun onCreate(savedInstanceState : Bundle?){
        super.onCreate(savedInstanceState)
        arguments?.let {
            sponsorItem = it.getParcelable("sponsor_item")
            toolbarTitle = it.getString("ARG_TOOLBAR_TITLE")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<SponsorDetailBinding>(inflater,
            R.layout.fragment_sponsors_detail, container, false)
        (activity as DrawerLocker).setDrawerLocked(true)
        // Setup is deferred by 300 ms, so the view is returned empty and filled in afterwards.
        setupHandler.postDelayed(setupRunnable, 300)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the pending runnable first stops setupContent from touching a torn-down view,
        // for example when the user leaves within the 300 ms.
        setupHandler.removeCallbacks(setupRunnable)
        (activity as DrawerLocker).setDrawerLocked(false)
        super.onDestroyView()
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view,savedInstanceState)
    }

    fun setupContent() {
        AnalyticsTracker.trackView(AnalyticsEvents.sponsorDetailScreen(), AnalyticsEvents.screenViewEvent())

        // The toolbar, header, websites and presenter attachment all need the sponsor. Without it
        // only the no-record view appears and the presenter stays unattached.
        if (sponsorItem != null) {
            bindToolbar()
            initEmptyState()

            populateHeader()
            setupWebsites()
            mPresenter.attachView(this)
            mPresenter.start()

        } else {
            binding.noRecordFound.visibility = View.VISIBLE
        }

        // Runs in both branches. sendAnalytics never uses the view, so it works even when
        // attachView was skipped. Each setup run makes a fresh random id.
        val uniqueID = UUID.randomUUID().toString()
        val networkInfo = NetworkUtils.getUUID(mBaseActivity)
        val analytics = Analytics(
            uniqueID,
            "45",
            "general",
            "android",
            networkInfo,
            "sponsor_dv"
        )
        mPresenter.sendAnalytics(analytics)
    }

    private fun setupWebsites() {
        if (sponsorItem != null) {
            // A missing or empty website list leaves the RecyclerView with no adapter, so no rows
            // appear.
            if (sponsorItem!!.website != null && sponsorItem!!.website!!.size > 0) {

                val websiteList = mutableListOf<MyCustomStringModel>()
                for(site in sponsorItem?.website!!) {
                    websiteList.add(MyCustomStringModel(site))
                }

                adapter = WebsiteListAdapter(websiteList, appExecutors, mPresenter, mBaseActivity, null)

                // A span count of 1 makes the grid a single column.
                binding.rvSponsorWebsite.layoutManager = GridLayoutManager(mBaseActivity, 1)
                binding.rvSponsorWebsite.adapter = adapter
            }
        }
    }

    private fun populateHeader() {
        val sponsor = sponsorItem

        // Loading is skipped when there is no large logo name. The gallery drawable is passed for
        // both image slots.
        sponsor?.largeLogoName?.let {
            ImageFetcher.loadInto(mBaseActivity,
                it, binding.imgSponsor,
                R.drawable.gallery,
                R.drawable.gallery)
        }

        // TextUtils.isEmpty treats null and "" alike, so the about group is hidden in both cases.
        if (!TextUtils.isEmpty(sponsor?.description)) {
            binding.groupAbout.visibility = View.VISIBLE
            binding.tvSponsorAbout.text =
                "" + requireContext().getString(R.string.about) + " " + sponsor?.name
            binding.tvSponsorDesc.text = sponsor?.description
        } else {
            binding.groupAbout.visibility = View.GONE
        }
    }

    override fun showWebsite(address : String?) {
        // A null address is ignored, so nothing opens.
        if (address != null) {
            val bundle = Bundle()
            bundle.putString(webViewFragment.loadUrlKey, address)
            bundle.putString(webViewFragment.titleKey, toolbarTitle)
            bundle.putBoolean(webViewFragment.isFromHotelMapKey, false)
            bundle.putBoolean(webViewFragment.isFromHotelWebsiteKey, false)
            bundle.putBoolean(webViewFragment.isFromSponsorWebsiteKey, false)
            bundle.putBoolean(webViewFragment.isOpenBannerAdKey, false)
            // The same WebViewFragment instance serves every tap, and its arguments are replaced
            // before each navigation.
            webViewFragment.arguments = bundle

            FragmentNavigator.replaceFragment(mBaseActivity,
                webViewFragment,
                R.id.fullframeLayout, true, "webView",
                R.anim.in_from_right_fast,
                R.anim.out_to_right_fast,
                R.anim.in_from_left_fast,
                R.anim.out_to_right_fast,
                false
            )
        }
    }

    /**
     * Active only while the fragment is added to its activity.
     */
    override fun isActive() = isAdded

    private fun initEmptyState() {
    }

    fun bindToolbar() {
        binding.toolbarLayout.titleText.text = toolbarTitle

        // The back press is handled first, and the back click is tracked after it.
        binding.toolbarLayout.backButton.setOnClickListener {
            mBaseActivity.handleBackPress()
            AnalyticsTracker.trackClick(AnalyticsEvents.sponsorDetailScreen(), AnalyticsEvents.backClickEvent())
        }
    }
}
