/*
 * Drives LinkedIn sign-in through LinkedInActivity's WebView against a LinkedInStandIn, whose
 * OAuth and API URLs reach the app through system properties set once per JVM. authorize acts as
 * the browser. It fetches the page the WebView last loaded without following redirects, takes the
 * Location header, optionally swaps its code, and passes it to the WebView client. signIn chains
 * the login button, LinkedInActivity, authorize and the activity result back to AuthActivity, and
 * ends when AuthActivity starts MainActivity. The tests check the stored token and profile, a
 * cancelled result for an unissued code, one post plus a duplicate report when sharing, and the
 * LoginDialogEvent sent by the login dialog.
 */
package com.prinonor.ievent_remastered.ui.auth.splash.linkedin

import android.app.Activity
import android.webkit.WebView
import android.view.View
import app.banner.SurveyPreferences
import app.data.AttendeeProfileRepository
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.events.LoginDialogEvent
import com.prinonor.ievent_remastered.models.AttendeeStatus
import com.prinonor.ievent_remastered.models.LinkedInShare
import com.prinonor.ievent_remastered.models.UserProfile
import com.prinonor.ievent_remastered.models.Text
import com.prinonor.ievent_remastered.ui.auth.AuthActivity
import com.prinonor.ievent_remastered.ui.auth.login.LoginFragment
import com.prinonor.ievent_remastered.ui.auth.login.LoginPresenter
import com.prinonor.ievent_remastered.ui.main.LoginDialog
import com.prinonor.ievent_remastered.ui.main.MainActivity
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.waitFor
import config.AppConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.linkedin.LinkedInStandIn
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/** Sign-in with LinkedIn from the login screen, and sharing, against the LinkedIn stand-in. */
@RunWith(RobolectricTestRunner::class)
class LinkedInTest {
    companion object {
        /** One stand-in for the JVM: LinkedInActivity reads its URL setting once. */
        val linkedIn: LinkedInStandIn by lazy {
            // The properties are set inside also, so they exist as soon as the server is first
            // touched and before any LinkedInActivity reads them.
            LinkedInStandIn(LinkedInStandIn.Member("m11", "Maria", "Silva", "maria@members.example")).start(0).also {
                System.setProperty("ievent.linkedin.oauth.url", it.oauthUrl())
                System.setProperty("ievent.linkedin.api.url", it.apiUrl())
            }
        }
        /**
         * Referring to linkedIn here forces the lazy start before any test runs.
         */
        @JvmStatic @BeforeClass fun backend() { AppRun.startBackend(); linkedIn }
        @JvmStatic @AfterClass fun stop() {
            AppRun.stopBackend()
            listOf("ievent.linkedin.oauth.url", "ievent.linkedin.api.url").forEach { System.clearProperty(it) }
        }

        fun stored(): UserProfile? = Executors.newSingleThreadExecutor().submit<UserProfile?> { AppRun.app.appDatabase.userProfileDao().get() }.get()
    }

    @After fun close() { AppRun.end() }

    /** LinkedInActivity's WebView, with the stand-in's authorization page answered as a browser follows it. */
    private fun authorize(activity: LinkedInActivity, code: String? = null) {
        val web = activity.findViewById<WebView>(R.id.main_activity_web_view)
        // lastLoadedUrl is the authorization page LinkedInActivity loaded; the test opens it
        // directly over HTTP.
        val page = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        // Redirects are not followed so the redirect target, which carries the code, can be read
        // from Location.
        page.instanceFollowRedirects = false
        var redirect = page.getHeaderField("Location")
        // Replacing the code's value, for example with not-issued, makes the later token exchange
        // fail.
        if (code != null) redirect = redirect.replace(Regex("code=[^&]*"), "code=$code")
        // Handing the redirect to shouldOverrideUrlLoading lets the activity's client act on it as
        // it would while a browser navigates.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect)
        // isFinishing marks the activity as done, whether it ended OK or cancelled.
        waitFor("LinkedInActivity done") { activity.isFinishing }
    }

    private fun signIn(): LoginFragment {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        waitFor("login") { auth.findViewById<View>(R.id.img_btn_splash_linkedin)?.isShown == true }
        val login = auth.supportFragmentManager.findFragmentById(R.id.container) as LoginFragment
        auth.findViewById<View>(R.id.img_btn_splash_linkedin).performClick()
        // The login button started LinkedInActivity for a result; its intent is taken from the
        // shadow, and a LinkedInActivity is built from it.
        val started = shadowOf(auth).nextStartedActivityForResult
        val linkedInActivity = Robolectric.buildActivity(LinkedInActivity::class.java, started.intent).setup().get()
        authorize(linkedInActivity)
        assertEquals(Activity.RESULT_OK, shadowOf(linkedInActivity).resultCode)
        // The result is delivered to AuthActivity by hand, matched to the same request intent.
        shadowOf(auth).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(linkedInActivity).resultIntent)
        // Sign-in counts as finished when AuthActivity starts MainActivity.
        waitFor("main") { shadowOf(auth).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        // The fragment is returned so that a test can reach its presenter.
        return login
    }

    @Test
    fun theLinkedInButtonSignsInAndStoresTokenAndVerifiedProfile() {
        signIn()
        // Only the length of the stored token, 64 characters, is checked.
        assertEquals(64, SurveyPreferences.getInstance(AppRun.app).getString(AppConfig.accessTokenKey, "")!!.length)
        waitFor("verified") { stored()?.attendeeStatus == AttendeeStatus.VERIFIED_USER.value }
        // The id comes from the LinkedIn member and the attendee id 11 from the event backend;
        // this is read only after the status has turned verified.
        assertEquals(listOf("m11", "maria@members.example", "Maria", 11), stored()!!.let { listOf(it.id, it.email, it.localizedFirstName, it.attendeeId) })
    }

    @Test
    fun aFailedTokenExchangeEndsTheActivityCancelled() {
        // Built directly, with no AuthActivity waiting for its result.
        val activity = Robolectric.buildActivity(LinkedInActivity::class.java).setup().get()
        authorize(activity, code = "not-issued")
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun sharingPostsToLinkedInOnceAndReportsTheDuplicate() {
        // The presenter's LinkedIn repository is called directly; the cast expects the fragment's
        // presenter to be a LoginPresenter.
        val service = (signIn().mPresenter as LoginPresenter).mLinkedInRepo
        waitFor("verified") { stored()?.attendeeStatus == AttendeeStatus.VERIFIED_USER.value }
        val results = ArrayList<String>()
        val callback = object : AttendeeProfileRepository.LinkedInShareCallback {
            override fun onShareSuccess() { results.add("shared") }
            override fun onShareError(message: String) { results.add(message) }
        }
        // nanoTime makes the text unique, so the first share is never already on the server from
        // another test in this JVM.
        val text = "Keynote at IREOC ${System.nanoTime()}"
        service.shareOnLinkedIn(LinkedInShare(text = Text(text)), callback)
        waitFor("shared") { results.size == 1 }
        // Sharing the same text again: the callback gets an error with the duplicate message
        // instead of success.
        service.shareOnLinkedIn(LinkedInShare(text = Text(text)), callback)
        waitFor("duplicate") { results.size == 2 }
        assertEquals(listOf("shared", "Post already shared!"), results)
        // The newest share on the server has the member's person URN as owner and the text exactly
        // as sent.
        val posted = linkedIn.shares().last().asJsonObject
        assertEquals(listOf("urn:li:person:m11", text), listOf(posted["owner"].asString, posted["text"].asJsonObject["text"].asString))
    }

    @Test
    fun theLoginDialogReportsTheLinkedInChoice() {
        AppRun.main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = AppRun.main!!.get()
        // Registered before the dialog so the click's event is caught, and unregistered right
        // after, before MainActivity closes.
        val choices = LoginChoices().also { EventBus.getDefault().register(it) }
        val dialog = LoginDialog().also { it.show(main.supportFragmentManager, "login_dialog") }
        waitFor("dialog") { dialog.view != null }
        dialog.requireView().findViewById<View>(R.id.img_btn_splash_linkedin).performClick()
        EventBus.getDefault().unregister(choices)
        AppRun.closeMain()
        // Exactly one event, with isItemClicked true, comes from the LinkedIn button.
        assertEquals(listOf(true), choices.got)
    }
}

class LoginChoices {
    val got = ArrayList<Boolean>()
    @Subscribe fun on(event: LoginDialogEvent) { got.add(event.isItemClicked) }
}
