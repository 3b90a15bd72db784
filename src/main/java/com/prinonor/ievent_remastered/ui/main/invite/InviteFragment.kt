/*
 * Shows device contacts that have email addresses, lets the user search and tick them, and passes
 * the ticked addresses to the presenter as invites. onCreateView inflates the binding, wires the
 * listeners and the list, then asks for READ_CONTACTS. A grant starts readContactsFromPhone, which
 * queries the contacts provider through the background executor and hands a deduplicated list back
 * for display. originalFullList holds every loaded contact with its ticked state, while the
 * adapter shows either that list or a filtered subset. Row toggles come back through showInvited,
 * which updates both lists and the selection bar, and sendInvitations reads the ticks from
 * originalFullList.
 */
package com.prinonor.ievent_remastered.ui.main.invite

import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinonor.ievent_remastered.models.PhoneContacts
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import app.binding.InviteBaseBinding
import executors.AppExecutors
import pub.devrel.easypermissions.EasyPermissions
import app.banner.NetworkUtils
import app.banner.ThemeManager

class InviteFragment : BaseFragment(), InviteContract.View, EasyPermissions.PermissionCallbacks {

    private lateinit var binding: InviteBaseBinding
    /**
     * appExecutors and mPresenter are never assigned here, so they must be set before
     * onCreateView. setupViews and setupRecyclerView read them and throw
     * UninitializedPropertyAccessException otherwise.
     */
    lateinit var appExecutors: AppExecutors
    lateinit var mPresenter: InviteContract.Presenter
    lateinit var adapter: PhoneContactsAdapter

    /**
     * Matches permission callbacks and activity results back to the contacts request.
     */
    private val readContactsRequestCode = 1
    /**
     * Set only once contacts have been read. Sending or toggling a row before that throws
     * UninitializedPropertyAccessException. Searching before that does nothing.
     */
    private lateinit var originalFullList: MutableList<PhoneContacts>

    /**
     * Reports whether the fragment is attached, so the presenter can check before calling back
     * into the view.
     */
    override fun isActive(): Boolean = isAdded

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // binding must exist before the setup calls below, because each of them touches its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite, container, false)

        // setupViews attaches this view to mPresenter before setupRecyclerView hands the same
        // presenter to the adapter.
        setupViews()
        setupListeners()
        setupRecyclerView()

        // Runs every time the view is created. A grant goes through EasyPermissions to
        // onPermissionsGranted, which loads the contacts.
        requestContactsPermission(readContactsRequestCode)


        return binding.root
    }

    protected open fun setupViews() {
        AnalyticsTracker.trackView(AnalyticsEvents.inviteCategory(), AnalyticsEvents.inviteOpened())
        binding.emptyView.requestFocus()
        applyTheme()
        mPresenter.attachView(this)
    }

    /**
     * Does nothing when ThemeManager has no current theme. Color.parseColor throws
     * IllegalArgumentException on a malformed color string, and each background cast throws
     * ClassCastException unless that view's background is a GradientDrawable.
     */
    private fun applyTheme() {
        ThemeManager.getCurrentTheme()?.let {
            binding.apply {
                cancelText.setTextColor(Color.parseColor(it.primaryColor))
                searchEdit.setTextColor(Color.parseColor(it.textColorPrimary))

                // For GradientDrawable (searchLayout)
                val searchBg = searchLayout.background as GradientDrawable
                searchBg.setStroke(1, Color.parseColor(it.mainBgColor))
                searchBg.setColor(Color.parseColor(it.mainBgColor))

                //For Button
                val sendBg = sendButton.background as GradientDrawable
                sendBg.setStroke(1, Color.parseColor(it.primaryColor))
                sendBg.setColor(Color.parseColor(it.primaryColor))

                //For searchEditText
                searchEdit.setTextColor(Color.parseColor(it.textColorSecondary))
            }
        }
    }

    private fun setupRecyclerView() {
        val startList = ArrayList<PhoneContacts>()

        adapter = PhoneContactsAdapter(startList, appExecutors, mPresenter, mBaseActivity, null)

        binding.apply {
            inviteList.layoutManager = LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false)
            inviteList.adapter = adapter
        }
    }

    protected open fun setupListeners() {
        binding.sendButton.setOnClickListener {
            sendInvitations(it)
        }

        // Gaining focus shows the cancel text and losing it hides it. onSearchCleared moves focus
        // away, so both paths end with it hidden.
        binding.searchEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> onSearchFocusChanged(v, hasFocus) }

       binding.searchEdit.addTextChangedListener(object : TextWatcher {
           override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

           }

           override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
               // The clear icon is made INVISIBLE rather than GONE, so it keeps its space in the
               // layout.
               if (s.isNotEmpty()) {
                   binding.clearImage.visibility = View.VISIBLE
               }else{
                   binding.clearImage.visibility = View.INVISIBLE
               }

           }

           override fun afterTextChanged(s: Editable) {
               // Runs on every edit, including the clearing done by the cancel text and the clear
               // icon, which passes "" and restores the full list.
               filterContacts(s.toString())
           }
       })

        binding.cancelText.setOnClickListener { v -> onSearchCleared(v) };
        binding.clearImage.setOnClickListener { v -> onClearTextClick(v) };
    }

    /**
     * Only empties the field; focus and keyboard stay, unlike onSearchCleared.
     */
    private fun onClearTextClick(view: View?) {
        binding.searchEdit.text.clear()
        binding.clearImage.visibility = View.INVISIBLE

    }

    private fun onSearchCleared(view: View?) {
        binding.searchEdit.text.clear()
        NetworkUtils.hideKeyboard(mBaseActivity)
        binding.emptyView.requestFocus()
        binding.cancelText.visibility = View.GONE

    }

    private fun onSearchFocusChanged(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            binding.cancelText.visibility = View.VISIBLE
        } else {
            binding.cancelText.visibility = View.GONE
        }
    }

    private fun sendInvitations(view: View?) {
        AnalyticsTracker.trackView(AnalyticsEvents.inviteCategory(), AnalyticsEvents.inviteSent())
        val emailSb = StringBuilder()
        for (model in originalFullList) {
            if (model.isChecked)
                emailSb.append("${model.email.toString()},")
        }
        val params: HashMap<String, Any> = HashMap()
        // Drop the trailing comma
        params["emails"] = emailSb.toString().dropLast(1)
        params["event_id"] = "45"
        mPresenter.sendInvites(params)


    }

    private fun filterContacts(searchValue: String) {
        // Typing before the background read finishes is ignored, and the list then shows whatever
        // updateContactList submits.
        if (!::originalFullList.isInitialized) return
        if (searchValue.isEmpty()) {
            // Restore the original list if search is empty
            adapter.submitList(originalFullList)
        } else {
            // Filter the list based on the search value
            val filteredUsers: ArrayList<PhoneContacts> = ArrayList<PhoneContacts>()
            // Searches the full list, so each keystroke filters from all contacts. Matching
            // ignores case, and a search with no hits shows the full list again.
            for (contacts in originalFullList) {
                if (contacts.email?.contains(searchValue, true)!! || contacts.name.contains(searchValue, true)) {
                    filteredUsers.add(contacts)
                }
            }
            if (filteredUsers.size > 0)
                adapter.submitList(filteredUsers)
            else
                adapter.submitList(originalFullList)

        }
    }

    /**
     * Builds one PhoneContacts per email row, so a contact with two addresses yields two entries
     * sharing one id until the deduplication below.
     */
    private fun readContactsFromPhone() {
        binding.noRecordText.visibility = View.GONE
        binding.progressView.visibility = View.VISIBLE
        val contactsList: ArrayList<PhoneContacts> = ArrayList()
        // The lambda queries the contacts table, then runs a second query for each contact id to
        // fetch that contact's email rows.
        val myRunnable = {
            val contentResolver = mBaseActivity.contentResolver
            val cur = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
            val contactCount = cur!!.count
            if (contactCount > 0) {
                while (cur.moveToNext()) {
                    val id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID))
                    val emailCur = contentResolver.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                            arrayOf(id),
                            null
                    )
                    // A null email cursor skips the loop, so that contact adds nothing.
                    while (emailCur?.moveToNext() == true) {
                        val name = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME))
                        val email = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1))
                        val photoUri = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.PHOTO_THUMBNAIL_URI))
                        if (email != null)
                            contactsList.add(PhoneContacts(id, name, email, photoUri))
                    }
                    emailCur?.close()
                }
            }
            cur.close()
            appExecutors.mainThread().execute {
                // Assigned on the main-thread executor, so filterContacts and showInvited, which
                // run on UI events, see the list only once it is complete.
                originalFullList = contactsList

                // Drop duplicate contacts with the same id
                val uniqueNamesList = HashSet<String>()
                val result: MutableList<PhoneContacts> = ArrayList()
                for (user in originalFullList) {
                    // HashSet.add returns false for an id already seen, so only the first email
                    // row of each contact is kept. For example, ids [7, 7, 9] keep one row for 7
                    // and one for 9.
                    if (uniqueNamesList.add(user.id)) {
                        result.add(user)
                    }
                }

                originalFullList = result
                updateContactList(originalFullList)
                // Views are touched only here, on the main thread, after the list is shown.
                if (contactCount == 0) {
                    binding.progressView.visibility = View.GONE
                    binding.noRecordText.visibility = View.VISIBLE
                    binding.noRecordText.text = "No contact found"
                }
            }
        }
        appExecutors.backgroundThread().execute(myRunnable)
    }

    private fun requestContactsPermission(requestCode: Int) {
        // EasyPermissions shows R.string.dummy_event_name as the rationale text.
        EasyPermissions.requestPermissions(
                this,
                getString(R.string.dummy_event_name),
                requestCode,
                "android.permission.READ_CONTACTS"
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == readContactsRequestCode) {
            readContactsFromPhone()
        }
    }

    /**
     * Loads the contacts again when a result for the same request code comes back with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == readContactsRequestCode && resultCode == Activity.RESULT_OK) {
            readContactsFromPhone()
        }
    }

    override fun setLoading(loading: Boolean) {
        if (loading)
            binding.progressView.visibility = View.VISIBLE
        else
            binding.progressView.visibility = View.GONE
    }

    override fun showMessage(message: String) {

    }

    override fun showEmptyState() {

    }

    private fun showPermissionDenied() {
        binding.noRecordText.visibility = View.VISIBLE
        binding.noRecordText.text = "Permission denied"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the system result so EasyPermissions calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * A permanent denial shows "Permission denied". Any other denial asks again straight away, so
     * the prompt repeats until the permission is granted or permanently denied.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (requestCode == readContactsRequestCode)
                showPermissionDenied()
        } else {
            requestContactsPermission(requestCode)
        }
    }

    /**
     * Works on a copy of the adapter's items and replaces the tapped row with a copy(), so the
     * adapter receives new objects. Tapping an unticked row with isInvited true ticks it; tapping
     * a ticked row unticks it, whatever isInvited is. Example: A, B, C with B ticked; ticking A at
     * position 0 counts A and B, giving "2 connection(s) selected". If neither branch matches, the
     * count stays 0 and the send controls are hidden.
     */
    override fun showInvited(position: Int, isInvited: Boolean) {
        var checkedCount = 0;
        val copyList = ArrayList<PhoneContacts>()
        copyList.addAll(adapter.currentItems)


        for (i in copyList.indices) {
            val invited: PhoneContacts = copyList[i]
            if (i == position && isInvited && !invited.isChecked) {
                val phoneContacts=invited.copy()
                phoneContacts.isChecked = true
                copyList[i] = phoneContacts
                // originalFullList is updated too, so the tick survives a later search that
                // resubmits the full list, and sendInvitations sees it.
                for (j in originalFullList.indices){
                    val invited: PhoneContacts = originalFullList[j]
                    if (invited.id == phoneContacts.id){
                            originalFullList[j] = phoneContacts
                        ++checkedCount
                    }else if (invited.isChecked){
                        ++checkedCount
                    }
                }

            } else if (i == position && invited.isChecked) {
                val phoneContacts=invited.copy()
                phoneContacts.isChecked = false
                copyList[i] = phoneContacts
                for (j in originalFullList.indices){
                    val invited: PhoneContacts = originalFullList[j]
                    if (invited.id == phoneContacts.id){
                        originalFullList[j] = phoneContacts
                    }else if (invited.isChecked){
                        ++checkedCount
                    }
                }
            }
        }

        updateSelectionUi(checkedCount)
        adapter.submitList(copyList)
    }

    /**
     * A count of zero hides the count text, the send button and the bottom wrapper together.
     */
    private fun updateSelectionUi(count: Int) {
        if (count > 0) {
            binding.countText.visibility = View.VISIBLE
            binding.sendButton.visibility = View.VISIBLE
            binding.countText.text = "$count connection(s) selected"
            binding.bottomWrapper.visibility = View.VISIBLE
        } else {
            binding.countText.visibility = View.GONE
            binding.sendButton.visibility = View.GONE
            binding.bottomWrapper.visibility = View.GONE
        }
    }

    /**
     * New contacts go before whatever the adapter already holds. The adapter starts from the empty
     * list set in setupRecyclerView, so the first load shows just the contacts.
     */
    private fun updateContactList(contactsList: MutableList<PhoneContacts>) {
        binding.progressView.visibility = View.GONE
        binding.noRecordText.visibility = View.GONE
        val copyList = ArrayList<PhoneContacts>()
        copyList.addAll(contactsList)
        copyList.addAll(adapter.currentItems)
        adapter.submitList(copyList)
    }

    companion object {
        /**
         * Sets an empty Bundle, so arguments is non-null in onCreate but holds no keys.
         */
        fun newInstance(): InviteFragment {
            val fragment = InviteFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

}
