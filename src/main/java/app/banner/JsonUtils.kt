package app.banner

import org.json.JSONObject

/**
 * The JSON readers that the LinkedIn and session code call; NetworkUtils' Gson does the work.
 */
object JsonUtils {
    @JvmStatic
    fun <T> fromJson(json: JSONObject, type: Class<T>): T = NetworkUtils.fromJson(json, type)

    @JvmStatic
    fun <T> fromJsonString(json: String, type: Class<T>): T = NetworkUtils.fromJson(JSONObject(json), type)
}
