/*
 * Declares only a nullable lookup of GeneralKeyValuePair records by string key.
 */
package app.database

import com.prinonor.ievent_remastered.models.GeneralKeyValuePair

interface GeneralKeyValuePairDao {


    fun getByKey(key: String) : GeneralKeyValuePair?



}
