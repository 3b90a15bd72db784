/*
 * Shows one attendee's profile and lets the user call, email or start a chat with them, using the
 * same Android view and dialog code each time. The attendee and a one-time chat flag arrive as
 * fragment arguments from newInstance and are read in onCreate. onCreateView inflates the binding,
 * locks the drawer, registers for EventBus events, then calls setupToolbar and applyTheme;
 * applyTheme also attaches and starts the presenter, wires the click listeners and fills the
 * views. The chat button asks the presenter to load details, and the presenter answers through the
 * contract's View methods: a login dialog whose LoginDialogEvent leads to a LinkedIn activity, a
 * chat-request dialog, a ChatFragment, or a confirm dialog that reopens the attendee list in chat
 * mode. The drawer lock and the EventBus registration made in onCreateView are undone in
 * onDestroyView.
 */
package com.prinonor.ievent_remastered.ui.main.attendees.detail

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import com.prinonor.ievent_remastered.events.LoginDialogEvent
import com.prinonor.ievent_remastered.events.RemoveAttendee
import com.prinonor.ievent_remastered.models.Attendee
import com.prinonor.ievent_remastered.models.AttendessOpenFrom
import com.prinonor.ievent_remastered.models.ChatHelperModel
import com.prinonor.ievent_remastered.models.UserProfile
import com.prinonor.ievent_remastered.ui.auth.splash.linkedin.LinkedInActivity
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.DrawerLocker
import com.prinonor.ievent_remastered.ui.main.LoginDialog
import com.prinonor.ievent_remastered.ui.main.attendees.AttendeesFragment
import com.prinonor.ievent_remastered.ui.main.chat.ChatFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import config.AppConfig
import app.binding.AbstractSessionDetailBinding
import image.glide.ImageFetcher
import javax.inject.Inject
import app.notify.FragmentNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.EasyPermissions
import app.banner.NetworkUtils
import app.banner.SurveyPreferences
import app.banner.ThemeManager

/**
 * Bundle keys shared by newInstance, onCreate and setupClickListeners; the chat key is rewritten
 * after use so the click is not replayed.
 */
private const val ARG_ATTENDEE = "ARG_ATTENDEE"
private const val ARG_CHAT_CLICKED = "ARG_CHAT_CLICKED"

class AttendeesDetailFragment : BaseFragment(), EasyPermissions.PermissionCallbacks, AttendeeDetailContract.View {

    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var fireStoreInstance: FirebaseFirestore
    @Inject lateinit var mPresenter: AttendeeDetailContract.Presenter

    private lateinit var binding: AbstractSessionDetailBinding
    private lateinit var attendee: Attendee
    /**
     * When true, setupClickListeners performs one chat click as soon as the view is built, then
     * clears the flag.
     */
    private var chatClicked: Boolean = false
    /**
     * Injected list fragment reused by openChat, which swaps its arguments before showing it.
     */
    @Inject lateinit var attendeeFragment: AttendeesFragment
    /**
     * Serves as the CALL_PHONE permission request code and is also matched in onActivityResult, so
     * both paths end in makeCall.
     */
    private val callPermissionRequestCode = 1

    /**
     * One dialog instance, shown by navigateBack and dismissed by getMessage, so both work on the
     * same dialog.
     */
    private val loginDialog = LoginDialog()

    companion object {
        // isChatClicked is force-unwrapped, so passing null throws at once, while a null attendee
        // is stored and only fails later in onCreate.
        fun newInstance(
            attendee: Attendee?,
            isChatClicked: Boolean?
        ) = AttendeesDetailFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(ARG_ATTENDEE, attendee)
            bundle.putBoolean(ARG_CHAT_CLICKED, isChatClicked!!)
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment has no arguments, attendee stays uninitialized and the first read of it,
        // in populateViews, throws.
        arguments?.let {
            // Requires an attendee argument; a null one passed to newInstance throws here.
            attendee = it.getParcelable(ARG_ATTENDEE)!!
            chatClicked = it.getBoolean(ARG_CHAT_CLICKED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_attendees_detail, container, false
        )
        (activity as DrawerLocker).setDrawerLocked(true)
        // Needed for getMessage to receive LoginDialogEvent; onDestroyView unregisters, so events
        // reach this screen only while its view exists.
        eventBus.register(this)
        setupToolbar()
        // Must run after the binding is inflated, since applyTheme also starts the presenter and
        // fills every view.
        applyTheme()
        return binding.root
    }

    /**
     * Undoes the drawer lock and the EventBus registration made in onCreateView, so one view
     * lifetime registers exactly once.
     */
    override fun onDestroyView() {
        (activity as DrawerLocker).setDrawerLocked(
            false
        )
        eventBus.unregister(this)
        super.onDestroyView()
    }

    private fun sendEmail() {
        // Opens a chooser for an ACTION_SEND intent limited to the Gmail package, addressed to the
        // attendee's email, with fixed subject and body strings.
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(attendee.email))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject text here...")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Body of the content here...")
        emailIntent.type = "text/html"
        emailIntent.setPackage("com.google.android.gm")
        startActivity(Intent.createChooser(emailIntent, "Send mail"))
    }

    private fun populateViews() {
        // The footer is hidden for any casing of "yes", such as "YES" or "Yes".
        if ("yes".equals(attendee.private, ignoreCase = true)) {
            binding.groupFooter.visibility = View.GONE
        }
        // Each space-separated word is capitalized and joined with one space, then trimmed; "mary
        // ann" becomes "Mary Ann ", then "Mary Ann". A null name throws at the force-unwrap.
        var fullName = ""
        val names =
            attendee.name!!.split(" ")
        for (s in names) {
            fullName =
                fullName + s.capitalize() + " "
        }
        fullName =
            fullName.trim()
        // The field names do not match their contents: timeText holds the full name, roleText the
        // headline and nameText the company name.
        binding.timeText.text = fullName
        binding.roleText.text =
            attendee.headline
        binding.nameText.text =
            attendee.companyName
        // When phone, email and address are all blank, all three rows read "Not Available" and
        // both action icons are hidden; otherwise each row is handled on its own below.
        if (attendee.phone.isNullOrBlank() && attendee.email.isNullOrBlank() && attendee.address.isNullOrBlank()) {
            binding.locationText.text = "Not Available"
            binding.companyText.text = "Not Available"
            binding.dateText.text = "Not Available"
            binding.shareImage.visibility = View.GONE
            binding.actionImage.visibility = View.GONE
        } else {
            // locationText holds the phone number. The exact text "Not Available" is what the
            // bottomSpacer click checks before offering a call, so the two strings must stay the
            // same.
            if (attendee.phone.isNullOrBlank()) {
                binding.locationText.text = "Not Available"
                binding.shareImage.visibility = View.GONE
            } else {
                binding.locationText.text =
                    attendee.phone
            }
            // companyText holds the email; its "Not Available" text is what stops the
            // bottomDivider click from sending mail.
            if (attendee.email.isNullOrBlank()) {
                binding.companyText.text = "Not Available"
                binding.actionImage.visibility = View.GONE
            } else {
                binding.companyText.text = attendee.email
            }
            // The check reads address, but the text shown is fullAddress.
            if (attendee.address.isNullOrBlank())
                binding.dateText.text = "Not Available"
            else
                binding.dateText.text = attendee.fullAddress
        }
        // With no description, the whole description section is hidden rather than left empty.
        if (attendee.description.isNullOrBlank()) {
            binding.groupSection.visibility = View.GONE
        } else
            binding.descriptionText.text = attendee.description
        binding.includedBinding.title.text =
            "address & contact info"
        // Uses the capitalized name built above, e.g. "Chat with Mary Ann".
        binding.titleText.text =
            "Chat with $fullName"
        // The picture URL is AppConfig.imageUrl of the base path with pictureUrl appended, and the
        // same placeholder drawable fills both drawable slots.
        ImageFetcher.loadInto(
            mBaseActivity,
            AppConfig.imageUrl("http://media-host.example/client/data/45/") + attendee.pictureUrl,
            binding.primaryImage,
            R.drawable.invite_placeholder,
            R.drawable.invite_placeholder
        )
    }

    fun setupToolbar() {
        binding.toolbarBinding.titleText.text = "Info"
        // Going back and logging the click both happen on each tap of the back button.
        binding.toolbarBinding.backButton.setOnClickListener { view ->
            mBaseActivity.handleBackPress()
            AnalyticsTracker.trackClick(
                AnalyticsEvents.CATEGORY_ATTENDEE,
                AnalyticsEvents.CATEGORY_ATTENDEE_DETAIL
            )
        }
    }

    /**
     * Having no data to show leaves the screen through the activity's back handling.
     */
    override fun showEmptyState() {
        mBaseActivity.handleBackPress()
    }

    /**
     * Despite the name, this shows the login dialog; its choice comes back as a LoginDialogEvent
     * in getMessage.
     */
    override fun navigateBack() {
        loginDialog.show(mBaseActivity.supportFragmentManager, "login_dialog")
    }

    override fun setLoading(isLoading: Boolean) {
        // INVISIBLE keeps the header's layout space, so hiding it does not shift the screen.
        if (isLoading) binding.headerView.visibility = View.VISIBLE
        else binding.headerView.visibility = View.INVISIBLE
    }

    /**
     * Runs on each LoginDialogEvent posted while registered; loading always stops and the dialog
     * always closes, and only an item click goes on to the LinkedIn login.
     */
    @Subscribe
    fun getMessage(event: LoginDialogEvent) {
        setLoading(false)
        if (event.isItemClicked) {
            loginDialog.dismiss()
            startLinkedInLogin()
        } else loginDialog.dismiss()
    }

    fun startLinkedInLogin() {
        // Without a network, an error dialog is shown instead of launching LinkedInActivity.
        if (NetworkUtils.isNetworkAvailable(mBaseActivity))
            startActivityForResult(
                Intent(
                    mBaseActivity,
                    LinkedInActivity::class.java
                ), AppConfig.requestCode
            )
        else showNetworkError()
    }

    private fun showNetworkError() {
        val builder = AlertDialog.Builder(mBaseActivity)
        builder.setTitle("Network Not Available")
        builder.setMessage(R.string.no_internet_connection)
        builder.setPositiveButton(
            "Ok",
            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
        val alert1 = builder.create()
        alert1.show()

    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles two requests: a call result, which calls only on RESULT_OK, and the LinkedIn
        // login result, which also needs non-null data and extras.
        if (requestCode == callPermissionRequestCode) {
            if (resultCode == Activity.RESULT_OK) makeCall()
        } else if (requestCode == AppConfig.requestCode && resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
            // LinkedIn login finished: keep the returned token and its expiry
            val token = data.extras?.getString(AppConfig.linkedInAccessTokenKey)
            // Bundle.getInt returns 0 for a missing key, and extras is known to be non-null here,
            // so expires is never null and a missing expiry is stored as 0.
            val expires =
                data.extras?.getInt(AppConfig.linkedInExpiresInKey)
            val preferences =
                SurveyPreferences.getInstance(mBaseActivity)
            // The token is saved only when the result carried one.
            token?.let {
                preferences.putString(
                    AppConfig.accessTokenKey, it
                )
            }
            expires?.let {
                preferences.putInt(
                    AppConfig.expiresInKey, it
                )
            }
            Toast.makeText(
                mBaseActivity,
                "Login Successfully!",
                Toast.LENGTH_LONG
            ).show()
            // Shows the loading header before asking the presenter to reload with the new login.
            setLoading(true)
            refreshAfterLogin()
        }
    }

    private fun refreshAfterLogin() {
        mPresenter.refreshDetail()
    }

    /**
     * Despite the name, returns the value from NetworkUtils.getUUID, not the attendee's email
     * field.
     */
    override fun getAttendeeEmail(): String {
        return NetworkUtils.getUUID(mBaseActivity)
    }

    override fun showMessage(message: String) {
        Toast.makeText(mBaseActivity, message, Toast.LENGTH_LONG).show()
    }

    override fun showAttendeeStatus(id: Int?, status: String?) {
        // Reports the status as a RemoveAttendee event for other EventBus subscribers; this
        // fragment does not act on it itself.
        eventBus.post(RemoveAttendee(id, status))
    }

    override fun showUserProfile(user: UserProfile) {
        // Passes the Firestore instance, the loaded user and this screen's attendee back to the
        // presenter.
        mPresenter.confirmAttendee(fireStoreInstance, user, attendee)
    }

    /**
     * Asks whether to accept a chat request; "Yes" approves via the map, "No" does nothing, and
     * neither back nor an outside touch can dismiss the dialog.
     */
    override fun showAttendeeFields(nameTable: MutableMap<String, String>) {
        val dialogClickListener1 =
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        approveChatRequest(nameTable)
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                    }
                }
            }
        val builder: android.app.AlertDialog.Builder =
            android.app.AlertDialog.Builder(mBaseActivity)
        builder.setTitle("Chat Request Received")
            .setMessage(getString(R.string.chat_req_received))
            .setPositiveButton(
                "Yes",
                dialogClickListener1
            )
            .setNegativeButton(
                "No",
                dialogClickListener1
            )
            .setCancelable(false)
        val alert1 = builder.create()
        alert1.setCanceledOnTouchOutside(false)
        // The buttons exist only once the dialog is shown, so they are colored here; with no
        // current theme they keep the default colors.
        alert1.setOnShowListener {
            if (ThemeManager.currentTheme != null)
                alert1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    Color.parseColor(ThemeManager.currentTheme!!.primaryColor)
                )
            if (ThemeManager.currentTheme != null)
                alert1.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    Color.parseColor(ThemeManager.currentTheme!!.textColorPrimary)
                )
        }
        alert1.show()
    }

    private fun approveChatRequest(map: MutableMap<String, String>) {
        // Changes the caller's map in place, replacing any existing status, before sending it to
        // the presenter.
        map["status"] = "approved"
        mPresenter.updateFields(map)
    }

    override fun showContactFields(map: Map<String, String>) {
        // Each field is read by key, so a missing key gives a null field in ChatHelperModel rather
        // than an error.
        val chatHelperModel =
            ChatHelperModel(
                map["attendee_id"],
                map["user_id"],
                map["document_id"],
                map["user_avatar"],
                map["attendee_avatar"],
                map["attendee_name"],
                map["user_name"]
            )
        val chatFragment = ChatFragment.newInstance(chatHelperModel)
        // The chat is added over fullframeLayout, not swapped into frameLayout as openChat does.
        FragmentNavigator.addFragment(mBaseActivity, chatFragment, R.id.fullframeLayout, true, false)
    }

    override fun isActive(): Boolean {
        // True only while the fragment is attached to an activity.
        return isAdded
    }

    /**
     * Despite the name, this shows a non-cancelable confirm dialog; only "Confirm" reaches
     * openChat.
     */
    override fun hideProgress() {
        val dialogClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> openChat()
                    DialogInterface.BUTTON_NEGATIVE -> {
                    }
                }
            }
        val builder: android.app.AlertDialog.Builder =
            android.app.AlertDialog.Builder(mBaseActivity)
        builder.setTitle("Alert!")
            .setMessage(getString(R.string.alert_attendee))
            .setPositiveButton(
                "Confirm",
                dialogClickListener
            )
            .setNegativeButton(
                "Cancel",
                dialogClickListener
            )
            .setCancelable(false)
        val alert1 = builder.create()
        alert1.setCanceledOnTouchOutside(false)
        alert1.setOnShowListener {
            if (ThemeManager.currentTheme != null)
                alert1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    Color.parseColor(ThemeManager.currentTheme!!.primaryColor)
                )
            if (ThemeManager.currentTheme != null)
                alert1.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    Color.parseColor(ThemeManager.currentTheme!!.textColorPrimary)
                )
        }
        alert1.show()
    }

    /**
     * The parameter shadows the field of the same name; the string resource is the rationale text
     * EasyPermissions shows.
     */
    fun requestCallPermission(callPermissionRequestCode: Int) {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.dummy_event_name),
            callPermissionRequestCode,
            Manifest.permission.CALL_PHONE
        )
    }

    /**
     * Uses ACTION_CALL, which dials right away, so it is only reached after CALL_PHONE is granted
     * or a RESULT_OK comes back with the call request code.
     */
    private fun makeCall() {
        val phoneIntent = Intent(Intent.ACTION_CALL)
        phoneIntent.data = Uri.parse("tel:${attendee.phone}")
        phoneIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(phoneIntent)
    }

    override fun onPermissionsGranted(
        requestCode: Int,
        perms: MutableList<String>
    ) {
        // Only the call request code places a call; other grants are ignored.
        if (requestCode == callPermissionRequestCode) makeCall()
    }

    override fun onPermissionsDenied(
        requestCode: Int,
        perms: MutableList<String>
    ) {
        // Denial asks again unless a permission is permanently denied, in which case the call is
        // dropped without notice.
        if (!EasyPermissions.somePermissionPermanentlyDenied(
                this,
                perms
            )
        )
            requestCallPermission(requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    fun setupClickListeners() {
        // bottomSpacer is the call action: it logs the click and confirms the phone number in a
        // dialog before asking for permission.
        binding.bottomSpacer.setOnClickListener { view ->
            AnalyticsTracker.trackClick(
                AnalyticsEvents.CATEGORY_ATTENDEE,
                AnalyticsEvents.CATEGORY_CALL_ATTENDEE
            )
            // The dialog is built on every tap, even when the check below then returns without
            // showing it.
            val dlgAlert = AlertDialog.Builder(mBaseActivity).create()
            dlgAlert.setMessage(attendee.phone)
            dlgAlert.setButton(
                DialogInterface.BUTTON_POSITIVE, "CALL"
            ) { dialog, which -> requestCallPermission(callPermissionRequestCode) }
            dlgAlert.setButton(
                DialogInterface.BUTTON_NEGATIVE, "CANCEL"
            ) { dialog, which -> dlgAlert.dismiss() }
            dlgAlert.setOnShowListener {
                if (ThemeManager.currentTheme != null)
                    dlgAlert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        Color.parseColor(ThemeManager.currentTheme!!.primaryColor)
                    )
                if (ThemeManager.currentTheme != null)
                    dlgAlert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        Color.parseColor(ThemeManager.currentTheme!!.textColorPrimary)
                    )
            }
            // Compares with the text set by populateViews, so no dialog appears when there is no
            // phone number.
            if (binding.locationText.text.equals("Not Available"))
                return@setOnClickListener
            dlgAlert.show()
        }
        // bottomDivider is the email action and, like the call action, is guarded by the displayed
        // "Not Available" text.
        binding.bottomDivider.setOnClickListener { view ->
            if (!(binding.companyText.text.equals("Not Available"))) {
                AnalyticsTracker.trackClick(
                    AnalyticsEvents.CATEGORY_ATTENDEE,
                    AnalyticsEvents.CATEGORY_EMAIL_ATTENDEE
                )
                sendEmail()
            }
        }
        // bottomBorder is the chat action; the presenter's answer arrives later through this
        // fragment's View methods.
        binding.bottomBorder.setOnClickListener { view ->
            mPresenter.loadDetail()
        }
        // chatClicked is cleared, in the field and the arguments, after the first click, so a
        // recreation of the view does not click the chat button again.
        if (chatClicked) {
            chatClicked = false
            arguments?.putBoolean(ARG_CHAT_CLICKED, false)
            AnalyticsTracker.trackClick(
                AnalyticsEvents.CATEGORY_ATTENDEE,
                AnalyticsEvents.CATEGORY_ATTENDEE_CHAT
            )
            // Fires the listener set just above, so this must stay after it; it runs before
            // populateViews.
            binding.bottomBorder.performClick()
        }
    }

    private fun openChat() {
        // Pops this screen, then gives the injected list fragment a chat-mode flag and this
        // attendee before replacing it into frameLayout.
        FragmentNavigator.popBackStack(mBaseActivity)
        val bundle = Bundle()
        bundle.putString(
            attendeeFragment.loginOrChatFlagKey,
            AttendessOpenFrom.CHAT.value
        )
        bundle.putParcelable(attendeeFragment.openFromChatAttendeeIdKey, attendee)
        attendeeFragment.arguments = bundle
        FragmentNavigator.replaceFragment(mBaseActivity, attendeeFragment, R.id.frameLayout, false, false)
    }

    /**
     * Unlike the dialogs, this force-unwraps currentTheme, so a null theme throws here, and
     * bottomBorder's background must be a GradientDrawable.
     */
    fun applyTheme() {
        binding.secondaryImage.setColorFilter(
            Color.parseColor(ThemeManager.currentTheme!!.textColorBg),
            PorterDuff.Mode.MULTIPLY
        )
        binding.titleText.setTextColor(
            Color.parseColor(
                ThemeManager.currentTheme!!.textColorBg
            )
        )
        val bgShape = binding.bottomBorder.background as GradientDrawable
        bgShape.setStroke(
            1,
            Color.parseColor(ThemeManager.currentTheme!!.primaryColor)
        )
        bgShape.setColor(
            Color.parseColor(
                ThemeManager.currentTheme!!.primaryColor
            )
        )
        AnalyticsTracker.trackView(
            AnalyticsEvents.CATEGORY_ATTENDEE,
            AnalyticsEvents.LABEL_ATTENDEE_DETAIL
        )
        // The view is attached before start; click listeners are set before populateViews, and the
        // chat auto-click may call the presenter before the views are filled.
        mPresenter.attachView(this)
        mPresenter.start()
        setupClickListeners()
        populateViews()
    }

}
