/*
 * Checks the invite screen, which lists the phone's contacts, filters them by search, counts
 * picked contacts and sends invites to the backend. Phonebook serves a fixed contact list through
 * the ContactsContract authority. Its people list is static, so @Before resets it for each test,
 * and a test may replace it before the screen opens. Each test grants READ_CONTACTS first, so the
 * screen can query the provider.
 */
package com.prinonor.ievent_remastered.ui.main.invite

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.waitFor
import com.prinonor.ievent_remastered.ui.main.contact.ScreenRun
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The phone's contacts: (id, name, e-mail or null). */
class Phonebook : ContentProvider() {
    /**
     * Each entry is (contact id, display name, e-mail or null). The list lives in the companion,
     * so it is read by whichever Phonebook instance Robolectric registered.
     */
    companion object { var people = listOf<Triple<String, String, String?>>() }
    override fun onCreate() = true
    /**
     * Queries on Contacts.CONTENT_URI return one _ID row per person. Any other URI is treated as
     * an e-mail lookup for the id in the first selection argument.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        if (uri == ContactsContract.Contacts.CONTENT_URI) MatrixCursor(arrayOf(ContactsContract.Contacts._ID)).apply { people.forEach { addRow(arrayOf(it.first)) } }
        else MatrixCursor(arrayOf(Email.DISPLAY_NAME, Email.DATA1, Email.PHOTO_THUMBNAIL_URI)).apply {
            // People with a null e-mail get no e-mail row. So with the default list, contact "2"
            // yields nothing, and the screen shows two of the three people.
            people.filter { it.first == args!![0] && it.third != null }.forEach { addRow(arrayOf(it.second, it.third, null)) }
        }
    /**
     * The write and type operations change nothing: they return null or 0 rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** The invite screen opened from drawer item 13, with READ_CONTACTS granted. */
@RunWith(RobolectricTestRunner::class)
class InviteTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { AppRun.startBackend() }
        @JvmStatic @AfterClass fun stop() { AppRun.stopBackend() }
    }

    private lateinit var view: View
    private val list get() = view.findViewById<RecyclerView>(R.id.rv_invite)

    @Before fun phone() {
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The provider is registered under ContactsContract.AUTHORITY, so the screen's contact
        // queries reach Phonebook rather than a real contacts store.
        Robolectric.setupContentProvider(Phonebook::class.java, ContactsContract.AUTHORITY)
        Phonebook.people = listOf(Triple("1", "Ann Lee", "ann@mail.example"), Triple("2", "Bob Roy", null), Triple("3", "Cy Dunn", "cy@mail.example"))
    }

    @After fun close() { AppRun.end() }

    private fun open(rows: Int) {
        view = ScreenRun.open<InviteFragment>(13).requireView()
        // Opening waits for an exact row count: 2 for the default list, one per person with an
        // e-mail.
        waitFor("contacts") { names().size == rows }
    }

    private fun names() = AppRun.rows(list, R.id.name_text)

    private fun visible(id: Int) = view.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun showsThePhonesContactsThatHaveAnEmailWithSendHidden() {
        open(2)
        assertEquals(listOf("Ann Lee", "Cy Dunn"), names())
        assertEquals(listOf("ann@mail.example", "cy@mail.example"), AppRun.rows(list, R.id.email_text))
        assertEquals(false, visible(R.id.bottom_wrapper))
    }

    @Test
    fun withNoContactsTheEmptyTextShows() {
        Phonebook.people = listOf()
        view = ScreenRun.open<InviteFragment>(13).requireView()
        val empty = view.findViewById<TextView>(R.id.no_record_found)
        waitFor("empty text") { empty.visibility == View.VISIBLE }
        // Background work may still report after the empty text appears. The pause and looper idle
        // let it finish before the final text and visibility are read.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // Visibility is read as a number here, and 0 is View.VISIBLE.
        assertEquals("No contact found|0", empty.text.toString() + "|" + empty.visibility)
    }

    @Test
    fun searchNarrowsTheListAndWidensItAgainAsLettersAreDeleted() {
        open(2)
        val search = view.findViewById<EditText>(R.id.et_search)
        // A lowercase "ann" must match the capitalised name, so the match ignores case.
        search.setText("ann")
        waitFor("search") { names() == listOf("Ann Lee") }
        // The second row's name contains no "a", only its e-mail does. So this step passes only if
        // the search also matches beyond the name.
        search.setText("a")
        waitFor("wider search") { names() == listOf("Ann Lee", "Cy Dunn") }
        search.setText("cy")
        waitFor("search") { names() == listOf("Cy Dunn") }
    }

    @Test
    fun pickedContactsAreCountedAndInvited() {
        open(2)
        AppRun.row(list, R.id.name_text, "Ann Lee").performClick()
        waitFor("pick") { visible(R.id.bottom_wrapper) }
        AppRun.row(list, R.id.name_text, "Cy Dunn").performClick()
        val count = view.findViewById<TextView>(R.id.tv_count)
        waitFor("count") { count.text.toString() == "2 connection(s) selected" }
        view.findViewById<View>(R.id.btn_send).performClick()
        // Sent invites are read back over HTTP from the backend URL held in the ievent.backend.url
        // system property, for event 45.
        val invites = { URL(System.getProperty("ievent.backend.url") + "api/v1/attendee/invite?event_id=45").readText() }
        // The wait polls until the second pick's address appears in the backend. The first pick's
        // address is then expected beside it.
        waitFor("invites") { invites().contains("cy@mail.example") }
        assertEquals(true, invites().contains("ann@mail.example"))
    }
}
