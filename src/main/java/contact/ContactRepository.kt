/*
 * Defines contact loading as a callback contract with three outcomes: a list, nothing found, or an
 * error message.
 */
package contact

import com.prinonor.ievent_remastered.models.Contacts

interface ContactRepository {

    fun loadContacts(forceUpdate: Boolean, callback: ContactCallback)

    interface ContactCallback {

        fun onContactsLoaded(contactList: List<Contacts>)

        fun onEmpty()

        fun onError(message: String)
    }
}
