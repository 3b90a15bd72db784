/*
 * Fetches the app interface through AppRepository and keeps its theme in a companion value that
 * screens read. loadTheme only starts the fetch. The callback overwrites currentTheme when the
 * result arrives, so the value is null until then. A null response or theme resets it to null.
 */
package app.banner

import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.AppInterfaceResponse
import com.prinonor.ievent_remastered.models.Theme
import executors.AppExecutors
import app.data.local.AppRepository

class ThemeManager(
    private val appDatabase: AppDatabase,
    private val appExecutors: AppExecutors
) {
    private var themeRepository = AppRepository(appDatabase, appExecutors)

    fun loadTheme() {
        themeRepository.fetchInterface(ThemeLoadCallback())
    }

    private class ThemeLoadCallback : AppRepository.InterfaceCallback {
        override fun onResult(response: AppInterfaceResponse?) {
            currentTheme = response?.theme
        }
    }

    companion object {
        /**
         * Renaming the JVM accessors avoids a clash between the property's default getter
         * getCurrentTheme and the function below.
         */
        @get:JvmName("currentTheme")
        @set:JvmName("currentTheme")
        var currentTheme: Theme? = null

        /** The form in which the screens read the current theme. */
        @JvmStatic
        fun getCurrentTheme(): Theme? = currentTheme
    }
}
