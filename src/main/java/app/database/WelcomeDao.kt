package app.database

import com.prinonor.ievent_remastered.models.Welcome

/**
 * get is nullable. delete takes no argument and no id.
 */
interface WelcomeDao {
    fun insert(event: Welcome)

    fun delete()

    fun get(): Welcome?
}
