/*
 * Reads and writes ints and strings in one private SharedPreferences file. Each put commits
 * synchronously before returning. getInstance builds a new wrapper on every call, but all wrappers
 * open the same named file.
 */
package app.banner

import android.content.Context
import android.content.SharedPreferences

class SurveyPreferences private constructor(context: Context) {
    private val appContext: Context
    private val prefs: SharedPreferences
    private val editor: SharedPreferences.Editor

    init {
        // Keeping the application context means an Activity passed in is not held by this object.
        this.appContext = context.applicationContext
        prefs = appContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        editor = prefs.edit()
    }

    fun getInt(key: String, defaultValue: Int): Int {
        val value: Int
        // A value of another type stored under the key makes getInt throw ClassCastException; the
        // default is returned instead.
        value = try {
            prefs.getInt(key, defaultValue)
        } catch (e: ClassCastException) {
            defaultValue
        }
        return value
    }

    fun getString(key: String, defaultVal: String): String? {
        return prefs.getString(key, defaultVal)
    }

    fun putInt(key: String, value: Int) {
        editor.putInt(key, value)
        // commit writes on the calling thread and blocks until the write finishes.
        editor.commit()
    }

    fun putString(key: String, value: String) {
        editor.putString(key, value)
        editor.commit()
    }

    companion object {
        private const val PREF_NAME = "AgriSurveyPref"

        // Shared preferences mode
        // Private mode for shared preference
        private const val PRIVATE_MODE = 0

        /**
         * Creates an instance backed by the app's shared preferences.
         */
        fun getInstance(context: Context): SurveyPreferences {
            return SurveyPreferences(context)
        }
    }
}
