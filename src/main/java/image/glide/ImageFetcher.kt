/*
 * Loads images by URL through GlideImageLoader, picking each request's cache signature from the
 * server's Last-Modified value. fetch and loadInto first move to the activity's disk IO executor,
 * where resolveSignature reads the stored signature from the database, sends a conditional request
 * and may schedule the result to be saved. fetch then caches the file without showing it, while
 * loadInto goes back to the main thread to fill the ImageView. loadWithLastModified skips the
 * lookup and uses the caller's value. Each public loader only logs and returns when the context is
 * not a BaseActivity.
 */
package image.glide

import android.content.Context
import android.widget.ImageView
import app.banner.Logger
import okhttp3.ResponseBody
import com.bumptech.glide.signature.EmptySignature
import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.prinonor.ievent_remastered.handler.glide.withlastmodified.model.ImageSignature
import executors.AppExecutors
import retrofit2.Response
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

object ImageFetcher {

    /**
     * onResult receives the signature after a successful load; onDone is called after a failed
     * one.
     */
    interface Callback2 {
        fun onResult(lastModified: String)
        fun onDone()
    }

    fun fetch(
        context: Context,
        url: String,
        callback: Callback2? = null
    ) {
        if (context !is BaseActivity) {
            Logger.debug("GlideRequestListener", "Context is not BaseActivity() -> Failed -> url:$url")
            return
        }

        // resolveSignature does a database read and a blocking network call, so the work is moved
        // off the calling thread.
        context.appExecutors.diskIO().execute {
            fetchInBackground(context, url, context, callback)
        }
    }

    private fun fetchInBackground(
        context: BaseActivity,
        url: String,
        appContext: Context,
        callback: Callback2?
    ) {
        val lastModified = resolveSignature(context, url)
        // The load starts from the disk IO thread; isDownloadOnly lets it proceed even while the
        // activity is paused.
        GlideImageLoader()
            .loadImage(
                activity = appContext as BaseActivity,
                placeholder = null,
                error = null,
                url = url,
                lastModified = lastModified,
                callback = callback,
                imageView = null,
                isDownloadOnly = true
            )
    }

    fun loadInto(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholder: Int? = null,
        error: Int? = null,
        callback: Callback2? = null
    ) {
        if (context !is BaseActivity) {
            Logger.debug(
                "GlideRequestListener",
                "Context is not BaseActivity() -> Failed -> url:$url"
            )
            return
        }

        // The placeholder is shown at once because the signature lookup below can take a network
        // round trip before Glide gets the request.
        placeholder?.let {
            imageView.setImageResource(it)
        }

        context.appExecutors.diskIO().execute {
            fetchWithSignature(
                context = context,
                url = url,
                placeholder = placeholder,
                error = error,
                callback = callback,
                imageView = imageView
            )
        }
    }

    private fun fetchWithSignature(
        context: Context,
        url: String,
        placeholder: Int?,
        error: Int?,
        callback: Callback2?,
        imageView: ImageView
    ) {
        val baseActivity = context as BaseActivity
        val lastModified = resolveSignature(baseActivity, url)

        // Display loads return to the main thread because Glide's into() works with a view.
        baseActivity.appExecutors.mainThread().execute {
            loadImageView(
                context = context,
                placeholder = placeholder,
                error = error,
                url = url,
                lastModified = lastModified,
                callback = callback,
                imageView = imageView
            )
        }
    }

    private fun loadImageView(
        context: Context,
        placeholder: Int?,
        error: Int?,
        url: String,
        lastModified: String,
        callback: Callback2?,
        imageView: ImageView
    ) {
        GlideImageLoader()
            .loadImage(
                activity = context as BaseActivity,
                placeholder = placeholder,
                error = error,
                url = url,
                lastModified = lastModified,
                callback = callback,
                imageView = imageView,
                isDownloadOnly = false
            )
    }

    /**
     * Uses the given lastModified as is, with no database read or network request, and starts the
     * load on the calling thread.
     */
    fun loadWithLastModified(
        context: Context,
        url: String,
        lastModified: String?,
        imageView: ImageView,
        placeholder: Int? = null,
        error: Int? = null,
        callback: Callback2? = null
    ) {
        if (context !is BaseActivity) {
            Logger.debug("GlideRequestListener", "Context is not BaseActivity() -> Failed -> url:$url")
            return
        }

        GlideImageLoader()
            .loadImage(
                activity = context,
                placeholder = placeholder,
                error = error,
                url = url,
                lastModified = lastModified,
                callback = callback,
                imageView = imageView,
                isDownloadOnly = false
            )
    }


    /**
     * Offline, a stored signature is returned at once without saving; with none stored, Glide's
     * EmptySignature string is used and saved. Online, the stored value goes out as
     * If-Modified-Since. A 304 or any unsuccessful response keeps the stored value, and a success
     * takes the Last-Modified header. For example, stored X and a 200 with Last-Modified Y yield
     * Y, which is saved; a 304 yields X and saves X again. A missing value at any step falls back
     * to the EmptySignature string.
     */
    private fun resolveSignature(activity: BaseActivity, url: String): String {
        val imageSignatureEntry = activity.database.imageSignatureDao().findByUrl(url)
        var cachedKey = imageSignatureEntry?.signature;

        if (!activity.apiClient.isNetworkAvailable()) {
            if (cachedKey != null) {
                return cachedKey
            }
            cachedKey = EmptySignature.obtain().toString()
        }
        else {
            try {
                val apiResponse = requestLastModified(activity, url, cachedKey)
                val newKey: String = if (apiResponse.code() == 304 || !apiResponse.isSuccessful) {
                    // not modified or failed: keep the stored signature
                    cachedKey ?: EmptySignature.obtain().toString()
                } else {
                    if(apiResponse.isSuccessful) {
                        apiResponse.headers()?.get("Last-Modified")
                            ?: EmptySignature.obtain().toString()
                    } else {
                        EmptySignature.obtain().toString()
                    }
                }
                cachedKey = newKey
            } catch (e: Exception) {
                if(e is SocketTimeoutException || e is SocketException) {
                    Logger.debug(
                        "GlideWithLastModified",
                        "getSignatureKeyForImage()-> exception $e"
                    )
                }
                else {
                    Logger.debug("GlideWithLastModified", "getSignatureKeyForImage()-> exception $e")
                }
                return cachedKey ?: EmptySignature.obtain().toString()
            }
            cachedKey = cachedKey ?: EmptySignature.obtain().toString()
        }

        // The save runs later on the disk IO executor, so a call made right after this one may
        // still read the old entry.
        saveSignatureAsync(activity.appExecutors, activity.database,url, cachedKey)
        return cachedKey;
    }

    /**
     * Sends a GET for url through a client rebased on the part before the path, carrying the
     * stored signature as If-Modified-Since; a null signature sends the header with an empty
     * value.
     */
    private fun requestLastModified(
        activity: BaseActivity,
        url: String,
        cachedKey: String?
    ): Response<ResponseBody> {
        val client = activity.apiClient
        // Splits at the first "/" after the host. For example, "http://host/a/b.png" gives base
        // "http://host/" and path "a/b.png". With no such "/", the base is "" and the path is the whole url.
        val pathStart = url.indexOf("/", url.indexOf("://") + 3) + 1
        val apiClientPrivate = client.useCustomBaseUrl(url.substring(0, pathStart))
        val lastModified: String = url.substring(pathStart)

        val headers: MutableMap<String, String> = LinkedHashMap<String, String>()
        headers["If-Modified-Since"] = cachedKey ?: ""

        // getSync returns the Response itself, so this call blocks until the server answers or
        // throws.
        return apiClientPrivate.getSync(lastModified, headers)
    }

    private fun saveSignatureAsync(
        executors: AppExecutors,
        database: AppDatabase,
        url: String,
        signature: String
    ) {
        val runnable = Runnable { saveSignature(database, url, signature) }
        executors.diskIO().execute(runnable)
    }

    /**
     * Called only from saveSignatureAsync, so the insert runs on the disk IO executor.
     */
    private fun saveSignature(database: AppDatabase, url: String, signature: String) {
        val entry = ImageSignature(url.toString(), signature)
        database.imageSignatureDao().insert(entry)
    }

    /**
     * Returns the one cache built when the object is initialized, not a new one from createCache.
     */
    fun getSignatureCache(): Cache<String, String> {
        return signatureCache
    }

    /**
     * Builds a new Guava cache holding at most 1000 entries, each dropped ten minutes after it was
     * written.
     */
    fun createCache(): Cache<String, String> {
        return CacheBuilder.newBuilder()
            .maximumSize(1000)
            .expireAfterWrite(10L, TimeUnit.MINUTES)
            .build()
    }

    @JvmField val signatureCache : Cache<String, String> = createCache();
}
