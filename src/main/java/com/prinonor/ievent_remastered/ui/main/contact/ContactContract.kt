/*
 * Defines the two sides of the contacts screen: the view shows loading, list, error and empty
 * states and opens call or email actions, while the presenter loads contacts, sends analytics and
 * passes call or email taps back to the view.
 */
package com.prinonor.ievent_remastered.ui.main.contact

import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.Contacts
import com.prinonor.ievent_remastered.models.GroupContactsItem
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface ContactContract {
    interface View: BaseView<Presenter> {
        fun showContacts(contactList: List<Contacts>)
        fun setLoading(value: Boolean)
        fun showError(message: String)
        fun isConnected(): Boolean
        fun showCallDialog(contact: GroupContactsItem)
        fun sendEmail(contact: GroupContactsItem)
        fun showEmptyState()

    }
    interface Presenter: BasePresenter<View> {
        fun loadContacts()
        fun showCallDialog(contact: GroupContactsItem)
        fun sendEmail(contact: GroupContactsItem)
        fun sendAnalytics(analytics: Analytics)
    }
}
