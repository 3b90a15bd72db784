/*
 * Checks that ApiClient reads the access token from SurveyPreferences on each authHeaders call:
 * before sign-in the header is the bare "Bearer " prefix, and a token stored later appears without
 * rebuilding the client.
 */
package app.data

import android.app.Application
import app.banner.SurveyPreferences
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSessionTest : RepoTestBase() {

    @Test
    fun requestsCarryTheTokenThatSignInStored() {
        assertEquals("Bearer ", api.authHeaders()["Authorization"])
        // as LoginFragment stores it after LinkedIn sign-in
        SurveyPreferences.getInstance(app).putString(AppConfig.accessTokenKey, "token-1")
        assertEquals("Bearer token-1", api.authHeaders()["Authorization"])
    }
}
