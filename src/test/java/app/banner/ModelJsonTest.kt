/*
 * Checks model conversions and NetworkUtils helpers under Robolectric. It covers a session list
 * going through the database column converter and back, backend JSON names reaching renamed
 * properties, date reformatting with passthrough of unparseable text, and a device id that stays
 * the same across calls.
 */
package app.banner

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.model.json.AgendaSessionsConverter
import com.prinonor.ievent_remastered.models.AgendaSessionsItem
import com.prinonor.ievent_remastered.models.Payload
import com.prinonor.ievent_remastered.models.PinsItem
import com.prinonor.ievent_remastered.models.Speakers
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelJsonTest {

    @Test
    fun sessionListSurvivesTheDatabaseColumnConverter() {
        val session = AgendaSessionsItem(name = "Keynote", sessionId = 12, dateFrom = "2021-05-04 09:00:00",
            pdfUrl = mutableListOf("http://media.example/a.pdf"), map = mutableListOf(PinsItem(id = "3", name = "Hall A")))
        val converter = AgendaSessionsConverter()

        // toJson then fromJson; single() also fails if the list gained or lost entries.
        val back = converter.fromJson(converter.toJson(listOf(session)))!!.single()

        // Data class equality compares every constructor property, so one field lost in either
        // direction fails here.
        assertEquals(session, back)
    }

    @Test
    fun backendNamesAreReadFromSerializedNameAndJsonKey() {
        // speaker_id and company_name differ from the property names, so only the annotations can
        // map them.
        val speaker = NetworkUtils.fromJson(JSONObject("""{"speaker_id":"7","company_name":"ACME","name":"Ada"}"""), Speakers::class.java)
        assertEquals("7", speaker.speakerId)
        assertEquals("ACME", speaker.companyName)

        val payload = NetworkUtils.fromJson(JSONObject("""{"m":"New poll","badge":2}"""), Payload::class.java)
        // Key "m" lands on property M, so a match by property name alone would leave it unset.
        assertEquals("New poll", payload.M)
        assertEquals(2, payload.badge)
    }

    @Test
    fun formatDateConvertsPatternsAndKeepsWhatDoesNotParse() {
        assertEquals("1:30 PM", NetworkUtils.formatDate("2021-05-04 13:30:00", "yyyy-MM-dd HH:mm:ss", "h:mm a"))
        // May 4, 2021 fell on a Tuesday, so the weekday is computed from the parsed date, not
        // copied from the input.
        assertEquals("Tue, May 4, 2021", NetworkUtils.formatDate("May 04, 2021", "MMM dd, yyyy", "EEE, MMM d, yyyy"))
        // Text that does not parse comes back unchanged instead of throwing.
        assertEquals("soon", NetworkUtils.formatDate("soon", "yyyy-MM-dd HH:mm:ss", "h:mm a"))
    }

    @Test
    fun deviceIdStaysTheSameAcrossCalls() {
        val app = RuntimeEnvironment.getApplication()
        val first = NetworkUtils.getUUID(app)
        assert(first.isNotEmpty())
        // The second call must return the same value as the first.
        assertEquals(first, NetworkUtils.getUUID(app))
    }
}
