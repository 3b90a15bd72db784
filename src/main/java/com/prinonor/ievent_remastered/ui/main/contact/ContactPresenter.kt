/*
 * Sits between the contact screen and its data: it asks the repository for contacts, sorts them,
 * and drives the view's loading, list, error and empty states from the repository callbacks. Call
 * and email requests from the adapters go straight back to the view. attachView must run before
 * any other method, since every path reads the lateinit view.
 */
package com.prinonor.ievent_remastered.ui.main.contact

import analytics.AnalyticsDataSource
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.Contacts
import com.prinonor.ievent_remastered.models.GroupContactsItem
import contact.ContactRepository

class ContactPresenter(
    private var mContactRepo: ContactRepository,
    private var mAnalyticsRepo: AnalyticsDataSource
): ContactContract.Presenter {
    lateinit var mView: ContactContract.View

    override fun attachView(view: ContactContract.View) {
        this.mView = view
    }

    override fun start() {}

    override fun sendEmail(contact: GroupContactsItem) {
        mView.sendEmail(contact)
    }

    override fun showCallDialog(contact: GroupContactsItem) {
        mView.showCallDialog(contact)
    }

    override fun sendAnalytics(analytics: Analytics) {
        // The result message of the analytics call is ignored.
        mAnalyticsRepo.sendAnalytics(analytics, object : AnalyticsDataSource.Callback2 {
            override fun onResult(message: String) {
            }
        })
    }

    override fun loadContacts() {
        // Connectivity is read before loading starts and passed to the repository, which decides
        // how to load with it.
        val isConnected = mView.isConnected()
        mView.setLoading(true)
        mContactRepo.loadContacts(isConnected, object : ContactRepository.ContactCallback {
            override fun onContactsLoaded(contactList: List<Contacts>) {
                // Groups are ordered by contactPosition read as an integer. Missing or non-numeric
                // values become null and sort first, and the stable sort keeps them in their
                // original order. Example: "2", null, "1", "x" becomes null, "x", "1", "2".
                val sortedList: List<Contacts> = contactList.sortedWith(compareBy { it.contactPosition?.toIntOrNull() })
                // Each callback ends the loading state before showing its result.
                mView.setLoading(false)
                mView.showContacts(sortedList)

            }

            override fun onError(message: String) {
                mView.setLoading(false)
                mView.showError(message)
            }

            override fun onEmpty() {
                mView.setLoading(false)
                mView.showEmptyState()

            }

        })
    }

}
