package app.banner

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import android.widget.Spinner
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONObject
import serialization.JsonKey
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

/**
 * JSON, device id, connectivity, date and keyboard helpers shared by the whole app.
 */
object NetworkUtils {
    private const val DEVICE_ID_KEY = "DEVICE_UUID"

    /** Gson that also reads the JsonKey annotation as the field's JSON name. */
    private val gson: Gson = GsonBuilder()
        .setFieldNamingStrategy { field ->
            field.getAnnotation(JsonKey::class.java)?.value ?: FieldNamingPolicy.IDENTITY.translateName(field)
        }
        .create()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = gson.fromJson(json, type)

    @JvmStatic
    fun <T> fromJson(json: JSONObject, type: Class<T>): T = gson.fromJson(json.toString(), type)

    @JvmStatic
    fun <T> parseJson(json: JSONObject, type: Class<T>): T = fromJson(json, type)

    /**
     * The id this device is known by: ANDROID_ID, or, where the system has none, a random id kept
     * in the app's preferences, so every call returns the same value.
     */
    @JvmStatic
    fun getUUID(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        val prefs = SurveyPreferences.getInstance(context)
        val stored = prefs.getString(DEVICE_ID_KEY, "")
        if (!stored.isNullOrEmpty()) return stored
        val created = UUID.randomUUID().toString()
        prefs.putString(DEVICE_ID_KEY, created)
        return created
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * Reformats a date string from one pattern to another; a date that doesn't parse comes back
     * as it was, and null as "".
     */
    @JvmStatic
    fun formatDate(date: String?, fromPattern: String, toPattern: String): String {
        if (date == null) return ""
        return try {
            val parsed = SimpleDateFormat(fromPattern, Locale.US).parse(date) ?: return date
            SimpleDateFormat(toPattern, Locale.US).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Closes a spinner's open drop-down list. */
    @JvmStatic
    fun dismissDropDown(spinner: Spinner) {
        try {
            val popupField = Spinner::class.java.getDeclaredField("mPopup")
            popupField.isAccessible = true
            val popup = popupField.get(spinner)
            popup.javaClass.getMethod("dismiss").invoke(popup)
        } catch (e: ReflectiveOperationException) {
            Logger.debug("NetworkUtils", "dismissDropDown: ${e.message}")
        }
    }
}
