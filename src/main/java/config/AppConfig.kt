/*
 * Holds app-wide settings in one singleton: a fixed base URL, preference key names, a request
 * code, a changeable time zone id and data item list, and two string-to-int maps.
 */
package config

import com.prinonor.ievent_remastered.models.DataItem

object AppConfig {
    private const val BASE_URL = "https://www.portal.example/"
    /**
     * Null until some caller assigns it.
     */
    var dataItems: List<DataItem?>? = null
    var timeZoneId = "Pacific/Midway"
    val apiKey = "YOUR_API_KEY"
    val apiSecret = "YOUR_API_SECRET"
    val linkedInAccessTokenKey = "LINKED_IN_ACCESS_TOKEN"
    val linkedInExpiresInKey = "LINKED_IN_EXPIRES_IN"
    val requestCode = 9001
    val accessTokenKey = "ACCESS_TOKEN"
    val expiresInKey = "EXPIRES_IN"
    val userKey = "user"
    /**
     * Both maps start empty; nothing in this object adds entries.
     */
    val intMapPrimary = HashMap<String, Int>()
    val intMapSecondary = HashMap<String, Int>()

    /**
     * Returns the private constant, so callers can read the base URL but not change it.
     */
    fun getBaseUrl(): String {
        return BASE_URL
    }

    /** Where the event's images are served: the setting ievent.images.url, else the host that the caller names. */
    @JvmStatic
    fun imageUrl(defaultUrl: String): String = System.getProperty("ievent.images.url", defaultUrl)!!
}
