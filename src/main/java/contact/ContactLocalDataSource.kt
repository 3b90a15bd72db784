/*
 * Reads and writes contacts through the database's contact DAO, running every query on the disk-IO
 * executor. Loaded results are handed back on the main-thread executor.
 */
package contact

import executors.AppExecutors
import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.Contacts

class ContactLocalDataSource(val appDatabase: AppDatabase, val appExecutors: AppExecutors) : ContactRepository {

    override fun loadContacts(forceUpdate: Boolean, callback: ContactRepository.ContactCallback) {
        appExecutors.diskIO().execute {
            val contactList = appDatabase.contactDao().getAll()
            appExecutors.mainThread().execute {
                // An empty table reports onEmpty rather than an empty list.
                if (contactList.size > 0) {
                    callback.onContactsLoaded(contactList)
                } else {
                    callback.onEmpty()
                }
            }
        }
    }

    /**
     * Deletes and then inserts in one queued task, so the table is replaced rather than merged.
     */
    fun saveContacts(contactList: List<Contacts>) {
        appExecutors.diskIO().execute {
            appDatabase.contactDao().deleteAll()
            appDatabase.contactDao().insertAll(contactList)
        }
    }

    fun clearContacts() {
        appExecutors.diskIO().execute { appDatabase.contactDao().deleteAll() }
    }

    companion object

}
