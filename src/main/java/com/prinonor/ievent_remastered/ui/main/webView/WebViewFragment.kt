/*
 * Shows a URL in a full-screen WebView with a toolbar, progress bar and error text, and reports
 * opens, closes and hotel page loads as analytics. newInstance packs the URL, title and origin
 * flags into arguments, onCreate reads them back, onCreateView inflates the binding and locks the
 * drawer, and onViewCreated configures and loads the WebView. The eventBus and mPresenter fields
 * are lateinit and must be assigned before onAttach and onViewCreated respectively.
 * MyWebViewClient drives the progress and error views and shares the redirecting flag with the
 * fragment, so in-page navigations skip the spinner reset.
 */
package com.prinonor.ievent_remastered.ui.main.webView

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.prinonor.ievent_remastered.events.CloseSpinnerEvent
import com.prinonor.ievent_remastered.events.ShouldShowBottomBannerEvent
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.DrawerLocker

import java.util.UUID

import org.greenrobot.eventbus.EventBus

import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker

import app.banner.NetworkUtils
import app.banner.ViewClickGuard

import app.binding.WebViewToolbarBinding as FragmentWebViewBinding

class WebViewFragment : BaseFragment(), WebViewContract.View {
    
    // region override fun
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the injected eventBus, so it must be assigned before the fragment attaches, or this
        // throws UninitializedPropertyAccessException.
        eventBus.post(CloseSpinnerEvent())
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // get data from fragment arguments
        arguments?.run {
            // The !! throws NullPointerException when the bundle has no URL, so a URL argument is
            // a precondition.
            loadUrl = getString(loadUrlKey)!!
            title = getString(titleKey)
            // newInstance never writes disableToolbarKey, so through that path getBoolean falls
            // back to false and the toolbar stays visible.
            disableToolbar = getBoolean(disableToolbarKey)
            fromHotelMap = getBoolean(isFromHotelMapKey)
            fromHotelWebsite = getBoolean(isFromHotelWebsiteKey)
            openBannerAd = getBoolean(isOpenBannerAdKey)
            fromSponsorWebsite = getBoolean(isFromSponsorWebsiteKey)
        }
        
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // The binding is assigned here and read later by setupWebView, setupToolbar and the
        // MyWebViewClient callbacks.
        binding = DataBindingUtil.inflate<FragmentWebViewBinding>(
            inflater,
            com.ieventapp.ireoc_annualmembershipmeeting_2021.R.layout.fragment_web_view,
            container,
            false
        )
        
        // lock drawer
        if (activity is DrawerLocker) {
            (activity as DrawerLocker).setDrawerLocked(true)
        }
        
        return binding.root
    }
    
    override fun onDestroyView() {
        // unlock drawer
        if (activity is DrawerLocker) {
            (activity as DrawerLocker).setDrawerLocked(false)
        }
        // Unlocks before super.onDestroyView(), undoing the lock taken in onCreateView.
        super.onDestroyView()
    }
    
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate has read the arguments, which setupWebView needs for loadUrl, title
        // and the flags.
        setupWebView()
    }
    // endregion override fun
    
    // region variables
    lateinit var mPresenter: WebViewContract.Presenter
    
    /**
     * Only onAttach posts to this injected bus; the banner events below go to
     * EventBus.getDefault() instead.
     */
    lateinit var eventBus: EventBus
    private lateinit var binding: FragmentWebViewBinding
    private var loadUrl = ""
    private var title: String? = null
    private var disableToolbar = false
    private var fromHotelMap: Boolean = false
    private var fromHotelWebsite: Boolean = false
    private var fromSponsorWebsite: Boolean = false
    private var openBannerAd: Boolean = false
    /**
     * Set true by shouldOverrideUrlLoading and cleared by onPageStarted, so it marks a load
     * started by a link inside the page.
     */
    private var redirecting = false
    /**
     * These keys are instance vals; newInstance can read them only because its bundle code runs
     * inside apply on the new fragment, and onCreate reads the same names back.
     */
    val loadUrlKey = "load_url"
    val titleKey = "title"
    val disableToolbarKey = "disable_toolbar"
    val isFromHotelMapKey = "is_from_hotel_map"
    val isFromHotelWebsiteKey = "is_from_hotel_website"
    val isFromSponsorWebsiteKey = "is_from_sponsor_website"
    val isOpenBannerAdKey = "is_open_banner_ad"
    // endregion variables
    
    // region getter and setter
    fun isRedirecting() = redirecting
    /**
     * MyWebViewClient flips the flag through this around each in-page navigation.
     */
    fun setRedirecting(redirecting: Boolean) {
        this.redirecting = redirecting
    }
    // endregion getter and setter
    
    // region setup fun
    protected fun setupWebView() {
        // hide bottom banner and track the view
        if (openBannerAd) EventBus.getDefault().post(ShouldShowBottomBannerEvent(false))
        // Only the sponsor and hotel website origins log an open event; the hotel map origin does
        // not.
        if (fromSponsorWebsite || fromHotelWebsite) {
            AnalyticsTracker.trackView(
                AnalyticsEvents.webViewScreen(),
                AnalyticsEvents.webViewOpen()
            )
        }
        
        // Attaching calls the presenter's start(), so mPresenter must already be assigned here.
        mPresenter.attachView(this)
        
        // Hiding the toolbar layout does not skip setupToolbar, which still sets its title and
        // click listener.
        if (disableToolbar) binding.toolbarLayout.root.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        setupToolbar()
        
        binding.webview.settings.apply {
            this.javaScriptEnabled = true // allow JS
            this.loadWithOverviewMode = true
            this.domStorageEnabled = true
            // LOAD_NO_CACHE sends every load to the network instead of the WebView cache.
            this.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        binding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Installed before loadUrl so the first load already reports through MyWebViewClient.
        binding.webview.webViewClient = MyWebViewClient()
        binding.webview.loadUrl(loadUrl)
    }
    
    /**
     * The fragment counts as active only while it is added to an activity.
     */
    override fun isActive() = isAdded

    fun setupToolbar() {
        binding.toolbarLayout.titleText.text = title
        binding.toolbarLayout.backButton.setOnClickListener {
            // Clicks that ViewClickGuard rejects do nothing, so none of the back, tracking or
            // banner steps run.
            if (ViewClickGuard.isClickAllowed(it)) {
                // Navigation back happens first, then the close event is tracked and, for
                // banner-opened pages, the bottom banner is shown again.
                mBaseActivity.onBackPressed()
                
                AnalyticsTracker.trackView(
                    AnalyticsEvents.webViewScreen(),
                    AnalyticsEvents.webViewClose()
                )
                // if opened from bottom banner, reopen bottom banner
                if (openBannerAd) EventBus.getDefault().post(ShouldShowBottomBannerEvent(true))
            }
        }
    }
    // endregion setup fun
    
    // region companion object
    companion object {
        /**
         * Every parameter lands in the arguments bundle that onCreate reads; isBottomBanner is
         * stored under isOpenBannerAdKey and becomes openBannerAd.
         */
        fun newInstance(
            loadUrl: String,
            title: String,
            isFromHotelMap: Boolean,
            isFromHotelWebsite: Boolean,
            isBottomBanner: Boolean,
            isFromSponsorWebsite: Boolean
        ): WebViewFragment {
            return WebViewFragment().apply {
                arguments = (Bundle().apply {
                    putString(loadUrlKey, loadUrl)
                    putString(titleKey, title)
                    putBoolean(isFromHotelMapKey, isFromHotelMap)
                    putBoolean(isFromHotelWebsiteKey, isFromHotelWebsite)
                    putBoolean(isOpenBannerAdKey, isBottomBanner)
                    putBoolean(isFromSponsorWebsiteKey, isFromSponsorWebsite)
                })
            }
        }
    }
    // endregion companion object
    
    // region inner class
    inner class MyWebViewClient : WebViewClient() {
        /**
         * Keeps link navigations inside this WebView: it flags the next page start as a redirect,
         * loads the URL itself and returns true so the system does not handle it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            setRedirecting(true)
            view.loadUrl(url)
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // For example, tapping a link sets the flag in shouldOverrideUrlLoading, so this call
            // leaves the error text and spinner as they are and clears the flag; the first loadUrl
            // from setupWebView never set it.
            if (!isRedirecting()) {
                binding.noRecordFound.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE
            }
            setRedirecting(false)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // onPageStarted already cleared the flag, so this is skipped only if another override
            // happened in between; otherwise the spinner hides and hotel analytics go out on each
            // finished page.
            if (!isRedirecting()) {
                binding.progressBar.visibility = View.GONE
                if (fromHotelMap || fromHotelWebsite) {
                    // A fresh random id per finished load, so each page in a hotel visit yields a
                    // separate Analytics record.
                    val eventID = UUID.randomUUID().toString()
                    val terminal = "android"
                    val eventType = "general"
                    val erpEventId = "45"
                    val networkStatus = NetworkUtils.getUUID(mBaseActivity)
                    var from = ""
                    // When both hotel flags are set, the map check runs last and "hotel_amv" wins.
                    if (fromHotelWebsite) from = "hotel_wv"
                    if (fromHotelMap) from = "hotel_amv"

                    val analytics = Analytics(eventID, erpEventId, eventType, terminal, networkStatus, from)
                    mPresenter.sendAnalytics(analytics)
                }
            }
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            // The message with the failing URL goes into the noRecordFound text; the progress bar
            // is left as it is here.
            Log.e("webView Error", "Error: $description")
            binding.noRecordFound.text =
                "The webpage at $failingUrl could not be loaded at this time. Please try again later."
            binding.noRecordFound.visibility = View.VISIBLE
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // Maps the primary SSL error to a short user message; any other code gets the generic
            // text.
            val errorMessage = when (error.primaryError) {
                SslError.SSL_NOTYETVALID -> "The certificate is not yet valid."
                SslError.SSL_EXPIRED -> "The certificate has expired."
                SslError.SSL_IDMISMATCH -> "The certificate Hostname mismatch."
                SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted."
                else -> "SSL Certificate error."
            }
            // Cancelling refuses the connection, so the page is never shown inside this WebView.
            handler.cancel()
            
            // Skipped when the fragment is no longer added, since the toast and startActivity need
            // the host activity.
            if (isAdded) {
                Toast.makeText(mBaseActivity, errorMessage, Toast.LENGTH_SHORT).show()
                // The page is handed to an external app via ACTION_VIEW, then this fragment is
                // popped with onBackPressed.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(view.url))
                startActivity(intent)
                mBaseActivity?.onBackPressed()
            }

        }
    }
    // endregion inner class
    
}
