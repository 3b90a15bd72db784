/*
 * Declares bulk insert, full read and full delete for Contacts records.
 */
package app.database

import com.prinonor.ievent_remastered.models.Contacts

interface ContactsDao {
    fun getAll() : List<Contacts>

    fun deleteAll()

    fun insertAll(contacts: List<Contacts>)
}
