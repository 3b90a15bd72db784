package app.database

import com.prinonor.ievent_remastered.models.AppInterfaceResponse

import app.auth2.AuthImagesTuple

/**
 * getSettingsStore returns an AuthImagesTuple, not the full AppInterfaceResponse.
 */
interface AppInterfaceDao {
    fun getSettingsStore(): AuthImagesTuple

    fun get(): AppInterfaceResponse?

    fun insert(vararg appInterfaces: AppInterfaceResponse)
}
