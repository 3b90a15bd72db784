/*
 * Shows the login screen. From it the user can sign in through LinkedIn, skip to MainActivity, or
 * open the privacy policy in a web view. Options come from the fragment arguments: a theme for
 * dialog colours and a flag that hides the LinkedIn controls and opens MainActivity after a delay.
 * A LinkedIn tap opens LinkedInActivity for a result. A successful result stores the access token
 * and expiry in SurveyPreferences and then calls the presenter's login, which drives the view
 * through the LoginContract callbacks.
 */
package com.prinonor.ievent_remastered.ui.auth.login

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import app.banner.NetworkUtils
import app.banner.SurveyPreferences
import app.banner.ThemeManager
import app.binding.AbstractSplashBinding
import app.notify.FragmentNavigator
import com.prinonor.ievent_remastered.models.AttendessOpenFrom
import com.prinonor.ievent_remastered.models.Theme
import com.prinonor.ievent_remastered.ui.auth.splash.linkedin.LinkedInActivity
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.MainActivity
import com.prinonor.ievent_remastered.ui.main.attendees.AttendeesFragment
import com.prinonor.ievent_remastered.ui.main.webView.WebViewFragment
import config.AppConfig
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import javax.inject.Inject

class LoginFragment : BaseFragment(), LoginContract.View, View.OnClickListener {

    @Inject
    lateinit var mPresenter: LoginContract.Presenter
    
    lateinit var binding: AbstractSplashBinding
    private var theme: Theme? = null
    /**
     * Read from the arguments; when true, setupView hides the LinkedIn group and schedules
     * autoCloseRunnable.
     */
    private var closeScreenAutomatically: Boolean = false
    /**
     * The Handler is bound to the looper of the thread that creates the fragment, so the delayed
     * navigation runs on that thread.
     */
    private val autoCloseHandler = Handler()
    private val autoCloseRunnable = Runnable { navigateToMain() }
    @Inject
    lateinit var myThemeLoader: ThemeManager
    @Inject
    lateinit var attendeeFragment: AttendeesFragment

    /**
     * Argument keys read in onCreate.
     */
    val coverImageKey = "cover_image"
    val coverSignatureKey = "cover_signature_key"
    val themeKey = "app_Theme"
    val closeScreenKey = "CLOSE_SCREEN_AUTOMATICALLY"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            bundle.getString(coverImageKey)
            bundle.getString(coverSignatureKey)
            // May stay null when the arguments carry no theme; it supplies the dialog button
            // colours.
            theme =bundle.getParcelable(themeKey)
            // getBoolean returns false when the key is absent, so auto-close is off by default.
            closeScreenAutomatically = bundle.getBoolean(closeScreenKey)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        this.binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_login, container, false)
        setupView()
        setClickListeners()
        return binding.root
    }

    override fun onDestroyView() {
        // Removes the pending auto-close, so navigateToMain is not called after this view is gone.
        autoCloseHandler.removeCallbacks(autoCloseRunnable)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only handles results for AppConfig.requestCode, the code used when onClick starts
        // LinkedInActivity.
        if (requestCode == AppConfig.requestCode) {
            if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                setDialogVisible(true)

                val accessToken = data.extras?.getString(AppConfig.linkedInAccessTokenKey)
                // Bundle.getInt returns 0 for a missing key, and extras were checked non-null
                // above, so expiresIn is never null here; a missing expiry is stored as 0.
                val expiresIn = data.extras?.getInt(AppConfig.linkedInExpiresInKey)

                // Both values are saved before login() runs.
                val preferences = SurveyPreferences.getInstance(mBaseActivity)

                accessToken?.let{
                    preferences.putString(AppConfig.accessTokenKey, it)
                }

                expiresIn?.let{
                    preferences.putInt(AppConfig.expiresInKey, it)
                }
                Toast.makeText(mBaseActivity, "Login Successfully!", Toast.LENGTH_LONG).show()
                login()

            } else {
                // A cancelled or failed result restores the LinkedIn button image and hides the
                // loader.
                setLoading(false)
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        // While loading, the loader is shown and the button image is cleared to transparent;
        // otherwise the loader is hidden and the button image is restored.
        if (loading) {
            binding.linkedInLoader.visibility = View.VISIBLE
            binding.linkedInButton.setImageResource(android.R.color.transparent)
        } else {
            binding.linkedInLoader.visibility = View.INVISIBLE
            binding.linkedInButton.setImageResource(R.drawable.linked_in_button_new)
        }
    }

    override val uuid: String
        get() = NetworkUtils.getUUID(mBaseActivity)

    override fun showToast(message: String) {
        Toast.makeText(context, message,
            Toast.LENGTH_LONG).show()

    }

    override fun isActive(): Boolean = isAdded

    /**
     * Loads the theme first. The dialog cannot be cancelled by back or an outside touch, so the
     * user must pick Confirm, which opens the attendee list, or Cancel, which goes to
     * MainActivity.
     */
    override fun showChooseAttendeeDialog() {
        myThemeLoader.loadTheme()
        val builder: AlertDialog.Builder = AlertDialog.Builder(mBaseActivity)
            .setTitle("Alert!")
            .setMessage(getString(R.string.alert_attendee))
            .setPositiveButton("Confirm") { _: DialogInterface, _: Int -> openAttendees() }
            .setNegativeButton("Cancel") { _: DialogInterface, _: Int -> navigateToMain() }
            .setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setOnShowListener(object : DialogInterface.OnShowListener {
                    override fun onShow(dialog: DialogInterface) {
                        // Tint the dialog buttons with the theme colours.
                        val theme = this@LoginFragment.theme
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                .setTextColor(Color.parseColor(theme?.primaryColor))
                        alertDialog
                                .getButton(AlertDialog.BUTTON_NEGATIVE)
                                .setTextColor(Color.parseColor(theme?.textColorPrimary))
                    }
                })
        alertDialog.show()
    }

    override fun navigateToMain() {
        // Opens MainActivity without extras.
        MainActivity.start(mBaseActivity, null)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_btn_splash_linkedin -> {
                AnalyticsTracker.trackClick(AnalyticsEvents.screenName(), AnalyticsEvents.linkedInClickEvent)
                // Network availability is checked before the loader is shown; the result comes
                // back through onActivityResult.
                if (NetworkUtils.isNetworkAvailable(mBaseActivity)) {
                    setLoading(true)
                    startActivityForResult(Intent(mBaseActivity, LinkedInActivity::class.java), AppConfig.requestCode)
                } else {
                    showNetworkErrorDialog()
                }
            }
            R.id.tv_skip_sign_in -> {
                AnalyticsTracker.trackClick(AnalyticsEvents.screenName(), AnalyticsEvents.skipSignInClickEvent)
                navigateToMain()
            }
            // Opens a fixed privacy-policy address in a WebViewFragment with its toolbar disabled.
            R.id.tv_privacy_policy -> {
                val webViewFragment =  WebViewFragment()
                val bundle = Bundle()
                bundle.putString(webViewFragment.loadUrlKey, "http://www.conferencehub.example/privacy.html")
                bundle.putBoolean(webViewFragment.disableToolbarKey, true)
                webViewFragment.arguments = bundle
                FragmentNavigator.replaceFragment(mBaseActivity, webViewFragment, R.id.container, true, false)
            }
        }
    }

    private fun showNetworkErrorDialog() {
        val builder = AlertDialog.Builder(
            mBaseActivity)
        builder.setTitle("Network Not Available")
        builder.setMessage(R.string.no_internet_connection)

        // The only button just dismisses the dialog.
        builder.setPositiveButton("Ok") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    private fun openAttendees() {
        val bundle = Bundle()
        // The injected AttendeesFragment instance is reused, and its arguments are replaced on
        // each call, with the origin marked as LOGIN.
        val fragment = attendeeFragment
        bundle.putString(fragment.loginOrChatFlagKey, AttendessOpenFrom.LOGIN.value)
        fragment.arguments = bundle
        FragmentNavigator.addFragment(mBaseActivity, fragment,
            R.id.container, true, "attendee",
            R.anim.in_from_right_fast, R.anim.out_to_right_fast,
            R.anim.in_from_left_fast, R.anim.out_to_right_fast, false)

    }

    /**
     * Underlines the privacy policy and skip sign-in links.
     **/
    private fun underlineLinks() {
        binding.privacyPolicyText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.skipSignInText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    private fun login() {
        mPresenter.login()
    }

    fun setupView() {
        // When auto-close is on, MainActivity opens 3000 ms after the view is set up, unless
        // onDestroyView cancels it first.
        if (closeScreenAutomatically) {
            binding.groupLinkedIn.visibility = View.GONE
            autoCloseHandler.postDelayed(autoCloseRunnable, 3000)
        }
        AnalyticsTracker.trackView(AnalyticsEvents.screenName(), AnalyticsEvents.loginViewEvent)
        // Called from onCreateView after the binding is inflated, because it and underlineLinks
        // both use the binding.
        mPresenter.attachView(this)
        underlineLinks()

    }

    fun setClickListeners() {
        // The three controls share this fragment as their listener, and onClick tells them apart
        // by view id.
        binding.linkedInButton.setOnClickListener(this)
        binding.skipSignInText.setOnClickListener(this)
        binding.privacyPolicyText.setOnClickListener(this)

    }

    override fun setDialogVisible(dialogVisible: Boolean) {
    }

    companion object

}
