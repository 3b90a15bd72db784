/*
 * Stores Advertisements: vararg insert and delete, and a nullable lookup by string id.
 */
package app.database

import com.prinonor.ievent_remastered.models.Advertisements

interface AdvertisementsDao {
    fun insert(vararg advertisements: Advertisements)

    fun getById(id: String): Advertisements?

    fun delete(vararg advertisements: Advertisements)
}
