/*
 * Stores SponsorsResponse data; get declares a non-null result, and insert takes any number of
 * responses.
 */
package app.database

import com.prinonor.ievent_remastered.models.SponsorsResponse

interface SponsorsDao {
    fun get(): SponsorsResponse

    fun insert(vararg appInterfaces: SponsorsResponse)
}
