package app.database

import com.prinonor.ievent_remastered.models.AppInterfaceResponse

import app.auth2.AuthImagesTuple

/**
 * getAuthImages returns an AuthImagesTuple, not the full AppInterfaceResponse.
 */
interface AppInterfaceDao {
    fun getAuthImages(): AuthImagesTuple

    fun getAppInterface(): AppInterfaceResponse?

    fun insert(vararg appInterfaces: AppInterfaceResponse)
}
