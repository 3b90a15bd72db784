/*
 * Runs the splash screen: it sends an ad impression request, loads cover and splash images, and
 * routes to login, the attendee prompt or the main activity as the presenter calls back. The
 * presenter is attached and started in onCreateView, and it then drives the view through the
 * overridden callbacks. navigateTo clears readyToNavigate while a splash image loads. The
 * navigation callbacks poll that flag on navigationHandler every 200 ms and act only once it is
 * true. coverImage, coverSignature and MyApptheme are filled by earlier callbacks and copied into
 * the login fragment's arguments.
 */
package com.prinonor.ievent_remastered.ui.auth.splash

import executors.AppExecutors
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.auth2.AuthImagesTuple
import app.banner.NetworkUtils
import app.banner.ThemeManager
import app.binding.SplashBindingBase
import app.notify.FragmentNavigator
import com.prinonor.ievent_remastered.models.Advertisements
import com.prinonor.ievent_remastered.models.AppImagesResponse
import com.prinonor.ievent_remastered.models.AppInterfaceResponse
import com.prinonor.ievent_remastered.models.AttendessOpenFrom
import com.prinonor.ievent_remastered.models.Theme
import com.prinonor.ievent_remastered.ui.auth.AuthActivity
import com.prinonor.ievent_remastered.ui.auth.login.LoginFragment
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.MainActivity
import com.prinonor.ievent_remastered.ui.main.attendees.AttendeesFragment
import com.prinonor.ievent_remastered.ui.main.webView.WebViewFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import image.glide.ImageFetcher
import java.util.UUID

/**
 * All lateinit collaborators (presenter, theme manager, child fragments) must be assigned before
 * onCreateView runs; reading one that is still unset throws UninitializedPropertyAccessException.
 */
class SplashFragment : BaseFragment(), SplashContract.View {
    lateinit var mPresenter: SplashContract.Presenter

    lateinit var appTheme: ThemeManager

    lateinit var appExecutors: AppExecutors

    private lateinit var binding: SplashBindingBase
    /**
     * Set only by showAppInterface (when the theme is non-null) or applyTheme; the login and
     * attendee paths read it, so one of those must have run first.
     */
    private lateinit var MyApptheme: Theme
    private var coverImage: String? = null
    /**
     * Filled later by the asynchronous cover fetch in navigateTo, so it can still be null when the
     * login fragment is opened.
     */
    private var coverSignature: String? = null

    lateinit var mLoginFragment: LoginFragment
    lateinit var attendeeFragment: AttendeesFragment

    lateinit var webViewFragment: WebViewFragment
    lateinit var attendeeListFragment: AttendeesFragment

    /**
     * Gate for every polling runnable below; it starts false, so nothing navigates until
     * navigateTo or a splash load callback sets it true.
     */
    private var readyToNavigate = false

    /**
     * A single shared handler, so onDestroy can cancel every pending poll with one call.
     */
    private val navigationHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before setupView and mPresenter.start(), because the retry
        // listener and view callbacks such as setLoading and applyTheme read it.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)
        mPresenter.attachView(this)
        setupView()
        // Reading this getter-only property installs the retry listener; setupView already did so,
        // and setOnClickListener simply replaces the same listener.
        clickListeners
        mPresenter.start()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        // Drops all queued poll runnables so none navigates or shows a dialog after the fragment
        // is destroyed.
        navigationHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // When the fragment resumes after the splash has already finished, showNetworkError
        // schedules the login screen again.
        if (readyToNavigate) {
            showNetworkError()
        }
    }

    private fun openPlayStore() {
        // The market: URI needs a store app; if starting it throws, for example because no
        // activity handles it, the web store URL is opened instead.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=com.ieventapp.ireoc_annualmembershipmeeting_2021")
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.ieventapp.ireoc_annualmembershipmeeting_2021")
            startActivity(intent)
        }
    }

    /**
     * tracks the splash view, requests an advertisement and sets click Listeners
     */
    protected fun setupView() {
        AnalyticsTracker.trackView(AnalyticsEvents.splashScreenName(), AnalyticsEvents.splashScreenClass())
        requestAdvertisement()
        clickListeners
    }

    /**
     * Each read sets the retry button to restart the presenter, which runs the whole splash flow
     * again.
     */
    protected val clickListeners: Unit get() {
        binding.errorLayout.retryButton.setOnClickListener { mPresenter.start() }
    }

    private fun requestAdvertisement() {
        // Each request gets a fresh random id, while the device id comes from NetworkUtils and
        // stays tied to the device.
        val requestId = UUID.randomUUID().toString()
        val deviceId = NetworkUtils.getUUID(mBaseActivity)
        val request = Advertisements(requestId, "45", "ad", "android", deviceId, "impression", "261")
        mPresenter.processAdvertisement(request)
    }

    override fun navigateTo(data: AuthImagesTuple, fullDispatchActive: Boolean, splashActiveTime: Int?) {
        // The cover URL is stored at once, but its signature arrives only when the fetch callback
        // fires.
        coverImage = data.coverUrls?.android
        data.coverUrls?.android?.let {
            ImageFetcher.fetch(mBaseActivity, it, object : ImageFetcher.Callback2 {
                override fun onResult(imageLastModified: String) {
                    coverSignature = imageLastModified
                }
                override fun onDone() {}
            }) }
        val splashUrl = data.splashUrl
        var proceedToLogin = true
        // With a splash URL, readiness is cleared, and one of three callbacks sets it back: the
        // outer fetch's onDone, the inner load's onDone, or a timer after a successful load.
        if (!splashUrl.isNullOrEmpty()) {
            setReadyToNavigate(false)
            ImageFetcher.fetch(mBaseActivity, splashUrl, object : ImageFetcher.Callback2 {
                override fun onResult(imageLastModified: String) {
                    ImageFetcher.loadWithLastModified(mBaseActivity, data.splashUrl ?: "",
                        imageLastModified, binding.imgIndicator, R.drawable.splash_image, R.drawable.splash_image,
                        object : ImageFetcher.Callback2 {
                            // splashActiveTime must be non-null whenever a splash URL is given,
                            // because the !! throws otherwise.
                            override fun onResult(imageLastModified: String) { updateProgressBarProgress(splashActiveTime!!.toLong())
                                // The flag turns true after splashActiveTime seconds, e.g. 3
                                // becomes 3000 ms, in step with the progress animation.
                                Handler().postDelayed({ setReadyToNavigate(true) }, splashActiveTime.toLong() * 1000)
                            }
                            override fun onDone() { setReadyToNavigate(true) } })
                }
                // A splash image that cannot be fetched (offline) is skipped, so navigation goes on
                override fun onDone() { setReadyToNavigate(true) }
            })
            // This keeps the synchronous path from marking the flow ready; without a splash URL,
            // readiness is set immediately.
            proceedToLogin = false
        }
        if (proceedToLogin) {
            setReadyToNavigate(true)
        }
    }

    override fun showAppImages(imagesResponse: AppImagesResponse) {
        // Prefetches every listed image; a null list does nothing.
        if (imagesResponse.data != null)
            for (it in imagesResponse.data!!) {
                ImageFetcher.fetch(mBaseActivity, it)
            }
    }

    override fun showAppInterface(appInterfaceData: AppInterfaceResponse) {
        setAppInterfaceResponse(appInterfaceData)
        appInterfaceData.theme?.let {
            MyApptheme = it
        }
    }

    override fun showMainScreen() {
        val alertDialog = AlertDialog.Builder(mBaseActivity)
            .setTitle("New version available")
            .setMessage("Please update the app to the new version.")
            .setPositiveButton("Update", null)
            .setNegativeButton("Close app") { dialog, which -> mBaseActivity.finish() }
            .setCancelable(false).create()
        // Replacing the positive button's listener after show keeps the dialog open when Update is
        // tapped, so the user cannot get past it except by closing the app.
        alertDialog.setOnShowListener { dialog ->
            val button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener { openPlayStore() }
        }
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }


    override fun isViewAttached(): Boolean {
        // Reports attached whenever an arguments bundle exists, whatever the state of the view.
        return arguments != null
    }

    fun setReadyToNavigate(readyToNavigate: Boolean) {
        this.readyToNavigate = readyToNavigate
    }

    /**
     * Worked example for totalTime 3: integer division makes the first delay 0 and each repeat 300
     * ms. Eleven runs raise progress 11, 21, … 111 over about 3 s, with values past 100 clamped by
     * the bar.
     */
    fun updateProgressBarProgress(totalTime: Long) {
        var progressBarProgress = 1
        var counterTime = 1
        val handler = Handler()
        binding.pb.visibility = View.VISIBLE
        handler.postDelayed(object : Runnable {
            override fun run() {
                progressBarProgress += 10
                binding.pb.progress = progressBarProgress
                if (counterTime <= 10)
                    handler.postDelayed(this, (totalTime / 10 * 1000 + 300))
                ++counterTime
            }
        }, totalTime / 10 * 100)
    }

    override fun showUrl(link: String) { }


    override fun getUdid(): String = NetworkUtils.getUUID(mBaseActivity)

    override fun showLoading() {
        appTheme.loadTheme()
    }

    override
    /**
     * Despite its name, this opens the login fragment: after 1 s it polls every 200 ms until
     * ready, passing the cover URL, signature and theme.
     */
    fun showNetworkError() {
        navigationHandler.postDelayed(object : Runnable {
            override fun run() {
                if (isReadyToNavigate()) {
                    val arguments = Bundle()
                    arguments.putString(mLoginFragment.coverImageKey, coverImage)
                    arguments.putString(mLoginFragment.coverSignatureKey, coverSignature)
                    arguments.putParcelable(mLoginFragment.themeKey, MyApptheme)
                    mLoginFragment.arguments = arguments
                    FragmentNavigator.replaceFragment(
                        mBaseActivity, mLoginFragment, R.id.container,false, false) }
                else navigationHandler.postDelayed(this, 200)
            }
        }, 1000)
    }

    /**
     * Starts MainActivity once ready and forwards this fragment's arguments, which may be null.
     */
    override fun showPermissions() {
        navigationHandler.postDelayed(object : Runnable {
            override fun run() {
                if (isReadyToNavigate()) {
                    if (arguments != null) MainActivity.start(mBaseActivity, arguments)
                    else MainActivity.start(mBaseActivity, null) }
                else navigationHandler.postDelayed(this, 200) }
        }, 200)
    }

    private fun openAttendees() {
        val arguments = Bundle()
        // Marks the attendee list as opened from login.
        arguments.putString(attendeeFragment.loginOrChatFlagKey, AttendessOpenFrom.LOGIN.value)
        attendeeFragment.arguments = arguments
        FragmentNavigator.replaceFragment(mBaseActivity, attendeeFragment, R.id.container, false, false)
    }

    override fun hideProgress() {
        navigationHandler.postDelayed(object : Runnable {
            override fun run() {
                // The cast requires the host to be AuthActivity, and the dialog appears only while
                // that activity reports itself active; otherwise polling continues.
                if (isReadyToNavigate() && (mBaseActivity as AuthActivity).isActive()) {
                    val builder = AlertDialog.Builder(mBaseActivity)
                        .setTitle("Alert!")
                        .setMessage(getString(R.string.alert_attendee))
                        .setPositiveButton("Confirm") { _, _ ->
                            openAttendees()
                        }
                        .setNegativeButton("Cancel") { _, _ ->
                            showPermissions()
                        }
                        .setCancelable(false)
                        .create()
                    builder.setCanceledOnTouchOutside(false)
                    // Button colors are set in onShow because getButton returns null until the
                    // dialog is shown; parseColor throws on a malformed theme color.
                    builder.setOnShowListener { _ ->
                        builder.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(MyApptheme.primaryColor))
                        builder.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(MyApptheme.textColorPrimary))
                    }
                    builder.show() }
                else navigationHandler.postDelayed(this, 200) }
        }, 200)
    }

    /**
     * Same as showNetworkError, but it also sets closeScreenKey to true in the login arguments.
     */
    override fun hideLoading() {
        navigationHandler.postDelayed(object : Runnable {
            override fun run() {
                if (isReadyToNavigate()) {
                    val arguments = Bundle()
                    arguments.putString(mLoginFragment.coverImageKey, coverImage)
                    arguments.putString(mLoginFragment.coverSignatureKey, coverSignature)
                    arguments.putParcelable(mLoginFragment.themeKey, MyApptheme)
                    arguments.putBoolean(mLoginFragment.closeScreenKey, true)
                    mLoginFragment.arguments = arguments
                    FragmentNavigator.replaceFragment(mBaseActivity, mLoginFragment, R.id.container, false, false) }
                else { navigationHandler.postDelayed(this, 200) }
            }
        }, 1000)
    }

    fun isReadyToNavigate() = readyToNavigate

    override fun setLoading(isLoading: Boolean) {
        // True shows the error layout that contains the retry button; false hides it.
        if (isLoading) binding.errorLayout.root.visibility = View.VISIBLE
        else binding.errorLayout.root.visibility = View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun showMessage(message: String) {
        Toast.makeText(mBaseActivity, message, Toast.LENGTH_LONG).show()
    }

    override fun isActive(): Boolean {
        return isAdded
    }

    override fun applyTheme(theme: Theme) {
        this.MyApptheme = theme
        val progressBar = binding.pb
        // A rounded rectangle with 5-pixel corner radii in the theme's secondary color, clipped
        // horizontally from the left, so the bar's level reveals it as progress grows.
        val bg = ShapeDrawable(RoundRectShape(floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f), null, null))
        bg.paint.color = Color.parseColor(theme.secondaryColor)
        val clip = ClipDrawable(bg, Gravity.LEFT, ClipDrawable.HORIZONTAL)
        progressBar.progressDrawable= clip
        progressBar.background = resources.getDrawable(android.R.drawable.progress_horizontal, null)
    }

    fun setAppInterfaceResponse(response: AppInterfaceResponse) { }

    companion object
    
}
