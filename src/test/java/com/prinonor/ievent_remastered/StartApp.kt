package com.prinonor.ievent_remastered

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.navigation.NavigationView
import com.prinonor.ievent_remastered.ui.auth.splash.SplashFragment
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.EventBackend
import stubs.linkedin.LinkedInStandIn
import java.io.File
import java.time.Duration

/**
 * The start command (README): hosts the app the way a device would, under Robolectric. It starts the stand-in event
 * backend (stubs/server/event-45.json, or -Dstart.event) and the LinkedIn stand-in on free ports and points the app's
 * settings at them; Robolectric creates IEventApp from the manifest; it starts the manifest's launcher activity, runs
 * the main looper (starting each activity the app starts, as Android does) until the splash hands over and the screen
 * settles, then prints the visible screen's texts and writes a PNG of the window (-Dstart.png, default
 * target/start/screen.png). -Dstart.clicks=tv_skip_sign_in,... taps those views by id afterwards, as a user would.
 * Its name keeps it out of the normal test run: mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    companion object {
        @JvmStatic @BeforeClass fun servers() {
            val backend = EventBackend(File(System.getProperty("start.event", "stubs/server/event-45.json"))).start()
            val linkedIn = LinkedInStandIn(LinkedInStandIn.Member("m11", "Maria", "Silva", "maria@members.example")).start(0)
            System.setProperty("ievent.backend.url", backend.backendUrl())
            System.setProperty("ievent.functions.url", backend.functionsUrl())
            System.setProperty("ievent.images.url", backend.imagesUrl())
            System.setProperty("ievent.linkedin.oauth.url", linkedIn.oauthUrl())
            System.setProperty("ievent.linkedin.api.url", linkedIn.apiUrl())
        }
    }

    private lateinit var current: Activity

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        current = open(launcher)
        val launcherClass = current.javaClass
        runLooper(20_000) { current.javaClass != launcherClass || splashGone() }
        runLooper(Integer.getInteger("start.settle", 6000).toLong()) { false }
        for (name in System.getProperty("start.clicks", "").split(',').filter { it.isNotBlank() }) {
            current.findViewById<View>(app.resources.getIdentifier(name.trim(), "id", app.packageName)).performClick()
            runLooper(Integer.getInteger("start.settle", 6000).toLong()) { false }
        }
        report()
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun splashGone(): Boolean {
        val fragments = (current as? FragmentActivity)?.supportFragmentManager?.fragments ?: return true
        return fragments.isNotEmpty() && fragments.none { it is SplashFragment }
    }

    /** Runs the main looper for up to [millis] of its clock, starting the activities that the app starts. */
    private fun runLooper(millis: Long, done: () -> Boolean) {
        var left = millis
        while (left > 0 && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(current).nextStartedActivity?.let { current = open(it) }
            Thread.sleep(10)
            left -= 50
        }
    }

    private fun report() {
        println("Screen: " + current.javaClass.simpleName)
        texts(current.window.decorView).forEach { println("  " + it) }
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).forEach { d ->
            println("Dialog:")
            d.window?.decorView?.let { v -> texts(v).forEach { println("  " + it) } }
        }
        val decor = current.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File(System.getProperty("start.png", "target/start/screen.png")).absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: $png (${decor.width}x${decor.height})")
    }

    /** The texts of the shown views, in drawing order, and each drawer's menu (shown or closed). */
    private fun texts(view: View): List<String> = when {
        view is NavigationView -> listOf("Menu: " + (0 until view.menu.size()).joinToString(" | ") { view.menu.getItem(it).title.toString() })
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
