/*
 * Combines the remote and local contact sources: a forced update asks the server first and mirrors
 * its answer into the local store, while a normal load reads only the local store. On a remote
 * error it falls back to the stored contacts.
 */
package contact

import com.prinonor.ievent_remastered.models.Contacts

class ContactRepositoryImpl(
    val contactLocalDataSource: ContactLocalDataSource,
    private val contactRemoteDataSource: ContactRemoteDataSource
) : ContactRepository {

    private fun fetchFromLocal(callback: ContactRepository.ContactCallback) {
        contactLocalDataSource.loadContacts(false, object : ContactRepository.ContactCallback {

            override fun onContactsLoaded(contactList: List<Contacts>) {
                callback.onContactsLoaded(contactList)
            }

            // A non-forced load treats an empty local store as an error, whereas a forced load
            // with an empty server reply reports onEmpty.
            override fun onEmpty() {
                // We got no Contacts. Send an error
                callback.onError("Network not available")
            }

            override fun onError(message: String) {
                callback.onError(message)
            }
        })

    }

    override fun loadContacts(forceUpdate: Boolean, callback: ContactRepository.ContactCallback) {
        if (forceUpdate) {
            contactRemoteDataSource.loadContacts(false, object : ContactRepository.ContactCallback {

                override fun onEmpty() {
                    // An empty server reply clears the cache, so a later non-forced load does not
                    // return stale contacts; the clear is queued on disk IO and not awaited.
                    contactLocalDataSource.clearContacts()
                    callback.onEmpty()
                }

                override fun onContactsLoaded(contactList: List<Contacts>) {
                    // The save is queued on the disk executor, and the caller is notified right
                    // away without waiting for it.
                    contactLocalDataSource.saveContacts(contactList)
                    callback.onContactsLoaded(contactList)
                }

                override fun onError(message: String) {
                    // Falls back to cached contacts; if the cache is empty, the original remote
                    // error message is reported rather than "Network not available".
                    contactLocalDataSource.loadContacts(false, object : ContactRepository.ContactCallback{
                        override fun onEmpty() {
                            callback.onError(message)
                        }

                        override fun onContactsLoaded(contactList: List<Contacts>) {
                            callback.onContactsLoaded(contactList)
                        }

                        override fun onError(message: String) {
                            callback.onError(message)
                        }
                    })

                }
            })
        } else {
            // Query for local storage
            fetchFromLocal(callback)
        }
    }

    companion object
}
