/*
 * Starts the launcher activity and the main screen under Robolectric, against the backend that
 * AppRun starts once per class. It checks where the start leads: login with nobody signed in,
 * MainActivity and its drawer menu with a stored profile and token, server verification of an
 * unverified profile, banner and page-over ads, and push extras that choose the first screen. Most
 * tests chain profile, launch and main. profile writes the sign-in state that launch depends on;
 * launch returns the intent AuthActivity hands over; main builds MainActivity from that intent and
 * waits for the menu. SplashImageFailsTest repeats the hand-over to login with the splash image's
 * path rewritten to one that is not served.
 */
package com.prinonor.ievent_remastered.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.banner.SurveyPreferences
import com.google.android.material.navigation.NavigationView
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.models.AttendeeStatus
import com.prinonor.ievent_remastered.models.UserProfile
import com.prinonor.ievent_remastered.ui.auth.login.LoginFragment
import com.prinonor.ievent_remastered.ui.main.MainActivity
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.waitFor
import com.prinonor.ievent_remastered.ui.main.dialog.GeneralDialog
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.questions.QuestionsFragment
import com.prinonor.ievent_remastered.ui.main.welcome.WelcomeFragment
import config.AppConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** The program's start: the launcher AuthActivity, the splash's hand-over, MainActivity's menu, ads and deep links. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { AppRun.startBackend() }
        @JvmStatic @AfterClass fun stop() { AppRun.stopBackend() }

        /** Starts AuthActivity as the launcher (or a push) does and runs the looper until it starts another activity. */
        fun launch(extras: Bundle? = null): Intent {
            // ACTION_MAIN with CATEGORY_LAUNCHER is how the launcher starts the app; push extras,
            // when given, are added to the same intent.
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            extras?.let { intent.putExtras(it) }
            // setup() takes the activity through create, start and resume.
            val auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
            // peek leaves the intent in place; the next line removes it, so a later check in the
            // same test sees only newer starts.
            waitFor("hand-over") { shadowOf(auth).peekNextStartedActivity() != null }
            return shadowOf(auth).nextStartedActivity
        }

        /** MainActivity from [intent], destroyed after the test (it stays on the process-wide EventBus until then). */
        fun main(intent: Intent): MainActivity {
            // The controller, not only the activity, is kept in AppRun.main so that it can be
            // closed at the end.
            AppRun.main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            val main = AppRun.main!!.get()
            // A non-empty drawer menu is taken as the sign that MainActivity's start-up loading is
            // done.
            waitFor("menu") { main.findViewById<NavigationView>(R.id.navigationView).menu.size() > 0 }
            return main
        }

        /**
         * Room refuses the main thread, so the profile is read on a separate single-thread
         * executor, and get() waits for the result.
         */
        fun stored(): UserProfile? = Executors.newSingleThreadExecutor().submit<UserProfile?> { AppRun.app.appDatabase.userProfileDao().get() }.get()

        /** What LinkedIn sign-in leaves: a token and the profile with its attendee status. */
        fun profile(status: AttendeeStatus, id: Int) {
            // The token and the profile are written before launch, so AuthActivity finds a
            // signed-in user.
            SurveyPreferences.getInstance(AppRun.app).putString(AppConfig.accessTokenKey, "token")
            val user = UserProfile(email = "maria@members.example", localizedFirstName = "Maria", attendeeStatus = status.value, attendeeId = id)
            // get() waits for the insert to finish, so the row exists before launch is called.
            Executors.newSingleThreadExecutor().submit { AppRun.app.appDatabase.userProfileDao().insert(user) }.get()
        }
    }

    @After fun close() { AppRun.end() }

    @Test
    fun withoutSignInTheSplashHandsOverToLogin() {
        // There is no profile() call here, so nothing is signed in and the splash ends on
        // LoginFragment in its own container instead of starting another activity.
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        waitFor("login") { auth.supportFragmentManager.findFragmentById(R.id.container) is LoginFragment }
        // The fragment can be attached before its view shows; the LinkedIn button being visible
        // confirms the login layout is on screen.
        waitFor("login view") { auth.findViewById<View>(R.id.img_btn_splash_linkedin)?.isShown == true }
    }

    @Test
    fun aSignedInAttendeeGetsTheEventsMenuAndTheDefaultScreen() {
        profile(AttendeeStatus.VERIFIED_USER, 11)
        val next = launch()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = main(next)
        val menu = main.findViewById<NavigationView>(R.id.navigationView).menu
        // Twelve entries in exactly this order for a verified attendee.
        assertEquals(listOf("Welcome", "Agenda", "Speakers", "Bookmarks", "Sponsors", "Attendees", "Live Polling", "Surveys",
            "Hotel", "Venue Map", "Invite", "Contact Us"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // WelcomeFragment in the main frame is the default first screen.
        waitFor("welcome") { main.supportFragmentManager.findFragmentById(R.id.frameLayout) is WelcomeFragment }
    }

    /** Needs the ad image from the stand-in: DataItem.imageName's host (events.example) must be a setting. */
    @Test
    fun aBannerAdShowsAndAPageOverAdOpensAndClosesAfterItsDuration() {
        profile(AttendeeStatus.VERIFIED_USER, 11)
        val main = main(launch())
        val banner = main.findViewById<ImageView>(R.id.img_banner_ad)
        // the stand-in's square ad image in place of the wide placeholder
        waitFor("banner") { banner.isShown && banner.hasOnClickListeners() && banner.drawable.let { it.intrinsicWidth == it.intrinsicHeight } }
        // The page-over ad is a GeneralDialog added under the tag page_over_dialog; the cast
        // yields null until it is added.
        waitFor("page-over ad") { (main.supportFragmentManager.findFragmentByTag("page_over_dialog") as GeneralDialog?)?.isShowing() == true }
        // The fragment disappears once the dialog closes itself, with no click from the test.
        waitFor("page-over closes after its 8 s") { main.supportFragmentManager.findFragmentByTag("page_over_dialog") == null }
    }

    @Test
    fun aNewLinkedInUserIsCheckedOnTheServerAtStart() {
        // A profile that is not yet an attendee, with id -1, gets checked at start; the stored row
        // is then updated to verified with attendee id 11.
        profile(AttendeeStatus.NOT_AN_ATTNDEE_NOT_PENDING, -1)
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
        waitFor("verified") { stored()?.attendeeStatus == AttendeeStatus.VERIFIED_USER.value }
        assertEquals(11, stored()!!.attendeeId)
    }

    @Test
    fun anAdminPushOpensTheDefaultScreenOnceTheMenuHasLoaded() {
        profile(AttendeeStatus.VERIFIED_USER, 11)
        // A type of admin with no other target still ends on the default Welcome screen once the
        // menu is loaded.
        val main = main(launch(Bundle().apply { putString("type", "admin") }))
        waitFor("default screen") { main.supportFragmentManager.findFragmentById(R.id.frameLayout) is WelcomeFragment }
    }

    @Test
    fun aPollPushOpensThePoll() {
        profile(AttendeeStatus.VERIFIED_USER, 11)
        val main = main(launch(Bundle().apply { putString("type", "poll"); putString("pollId", "31") }))
        // The poll opens in fullframeLayout, the container above the main frame.
        waitFor("poll") { main.supportFragmentManager.findFragmentById(R.id.fullframeLayout) is QuestionsFragment }
    }

    @Test
    fun aFinishingMainActivityIsNoLongerActive() {
        // MainActivity is built directly, without launch and without a stored profile.
        AppRun.main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = AppRun.main!!.get()
        main.finish()
        // isActive reports false as soon as finish() is called, before the activity is destroyed.
        assertFalse(main.isActive())
        // A menu that comes once the screen is gone is not put on it.
        AppRun.closeMain()
        main.presenter.loadMenu()
        val late = System.currentTimeMillis() + 1000
        // waitFor is used here as a one-second pause, so the late menu result arrives while the
        // test is still running.
        AppRun.waitFor("the menu") { System.currentTimeMillis() > late }
    }
}

/** A splash image that cannot be fetched does not hold the splash forever. */
@RunWith(RobolectricTestRunner::class)
class SplashImageFailsTest {
    companion object {
        /**
         * The splash image URL in the backend's JSON is rewritten from the images/ path to
         * missing/, so fetching it fails.
         */
        @JvmStatic @BeforeClass fun backend() { AppRun.startBackend { it.replace("\${base}images/splash.png", "\${base}missing/splash.png") } }
        @JvmStatic @AfterClass fun stop() { AppRun.stopBackend() }
    }

    @After fun close() { AppRun.end() }

    @Test
    fun theSplashStillHandsOver() {
        val auth: FragmentActivity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // Reaching LoginFragment shows that the failed image did not hold the splash back.
        waitFor("login") { auth.supportFragmentManager.findFragmentById(R.id.container) is LoginFragment }
    }
}
