/*
 * Displays grouped contacts in a list and handles the call and email actions a row can trigger. On
 * view creation it inflates the layout, attaches itself to the presenter and asks it to load. The
 * presenter then drives the loading, error, empty and list states through the View methods. A
 * tapped phone number opens a confirmation dialog whose CALL button requests the call permission.
 * A granted result, from the permission callback or an activity result with the same request code,
 * dials the contact stored in mContact. Email taps build a send intent and open a chooser.
 */
package com.prinonor.ievent_remastered.ui.main.contact

import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.Contacts
import com.prinonor.ievent_remastered.models.GroupContactsItem
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import app.binding.ContactsBindingBase
import executors.AppExecutors
import java.util.UUID
import pub.devrel.easypermissions.EasyPermissions
import app.banner.NetworkUtils
import app.banner.ThemeManager

class ContactFragment: BaseFragment(), ContactContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreateView; every View method touches it, so none of them may run before the view
     * has been created.
     */
    private lateinit var binding: ContactsBindingBase
    /**
     * Both must be assigned before onCreateView, since setup calls the presenter and
     * showContactList hands appExecutors to the adapter.
     */
    lateinit var mPresenter: ContactContract.Presenter
    lateinit var appExecutors: AppExecutors

    private var adapter: ContactSectionAdapter? = null
    /**
     * Holds the contact from the last call or email tap. The permission and activity-result
     * callbacks dial this contact, so showCallDialog must have set it before either callback
     * fires.
     */
    lateinit var mContact: GroupContactsItem
    /**
     * Shared by the permission request and onActivityResult, so either path reaches dialPhone only
     * for this code.
     */
    private val requestCode = 1

    override fun showEmptyState() {
        binding.noRecordFound.visibility = View.VISIBLE
    }

    override fun isActive() = isAdded


    companion object {
        /**
         * The arguments bundle is left empty; nothing in this fragment reads arguments.
         */
        fun newInstance(): ContactFragment {
            val fragment = ContactFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                dialPhone(mContact)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == this.requestCode) {
            dialPhone(mContact)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Some permissions have been denied
        if (!EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Unless the user chose never to ask again, the permission is requested again at once,
            // so a plain denial returns to the rationale and system prompt.
            requestCallPermission(requestCode)
        }
    }

    /**
     * Dependencies are injected in onAttach (DaggerFragment), before setup, run from onCreateView,
     * needs mPresenter and appExecutors.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact, container, false)
        setup()
        return binding.root
    }

    override fun sendEmail(contact: GroupContactsItem) {
        AnalyticsTracker.trackClick(AnalyticsEvents.category(), AnalyticsEvents.emailEvent())
        mContact = contact
        sendEmailIntent(contact)
    }

    /**
     * Only the recipient comes from the contact. The subject and body are fixed strings and the
     * type is HTML. The intent is limited to a single package, so the chooser can offer only that
     * app.
     */
    private fun sendEmailIntent(contact: GroupContactsItem) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(contact.email))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject text here...")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Body of the content here...")
        emailIntent.type = "text/html"
        emailIntent.setPackage("com.google.android.gm")
        startActivity(Intent.createChooser(emailIntent, "Send mail"))
    }

    override fun showCallDialog(contact: GroupContactsItem) {
        AnalyticsTracker.trackClick(AnalyticsEvents.category(), AnalyticsEvents.callEvent())
        mContact = contact
        // Built with create() so the buttons and show listener can be set on the dialog object.
        // CALL only requests the permission; dialling happens in the permission callbacks.
        val dialog: AlertDialog = AlertDialog.Builder(mBaseActivity).create()
        dialog.setMessage(contact.phone)
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "CALL") { dialogInterface, position ->
            requestCallPermission(requestCode)
        }
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL") { dialogInterface, position ->
            dialog.dismiss()
        }
        // Buttons exist only once the dialog is shown, so theme colors are applied in the show
        // listener. With no theme the default colors stay, and a color string that
        // Color.parseColor cannot read throws.
        dialog.setOnShowListener { dia ->
            if(ThemeManager.getCurrentTheme() != null) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.primaryColor))
            }
            if(ThemeManager.getCurrentTheme() != null) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.textColorPrimary))
            }
        }

        dialog.show()
    }

    private fun dialPhone(contact: GroupContactsItem) {
        // ACTION_CALL places the call without further user input and needs CALL_PHONE, which is
        // why the dialog goes through requestCallPermission first.
        val callIntent = Intent(Intent.ACTION_CALL).apply {
            data = Uri.parse("tel:" + contact.phone)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(callIntent)
    }

    /**
     * If CALL_PHONE is already held, EasyPermissions reports it as granted at once, so
     * onPermissionsGranted still runs and dials. Otherwise the rationale text may be shown before
     * the system prompt.
     */
    fun requestCallPermission(requestCode: Int) {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.rationale_ask),
            requestCode,
            Manifest.permission.CALL_PHONE
        )
    }

    /**
     * The toolbar border and progress bar always show and hide together.
     */
    override fun setLoading(loading: Boolean) {
        if(loading) {
            binding.toolbarBottomBorder.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.toolbarBottomBorder.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun isConnected(): Boolean {
        return NetworkUtils.isNetworkAvailable(mBaseActivity)
    }

    override fun showError(message: String) {
        Toast.makeText(mBaseActivity, message, Toast.LENGTH_SHORT).show()
        // The error layout stays visible until its retry button is pressed.
        binding.errorLayout.root.visibility = View.VISIBLE
    }

    override fun showContacts(contactList: List<Contacts>) {
        showContactList(contactList)

        // Sending global analytics.
        val uuid = UUID.randomUUID().toString()
        val connectionType = NetworkUtils.getUUID(mBaseActivity)
        val analytics = Analytics(uuid, "45", "general",
                "android", connectionType, "agenda_v")
        mPresenter.sendAnalytics(analytics)
    }

    private fun showContactList(contactList: List<Contacts>) {
        // A new adapter is built on every load, so a retry replaces the old rows instead of
        // merging with them; null means no row-selection listener.
        adapter = ContactSectionAdapter(contactList, appExecutors, mPresenter, null)
        binding.contactsList.layoutManager = LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false)
        binding.contactsList.adapter = adapter
    }
    /**
     * Order matters: attachView must run before loadContacts, because the presenter's loadContacts
     * reads its lateinit view at once and would throw if no view were attached.
     */
    protected fun setup() {
        AnalyticsTracker.trackView(AnalyticsEvents.category(), AnalyticsEvents.viewEvent())
        setupClickListeners()
        mPresenter.attachView(this)
        mPresenter.loadContacts()
    }
    protected fun setupClickListeners() {
        // Retry hides the error panel and runs the load again; loadContacts itself turns the
        // loading state back on.
        binding.errorLayout.retryButton.setOnClickListener { view ->
            binding.errorLayout.root.visibility = View.GONE
            binding.toolbarBottomBorder.visibility = View.VISIBLE
            mPresenter.loadContacts()
        }
    }
}
