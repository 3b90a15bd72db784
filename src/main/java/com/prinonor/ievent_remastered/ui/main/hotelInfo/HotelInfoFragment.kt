/*
 * Shows one hotel's details and lets the user act on them: the presenter, attached in
 * onCreateView, loads data and calls back into showHotelInfo, setProgressVisible, showErrorView or
 * showEmptyState. showHotelInfo fills the fixed name, description and contact rows, stacks one
 * inflated block per description entry under the includer view, keeps the response for later taps
 * and sends an analytics record through the presenter. Taps on the address, website, email and
 * phone rows read that kept response, so each handler first checks that it has been set. The phone
 * path runs through a confirm dialog and the CALL_PHONE permission flow before dialing.
 */
package com.prinonor.ievent_remastered.ui.main.hotelInfo

import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.HotelInfoResponse
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.webView.WebViewFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import app.binding.ContactTextBinding
import app.binding.HotelBaseBinding
import executors.AppExecutors
import java.util.UUID
import app.notify.FragmentNavigator
import pub.devrel.easypermissions.EasyPermissions
import app.banner.NetworkUtils
import app.banner.ThemeManager
import app.banner.ViewClickGuard

class HotelInfoFragment : BaseFragment(), HotelInfoContract.View,
    EasyPermissions.PermissionCallbacks {

    companion object {

        /**
         * Held in the companion, so every instance reads the last title passed to newInstance or
         * setTitle; it becomes the title argument of the web view opened for the map or the
         * website.
         */
        private var sharedTitle: String ?= null

        /**
         * The title goes into the shared companion field rather than into the fragment's
         * arguments, so creating a second instance replaces the title used by the first.
         */
        fun newInstance(title: String): HotelInfoFragment {
            val hotelInfoFragment = HotelInfoFragment()
            setTitle(title)
            return hotelInfoFragment
        }

        fun setTitle(title: String){
            sharedTitle = title
        }

    }

    /**
     * Must be assigned before onCreateView runs, because initPresenter attaches and starts it
     * right after inflation.
     */
    lateinit var mPresenter: HotelInfoContract.Presenter
    /**
     * Used both as the permission request code and as the request code matched in
     * onActivityResult; either path dials only for this value.
     */
    private val permissionRequestCode = 1;

    lateinit var navigationHelper: AppExecutors
    /**
     * One shared instance gets new arguments each time the map or the website is opened.
     */
    lateinit var webViewFragment: WebViewFragment

    private lateinit var binding: HotelBaseBinding
    /**
     * Set only by showHotelInfo; click handlers check isInitialized before reading it, so taps
     * before the first load do nothing beyond analytics.
     */
    lateinit var hotelResponse: HotelInfoResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate<HotelBaseBinding>(inflater, R.layout.fragment_hotel_info, container, false)

        // Runs after binding is assigned, since the listeners and any presenter callbacks touch
        // binding.
        initPresenter()

        return binding.root
    }

    override fun showHotelInfo(hotelResponse: HotelInfoResponse) {

        // Clears an earlier error or empty state, so a successful retry shows only the data.
        binding.errorLayout.root.visibility = View.GONE
        binding.noRecordFoundText.visibility = View.GONE

        this.hotelResponse = hotelResponse

        hotelResponse.hotel?.let {
            binding.hotelNameText.text = it.name
            binding.hotelDescText.text = it.hotelDescription

            // Each contact row with a null or blank value gets its layout hidden and its row made
            // non-clickable, so its click handler cannot fire; a non-blank value is simply shown.
            if (it.address.isNullOrBlank()) {
                binding.hotelBottomLayout.addressText.text = "Not Available"
                binding.hotelBottomLayout.addressLayout.visibility = View.GONE
                binding.hotelBottomLayout.addressRow.isClickable = false
            } else {
                binding.hotelBottomLayout.addressText.text = it.address
            }

            if (it.phone.isNullOrBlank()) {
                binding.hotelBottomLayout.phoneText.text = "Not Available"
                binding.hotelBottomLayout.phoneLayout.visibility = View.GONE
                binding.hotelBottomLayout.phoneRow.isClickable = false
            } else {
                binding.hotelBottomLayout.phoneText.text = it.phone
            }

            if (it.website.isNullOrBlank()) {
                binding.hotelBottomLayout.websiteText.text = "Not Available"
                binding.hotelBottomLayout.websiteLayout.visibility = View.GONE
                binding.hotelBottomLayout.websiteRow.isClickable = false

            } else {
                binding.hotelBottomLayout.websiteText.text = it.website
            }

            if (it.email.isNullOrBlank()) {
                binding.hotelBottomLayout.emailText.text = "Not Available"
                binding.hotelBottomLayout.emailLayout.visibility = View.GONE
                binding.hotelBottomLayout.emailRow.isClickable = false
            } else {
                binding.hotelBottomLayout.emailText.text = it.email
            }

            // Anchor for the next block: it starts at the includer view and moves to each block
            // just added, so the blocks form a chain below it.
            var connectId: Int = binding.includer.id

            // description must be non-null here; a null entry inside it yields an empty heading
            // and text.
            it.description!!.forEach { item ->

                val inflater =
                    mBaseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = DataBindingUtil.inflate<ContactTextBinding>(
                    inflater, R.layout.dynamic_group,
                    binding.mainLayout, false
                )

                binding.subtitleText.text = item?.heading ?: ""
                binding.titleText.text = item?.description ?: ""
                // A generated id is needed because ConstraintSet connections are keyed by view id.
                binding.root.id = View.generateViewId()

                // Stack each description block below the previous one
                val set = ConstraintSet()
                this.binding.mainLayout.addView(binding.root, 0)
                // Cloning after addView captures the current constraints including the new child,
                // then one TOP-to-BOTTOM link is added and applied. Example: with entries A and B,
                // A's top links to the includer's bottom and B's top links to A's bottom, even
                // though both are inserted at child index 0.
                set.clone(this.binding.mainLayout)
                set.connect(binding.root.id, ConstraintSet.TOP, connectId, ConstraintSet.BOTTOM, 0)
                set.applyTo(this.binding.mainLayout)
                connectId = binding.root.id
            }
        }

        // Each display sends a new record with a random event id and the value
        // NetworkUtils.getUUID returns for the current activity.
        val eventId = UUID.randomUUID().toString()
        val networkStatus = NetworkUtils.getUUID(mBaseActivity)

        val hotel = Analytics(
            eventId,
            "45",
            "general",
            "android",
            networkStatus,
            "hotel_v"
        )
        mPresenter.trackAnalytics(hotel)
    }

    /**
     * INVISIBLE rather than GONE keeps the progress view's space in the layout, so hiding it does
     * not shift other views.
     */
    override fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.progressView.visibility = View.VISIBLE
        } else {
            binding.progressView.visibility = View.INVISIBLE

        }
    }

    /**
     * The retry button shown here is wired in setupClickListeners to hide this layout and call
     * start again.
     */
    override fun showErrorView() {
        binding.errorLayout.root.visibility = View.VISIBLE
        binding.errorLayout.retryButton.visibility = View.VISIBLE
    }

    /**
     * Only shows the no-record text; the error layout and the progress view keep their current
     * visibility.
     */
    override fun showEmptyState() {
        binding.noRecordFoundText.visibility = View.VISIBLE
    }

    /**
     * Reports whether the fragment is currently added to its activity.
     */
    override fun isActive(): Boolean = isAdded

    /**
     * Reached through EasyPermissions after onRequestPermissionsResult forwards the result; only
     * the call request code leads to dialing.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == permissionRequestCode) {
            dialPhone()
        }
    }

    /**
     * Asks for CALL_PHONE with the given request code; the outcome comes back through
     * onRequestPermissionsResult.
     */
    fun requestCallPermission(requestCode: Int) {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.dummy_event_name),
            requestCode,
            Manifest.permission.CALL_PHONE
        )
    }

    /**
     * Asks again after each plain denial; once any of the permissions is permanently denied it
     * stops asking and nothing is dialed.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            requestCallPermission(requestCode)
        }
    }

    /**
     * A result carrying the call request code and RESULT_OK also dials, a second route into
     * dialPhone besides the permission callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == permissionRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                dialPhone()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * ACTION_CALL places the call directly, so this depends on CALL_PHONE having been granted
     * first; the number comes from the kept response.
     */
    private fun dialPhone() {
        val phone = hotelResponse.hotel?.phone
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
        startActivity(intent)
    }

    /**
     * Builds a map URL from the hotel's coordinates, for example latitude 40.7 and longitude -74.0
     * give q=40.7,-74.0, and marks the arguments as coming from the hotel map.
     */
    private fun openMapFragment() {

        var fragment: WebViewFragment? = null

        hotelResponse.hotel?.let { item ->
            item.coordinates?.let { coordinates ->
                val url =
                    "https://maps.google.com/maps?q=${coordinates.latitude},${coordinates.longitude}"
                val bundle = Bundle()
                bundle.putString(webViewFragment.loadUrlKey, url)
                bundle.putString(webViewFragment.titleKey, sharedTitle)
                // Only one source flag is true here; openWebsite sets the website flag instead.
                bundle.putBoolean(webViewFragment.isFromHotelMapKey, true)
                bundle.putBoolean(webViewFragment.isFromHotelWebsiteKey, false)

                bundle.putBoolean(webViewFragment.isFromSponsorWebsiteKey, false)
                bundle.putBoolean(webViewFragment.isOpenBannerAdKey, false)

                // Replaces any arguments left on the shared instance by an earlier map or website
                // opening.
                webViewFragment.arguments = bundle
                fragment = webViewFragment
            }
        }

        FragmentNavigator.addFragment(
            mBaseActivity,
            fragment,
            R.id.fullframeLayout,
            true,
            "webView",
            R.anim.in_from_right_fast,
            R.anim.out_to_right_fast,
            R.anim.in_from_left_fast,
            R.anim.out_to_right_fast,
            false
        )
    }


    /**
     * Works like openMapFragment, but passes the hotel's website value unchanged as the URL and
     * sets the website flag instead of the map flag.
     */
    private fun openWebsite() {

        var fragment: WebViewFragment? = null

        hotelResponse.hotel?.let { item ->
            item.website?.let { url ->
                val bundle = Bundle()
                bundle.putString(webViewFragment.loadUrlKey, url)
                bundle.putString(webViewFragment.titleKey, sharedTitle)
                bundle.putBoolean(webViewFragment.isFromHotelMapKey, false)
                bundle.putBoolean(webViewFragment.isFromHotelWebsiteKey, true)

                bundle.putBoolean(webViewFragment.isFromSponsorWebsiteKey, false)
                bundle.putBoolean(webViewFragment.isOpenBannerAdKey, false)

                webViewFragment.arguments = bundle
                fragment = webViewFragment
            }
        }

        FragmentNavigator.addFragment(
            mBaseActivity,
            fragment,
            R.id.fullframeLayout,
            true,
            "webView",
            R.anim.in_from_right_fast,
            R.anim.out_to_right_fast,
            R.anim.in_from_left_fast,
            R.anim.out_to_right_fast,
            false
        )
    }

    /**
     * Opens a chooser for apps that handle message/rfc822, with the hotel email as the only
     * recipient; if starting it throws, the exception message is shown in a toast and the fragment
     * carries on.
     */
    private fun sendEmail() {
        val Email = Intent(Intent.ACTION_SEND)
        Email.type = "message/rfc822"
        Email.putExtra(Intent.EXTRA_SUBJECT, "subject")
        Email.putExtra(Intent.EXTRA_TEXT, "message")
        Email.putExtra(Intent.EXTRA_EMAIL, arrayOf(hotelResponse.hotel?.email))
        try {
            startActivity(Intent.createChooser(Email, "Choose Email Client..."))
        } catch (ex: java.lang.Exception) {
            Toast.makeText(mBaseActivity, ex.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The view analytics is recorded and the listeners are wired first; the view is then attached
     * before start, so the presenter has a view to call back into once it begins.
     */
    protected fun initPresenter() {
        AnalyticsTracker.trackView(AnalyticsEvents.hotelCategory(), AnalyticsEvents.hotelView())
        setupClickListeners()
        mPresenter.attachView(this)
        mPresenter.start()
    }

    protected fun setupClickListeners() {
        // Every handler records its click analytics before checking whether data has loaded, so
        // early taps are still counted, and each proceeds only when ViewClickGuard.isClickAllowed
        // returns true.
        binding.hotelBottomLayout.addressRow.setOnClickListener {
            if (ViewClickGuard.isClickAllowed(it)) {
                AnalyticsTracker.trackClick(AnalyticsEvents.hotelCategory(), AnalyticsEvents.hotelMapClick())
                if (::hotelResponse.isInitialized) openMapFragment()
            }
        }

        binding.hotelBottomLayout.phoneRow.setOnClickListener {
            if (ViewClickGuard.isClickAllowed(it)) {
                AnalyticsTracker.trackClick(AnalyticsEvents.hotelCategory(), AnalyticsEvents.hotelPhoneClick())
                if (::hotelResponse.isInitialized && hotelResponse.hotel != null) {

                    // Declared before the dialog is built so the CANCEL lambda can refer to it;
                    // the variable is assigned by the time any button can be pressed.
                    var mAlertDialog: AlertDialog? = null
                    // Neither the back key nor an outside touch cancels it, so only CALL or CANCEL
                    // closes it; CALL starts the permission request that leads to dialPhone.
                    mAlertDialog = AlertDialog.Builder(mBaseActivity)
                        .setTitle(hotelResponse.hotel?.phone)
                        .setPositiveButton(
                            "CALL"
                        ) { dialog, which -> requestCallPermission(permissionRequestCode) }
                        .setNegativeButton(
                            "CANCEL"
                        ) { dialog, which -> mAlertDialog?.cancel() }
                        .setCancelable(false)
                        .create()

                    mAlertDialog.setCanceledOnTouchOutside(false)

                    // The buttons exist only once the dialog is shown, so theme colors are applied
                    // in the show listener; with no current theme the default colors stay.
                    mAlertDialog.setOnShowListener { dialogInterface ->
                        if (ThemeManager.getCurrentTheme() != null) {
                            mAlertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
                                Color.parseColor(ThemeManager.getCurrentTheme()!!.primaryColor)
                            )
                        }
                        if (ThemeManager.getCurrentTheme() != null) {
                            mAlertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(
                                Color.parseColor(ThemeManager.getCurrentTheme()!!.textColorPrimary)
                            )
                        }
                    }

                    mAlertDialog?.show()
                }
            }
        }

        binding.hotelBottomLayout.emailRow.setOnClickListener {
            if (ViewClickGuard.isClickAllowed(it)) {
                AnalyticsTracker.trackClick(AnalyticsEvents.hotelCategory(), AnalyticsEvents.hotelEmailClick())
                if (::hotelResponse.isInitialized) sendEmail()
            }
        }

        binding.hotelBottomLayout.websiteRow.setOnClickListener {
            if (ViewClickGuard.isClickAllowed(it)) {
                AnalyticsTracker.trackClick(AnalyticsEvents.hotelCategory(), AnalyticsEvents.hotelWebsiteClick())
                if (::hotelResponse.isInitialized) openWebsite()

            }
        }

        // Hides the error view and calls start again to reload the data.
        binding.errorLayout.retryButton.setOnClickListener {
            binding.errorLayout.root.visibility = View.GONE
            mPresenter.start()
        }
    }
}
