package com.prinonor.ievent_remastered.ui.main.attendees

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import app.banner.BannerManager
import app.banner.SurveyPreferences
import app.banner.ThemeManager
import app.user.UserRepository
import com.google.android.material.navigation.NavigationView
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.models.AttendeeStatus
import com.prinonor.ievent_remastered.models.UserProfile
import com.prinonor.ievent_remastered.ui.auth.AuthActivity
import com.prinonor.ievent_remastered.ui.main.MainActivity
import config.AppConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.EventBackend
import java.io.File
import java.time.Duration

/**
 * The stand-in backend of a test class (started before the app, from @BeforeClass), the user that
 * LinkedIn sign-in stores, the main screen and the Firestore stand-in's documents.
 */
object AppRun {
    private var backend: EventBackend? = null
    var main: ActivityController<MainActivity>? = null
    private val settings = listOf("ievent.backend.url", "ievent.functions.url", "ievent.images.url")
    private val zone = AppConfig.timeZoneId

    fun startBackend(edit: (String) -> String = { it }) {
        val file = File.createTempFile("event-45", ".json")
        file.writeText(edit(File("stubs/server/event-45.json").readText()))
        backend = EventBackend(file).start().also {
            System.setProperty("ievent.backend.url", it.backendUrl())
            System.setProperty("ievent.functions.url", it.functionsUrl())
            System.setProperty("ievent.images.url", it.imagesUrl())
        }
    }

    fun stopBackend() { backend?.stop(); settings.forEach { System.clearProperty(it) } }

    val app get() = RuntimeEnvironment.getApplication() as IEventApp

    fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /** What LinkedIn sign-in leaves behind: the access token and the profile (verified unless [status] says otherwise). */
    fun signIn(attendeeId: Int, email: String, token: Boolean = true, status: AttendeeStatus = AttendeeStatus.VERIFIED_USER) {
        if (token) SurveyPreferences.getInstance(app).putString(AppConfig.accessTokenKey, "token")
        var saved = false
        app.mLinkedInLocalRepo.saveUser(
            UserProfile(email = email, localizedFirstName = "Me", attendeeStatus = status.value, attendeeId = attendeeId),
            object : UserRepository.DoneCallback { override fun onDone() { saved = true } })
        waitFor("profile saved") { saved }
    }

    /**
     * The launcher AuthActivity, run until its splash (which caches the event's interface and theme) starts MainActivity
     * (for a user without sign-in, once they skip it), then MainActivity from that intent, once the menu and theme have come.
     */
    fun openMain(): MainActivity {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup()
        // Without a LinkedIn sign-in the splash hands over to the login screen, where the user skips signing in; one
        // signed in without an attendee entry declines to claim one.
        waitFor("splash hands over") {
            auth.get().findViewById<View>(R.id.tv_skip_sign_in)?.performClick()
            ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing && shadowOf(it).title == "Alert!" }
                ?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
            shadowOf(auth.get()).peekNextStartedActivity() != null
        }
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(auth.get()).nextStartedActivity).setup()
        auth.pause().stop().destroy()
        val activity = main!!.get()
        waitFor("menu") { ThemeManager.currentTheme != null && activity.findViewById<NavigationView>(R.id.navigationView).menu.findItem(6) != null }
        return activity
    }

    fun closeMain() { main?.pause()?.stop()?.destroy(); main = null }

    /**
     * The @After of a test that ran the app: closes the main screen, then forgets what the run left in statics, which
     * Robolectric keeps for the next test (of any class) in its sandbox: the theme, time zone and ads, the app instance
     * (so that its threads still at work, e.g. an ad impression being stored, cannot start WorkManager for it again),
     * WorkManager (whose constraint trackers would keep this test's network state) and the default FirebaseApp, which
     * keys the Firestore and Auth stand-ins' data.
     */
    fun end() {
        closeMain()
        // Database reads that the closed screens started (a session's bookmark state, say) land while the theme is set.
        val settled = System.currentTimeMillis() + 200
        waitFor("closed screens' reads") { System.currentTimeMillis() > settled }
        ThemeManager.currentTheme = null
        AppConfig.timeZoneId = zone
        AppConfig.dataItems = null
        AppConfig.intMapPrimary.clear()
        AppConfig.intMapSecondary.clear()
        BannerManager.bannerItems = null
        BannerManager.globalSettings = null
        BannerManager.fallbackSettings = null
        listOf(IEventApp::class.java to "instance", WorkManagerImpl::class.java to "sDelegatedInstance",
            WorkManagerImpl::class.java to "sDefaultInstance", Trackers::class.java to "sInstance")
            .forEach { (type, field) -> type.getDeclaredField(field).apply { isAccessible = true }.set(null, null) }
        FirebaseApp.clearInstancesForTest()
    }

    fun menu(activity: MainActivity, id: Int) {
        activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(id, 0)
    }

    /** The texts of one view of each row, in adapter order (newest first where the list is). */
    fun rows(list: RecyclerView, textId: Int): List<String> {
        val exactly = View.MeasureSpec.EXACTLY
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(5000, exactly))
        list.layout(0, 0, 1080, 5000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(textId)?.text?.toString()
        }
    }

    fun row(list: RecyclerView, textId: Int, text: String): View {
        rows(list, textId)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(textId).text.toString() == text }
    }

    /** A document of the Firestore stand-in by its path, e.g. "users/11/threadRefs/12". */
    fun doc(path: String): DocumentReference =
        FirebaseFirestore.getInstance().collection(path.substringBefore('/')).document(path.substringAfter('/'))

    fun put(path: String, vararg fields: Pair<String, Any>) { doc(path).set(mapOf(*fields)) }

    fun field(path: String, name: String): Any? = doc(path).get().result?.get(name)
}
