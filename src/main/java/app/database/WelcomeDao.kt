package app.database

import com.prinonor.ievent_remastered.models.Welcome

/**
 * getWelcome is nullable. deleteAll takes no argument and no id.
 */
interface WelcomeDao {
    fun insert(event: Welcome)

    fun deleteAll()

    fun getWelcome(): Welcome?
}
