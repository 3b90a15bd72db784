/*
 * Checks ImageFetcher.loadInto against a real EventBackend serving an image. The first load must
 * report the image's Last-Modified header, set a drawable, register Glide's OkHttp loader and
 * store the header as a signature in Room. The second load runs with the server stopped and no
 * active network, and must still report the same signature and fill the view. The local waitFor
 * and stored() bridge the main looper, which must be idled by hand, and Room, which needs a worker
 * thread.
 */
package image.glide

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.ui.auth.AuthActivity
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.EventBackend
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = IEventApp::class)
class ImageFetcherTest {

    @After fun close() { AppRun.end() }

    /**
     * Polls up to 500 times, sleeping 10 ms and idling the main looper each time, about five
     * seconds plus idle time. It returns quietly on timeout, so a failure surfaces in the assert
     * that follows.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun stored(activity: AuthActivity, url: String): String? {
        var signature: String? = null   // Room refuses queries on the main thread
        // join blocks until the query thread ends, so the value is set before it is returned.
        thread { signature = activity.database.imageSignatureDao().findByUrl(url)?.signature }.join()
        return signature
    }

    // An image from the stand-in loads into an ImageView; its Last-Modified is stored as the signature and,
    // offline with the server gone, the stored signature finds the cached image again.
    @Test
    fun imageLoadsWithItsLastModifiedSignatureStoredAndReused() {
        val backend = EventBackend(File("stubs/server/event-45.json")).start()
        // The image URL comes from the backend URL by replacing its client/ part with the image
        // path.
        val url = backend.backendUrl().replace("client/", "images/speaker.png")
        // The header is read straight from the server to have the value the callback must report.
        val lastModified = (URL(url).openConnection()).getHeaderField("Last-Modified")
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val results = mutableListOf<String>()
        // Successes append the reported Last-Modified and onDone appends "failed", so the results
        // list records the order and kind of each outcome.
        val callback = object : ImageFetcher.Callback2 {
            override fun onResult(lastModified: String) { results += lastModified }
            override fun onDone() { results += "failed" }
        }
        // Fixed 64×64 layout params give Glide a target size without a layout pass.
        val view = ImageView(activity).apply { layoutParams = ViewGroup.LayoutParams(64, 64) }

        ImageFetcher.loadInto(activity, url, view, callback = callback)
        waitFor { results.size == 1 }
        assertEquals(listOf(lastModified), results)
        assertNotNull(view.drawable)
        // Shows that GlideUrl models are served by the OkHttp integration loader.
        assertTrue(Glide.get(activity).registry.getModelLoaders(GlideUrl(url)).any { it is OkHttpUrlLoader })
        waitFor { stored(activity, url) != null }
        assertEquals(lastModified, stored(activity, url))

        backend.stop()
        // Stopping the server and clearing the network leaves only the cached image and the stored
        // signature.
        shadowOf(activity.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // Cleared so the drawable checked below must come from the second load.
        view.setImageDrawable(null)
        ImageFetcher.loadInto(activity, url, view, callback = callback)
        waitFor { results.size == 2 }
        assertEquals(listOf(lastModified, lastModified), results)
        assertNotNull(view.drawable)
    }
}
