/*
 * Shows a page-over advertisement image read from the fragment arguments, with a close button and
 * an image that opens the ad link in a web view. Creating the view binds the ad and logs an
 * impression twice: once to AnalyticsTracker and once to the presenter through sendAdAnalytics. It
 * may also schedule an auto-dismiss on the shared handler. Tapping the image logs a click,
 * replaces the main content with a WebViewFragment and dismisses; the close button dismisses and
 * logs a close. The presenter and event bus are lateinit and must be assigned before onCreateView
 * runs.
 */
package com.prinonor.ievent_remastered.ui.main.dialog

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import app.banner.NetworkUtils
import app.binding.ImageDialogBinding
import app.notify.FragmentNavigator
import com.prinonor.ievent_remastered.events.ShowPageOverEvent
import image.glide.ImageFetcher
import com.prinonor.ievent_remastered.models.Advertisements
import com.prinonor.ievent_remastered.models.DataItem
import com.prinonor.ievent_remastered.ui.base.BaseDialogFragment
import com.prinonor.ievent_remastered.ui.main.MainActivity
import com.prinonor.ievent_remastered.ui.main.webView.WebViewFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import org.greenrobot.eventbus.EventBus
import java.util.UUID

/**
 * A dialog fragment for generic dialog
 */
class GeneralDialog : BaseDialogFragment(), GeneralDialogContract.View {

    /**
     * Assigned from outside; reading it before assignment throws
     * UninitializedPropertyAccessException, and its first use is while the view is created.
     */
    lateinit var presenter: GeneralDialogPresenter
    lateinit var eventBus: EventBus
    private var pageOverEvent: ShowPageOverEvent? = null
    lateinit var binding: ImageDialogBinding
    val dialogTypeKey = "dialog_type"
    val pageOverAdKey = "pageover_ad"

    /**
     * Title handed to the web view by openLink; stays empty unless the host activity is
     * MainActivity, where it takes the checked navigation item's title.
     */
    var navigationLabel = ""
        private set


    /**
     * Holds the auto-dismiss runnable posted by bindPageOver and is cleared in onDestroyView.
     */
    val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(dialogTypeKey)
        // May be null when no ad was passed; later uses go through safe calls, so a null event
        // shows the dialog with no image and no timer.
        pageOverEvent = arguments?.getParcelable(pageOverAdKey)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.pageover_ad,
            container,
            false
        ) as ImageDialogBinding
        // Runs after binding is assigned, because bindPageOver writes to its views.
        setupDialog()
        return binding.root
    }

    private fun setupDialog() {
        bindPageOver(pageOverEvent)

        presenter.attachView(this)

    }

    private fun openLink(item: DataItem?) {
        sendAdAnalytics(item?.id, "click")
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            val checkedMenu = mainActivity.getCheckedItemTitle(mainActivity.binding.navigationView)
            navigationLabel = checkedMenu.toString()
        }
        FragmentNavigator.replaceFragment(
            mBaseActivity,
            item?.link?.let {
                WebViewFragment.newInstance(
                    it,
                    navigationLabel,
                    false,
                    false,
                    false,
                    true
                )
            }, R.id.fullframeLayout, true, false
        )
    }

    override fun isActive(): Boolean {
        return isAdded
    }

    override fun onDestroyView() {
        // Drops the pending auto-dismiss so it cannot fire after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * False both when no Dialog exists and when it is hidden.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true

    fun dismissDialog() = dismissAllowingStateLoss()

    private fun bindPageOver(event: ShowPageOverEvent?) {
        AnalyticsTracker.trackClick(
            AnalyticsEvents.pageOverAdCategory(),
            AnalyticsEvents.pageOverAdImpression()
        )
        sendAdAnalytics(event?.item?.id, "impression")
        binding.apply {
            progressBar.visibility = View.VISIBLE
            // The image loads only when a name is present, and either callback hides the spinner
            // once loading ends.
            if (event?.item?.imageName != null) {
                ImageFetcher.loadWithLastModified(
                    mBaseActivity,
                    event.item?.imageName!!,
                    event.imageLastModifiedTime!!,
                    imageView, R.drawable.ievent_logo, R.drawable.ievent_logo,
                    object : ImageFetcher.Callback2 {
                        override fun onResult(imageLastModified: String) {
                            binding.progressBar.visibility = View.GONE
                        }

                        override fun onDone() {
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                )
            }

            imageView.setOnClickListener { onAdClicked(event, it) }
            crossButton.setOnClickListener { onCloseClicked(it) }
        }

        //dismiss after duration
        event?.item?.duration?.toDouble()?.toLong()?.let {
            // Example: a duration of 2.5 truncates to 2 and posts after 2000 ms; a null duration
            // sets no timer. The isActive check makes the run do nothing once the fragment is
            // detached.
            object : Runnable {
                override fun run() {
                    if (isActive()) {
                        dismissAllowingStateLoss()
                        handler.removeCallbacks(this)
                    }
                }
            }.apply {
                handler.postDelayed(this, (it.toLong() * 1000))
            }
        }
    }

    private fun onAdClicked(event: ShowPageOverEvent?, view: View) {
        AnalyticsTracker.trackClick(
            AnalyticsEvents.pageOverAdCategory(),
            AnalyticsEvents.pageOverAdClick()
        )
        openLink(event?.item)
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
        AnalyticsTracker.trackClick(
            AnalyticsEvents.pageOverAdCategory(),
            AnalyticsEvents.pageOverAdClose()
        )
    }

    private fun sendAdAnalytics(adsId: String?, action: String?) {
        // A fresh random id per call keeps each impression or click a separate record; the other
        // id comes from NetworkUtils.getUUID.
        val analyticsId: String = UUID.randomUUID().toString()
        val advertisements = Advertisements(
            analyticsId, "45", "ad", "android",
            NetworkUtils.getUUID(mBaseActivity), action, adsId
        )
        presenter.sendAnalytics(advertisements)
    }
}
