/*
 * Starts Glide loads for one URL, either fetching the file into the disk cache or showing the
 * image in an ImageView with optional placeholder and error drawables. loadImage builds the
 * request, keys it by an optional lastModified value and attaches a LoadListener. The listener
 * logs the outcome and posts onDone or onResult of the caller's Callback2 to the activity's
 * main-thread executor.
 */
package image.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.banner.Logger
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import glideapp.ExecutorProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prinonor.ievent_remastered.handler.glide.GlideRequestBuilder

class GlideImageLoader {

        fun loadImage(
            activity: BaseActivity,
            placeholder: Int?,
            error: Int?,
            url: String,
            lastModified: String?,
            callback: ImageFetcher.Callback2?,
            imageView: ImageView?,
            isDownloadOnly : Boolean
        ){

            // Requests are skipped whenever the activity is destroyed. A
            // paused activity still lets download-only requests run but skips requests that
            // display into a view.
            if (!activity.isDestroyed && (isDownloadOnly || !activity.isPaused)) {

                // Both request kinds are cast to GlideRequestBuilder<Any> so the signature, cache
                // strategy and listener calls below serve File and Drawable loads alike.
                var requestBuilder = ExecutorProvider.glideRequestManager(activity)

                // Download-only requests fetch a File into the disk cache; display requests a Drawable.
                @Suppress("UNCHECKED_CAST")
                val requestManager = (if (isDownloadOnly) requestBuilder.asFile().load(url)
                    else requestBuilder.loadFromString(url)) as GlideRequestBuilder<Any>

                // The lastModified string is passed as the signature through ObjectKey; a null
                // value adds no signature.
                lastModified?.let { requestManager.signature(ObjectKey(it)) }

                // DATA stores the unmodified source data on disk rather than decoded or
                // transformed results.
                val requestOptions = requestManager
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(LoadListener(isDownloadOnly, url, activity, callback, lastModified))


                if (isDownloadOnly) {
                    // submit() starts the load with no view target; only the listener reports when
                    // it finishes.
                    requestOptions.submit()
                } else {
                    // Null resource ids give null drawables for both the placeholder and the error
                    // image.
                    val placeHolder = placeholder?.let { ContextCompat.getDrawable(activity, it)}
                    requestOptions.placeholder(placeHolder)

                    val errorPlaceHolder = error?.let { ContextCompat.getDrawable(activity, it)}
                    requestOptions.error(errorPlaceHolder)

                    // Without an ImageView the display request is built but never started, so the
                    // listener is never called.
                    imageView?.let { requestOptions.into(it) }
                }
            }
        }


        /**
         * Failure maps to onDone and success to onResult, each run on the activity's main-thread
         * executor; if appExecutors or mainThread() is null, the callback is dropped.
         */
        private class LoadListener(
            private val isDownloadOnly: Boolean,
            private val url: String,
            private val activity: BaseActivity,
            private val callback: ImageFetcher.Callback2?,
            private val lastModified: String?
        ) : RequestListener<Any> {

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
                Logger.debug("FetchImageWithGlide", "loadImageFromGlide()->Failed(), isDownloadOnly: $isDownloadOnly -> url:$url")
                activity.appExecutors?.mainThread()?.execute { notifyDone(callback) }
                // Returning false lets Glide carry on with its default handling, so the target
                // still receives the failure and shows the error drawable.
                return false
            }

            override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any>, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                Logger.debug("FetchImageWithGlide", "loadImageFromGlide()->Success(), isDownloadOnly: $isDownloadOnly -> url:$url" + "dataSource: ${dataSource?.name}")
                activity.appExecutors?.mainThread()?.execute { notifyResult(callback, lastModified) }
                return false
            }

            companion object {
                private fun notifyDone(callback: ImageFetcher.Callback2?) {
                    callback?.onDone()
                }

                private fun notifyResult(callback: ImageFetcher.Callback2?, lastModified: String?) {
                    // A null lastModified is reported as an empty string.
                    callback?.onResult(lastModified ?: "")
                }
            }

        }

}
