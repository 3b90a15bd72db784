/*
 * Stores UserProfile records; get returns one profile or null and takes no key.
 */
package app.database

import com.prinonor.ievent_remastered.models.UserProfile

interface UserProfileDao {
    fun insert(vararg profiles: UserProfile)


    fun get(): UserProfile?
}
