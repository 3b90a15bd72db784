/*
 * Stores Analytics records with vararg insert and delete, and a nullable lookup by string key.
 */
package app.database

import com.prinonor.ievent_remastered.models.Analytics

interface AnalyticsDao {
    fun insert(vararg analytics: Analytics)

    fun delete(vararg analytics: Analytics)

    fun getByKey(key: String): Analytics?
}
