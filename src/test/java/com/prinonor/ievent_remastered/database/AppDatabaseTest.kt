/*
 * Opens AppDatabase as a file-backed Room database under the name the app uses, and checks its
 * schema version. It also checks that each cache DAO writes its rows and reads them back
 * unchanged. The database is built lazily on first use and closed after each test, and the first
 * test builds a second instance on the same file to check reopening. Models are compared with
 * assertEquals, so a round trip passes only if every field comes back equal, including nested
 * lists and objects.
 */
package com.prinonor.ievent_remastered.database

import android.app.Application
import androidx.room.Room
import app.auth2.AuthImagesTuple
import com.prinonor.ievent_remastered.models.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The database as AppModule builds it: each cache DAO stores and reads back every column. The DAOs of uploads,
 * answers, bookmarks and image signatures are shown by their jobs' tests (UploadWorkersTest, SurveyApiTest, ...).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val name = "ievent-remastered-database.db"
    /**
     * Lazy, so the first test can create the file by hand before Room opens it.
     * fallbackToDestructiveMigration lets Room drop and recreate the tables when the existing
     * file's version has no migration path.
     */
    private val db: AppDatabase by lazy {
        Room.databaseBuilder(app, AppDatabase::class.java, name).fallbackToDestructiveMigration()
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun opensAtVersion41AndValidatesEveryTable() {
        // A file that is not empty makes Room check all 23 tables against the entities on create.
        app.openOrCreateDatabase(name, 0, null).use { it.execSQL("CREATE TABLE leftover (x TEXT)") }
        // Reading writableDatabase makes Room open the file and create the schema; 41 is the
        // expected version.
        assertEquals(41, db.openHelper.writableDatabase.version)
        db.close()
        // A second builder on the same file; the query on it opens the file, and the empty welcome
        // table yields null.
        val reopened = Room.databaseBuilder(app, AppDatabase::class.java, name).allowMainThreadQueries().build()
        assertNull(reopened.welcomeDao().getWelcome()) // identity hash matches on reopen
        reopened.close()
    }

    @Test
    fun singleRowCachesRoundTrip() {
        // Each single-row cache is inserted and then read back by a getter that takes no id.
        val ads = AdsResponse(listOf(DataItem(duration = "5")))
        db.adsDao().insertAdsResponse(ads)
        assertEquals(ads, db.adsDao().getAdsResponse())
        val images = AppImagesResponse(listOf("a.png"), "ok")
        db.appImagesDao().insert(images)
        assertEquals(images, db.appImagesDao().getAppImages())
        val ui = AppInterfaceResponse(coverUrls = CoverUrls(android = "c.png"), dates = listOf("2021-05-01"),
            eventId = "45", splashUrl = "s.png", androidStableVersion = 3, theme = Theme(primaryColor = "#fff"),
            menu = listOf(MenuItem(name = "Agenda")))
        db.appInterfaceDao().insert(ui)
        assertEquals(ui, db.appInterfaceDao().getAppInterface())
        // getAuthImages returns the splash URL, cover URLs and theme of the stored interface row
        // as an AuthImagesTuple.
        assertEquals(AuthImagesTuple("s.png", ui.coverUrls, ui.theme), db.appInterfaceDao().getAuthImages())
        val hotel = HotelInfoResponse(Hotel(name = "Inn"))
        db.hotelInfoDao().insert(hotel)
        assertEquals(hotel, db.hotelInfoDao().readHotelInfo())
        val sponsors = SponsorsResponse(sponsorCategory = mutableListOf(SponsorCategoryItem(name = "Gold")))
        db.sponsorsDao().insert(sponsors)
        assertEquals(sponsors, db.sponsorsDao().get())
        val user = UserProfile(firstName = FirstName(), id = "u1", email = "a@b.c", localizedFirstName = "Ann",
            attendeeStatus = null, attendeeId = 7)
        db.userProfileDao().insert(user)
        assertEquals(user, db.userProfileDao().get())
        // Inserting, clearing and inserting again shows that deleteAll removed the first row, so
        // the getter returns the second.
        db.welcomeDao().insert(Welcome(welcomeId = "1"))
        db.welcomeDao().deleteAll()
        db.welcomeDao().insert(Welcome("45", welcomeId = "2", title = "Hi"))
        assertEquals(Welcome("45", welcomeId = "2", title = "Hi"), db.welcomeDao().getWelcome())
        val map = LocationItem("map.png", mutableListOf(PinsItem(ycoords = 1.5)), "1")
        db.locationDao().insert(map)
        assertEquals(map, db.locationDao().location)
        db.locationDao().clear()
        assertNull(db.locationDao().location)
        // Raw SQL writes the row by column order, so the read checks that the DAO maps those
        // columns to GeneralKeyValuePair's key and value.
        db.openHelper.writableDatabase.execSQL("INSERT INTO keyValuePair VALUES (?, ?)", arrayOf("token", "t1"))
        assertEquals(GeneralKeyValuePair("token", "t1"), db.generalKeyValuePairDao().getByKey("token"))
    }

    @Test
    fun listsRoundTrip() {
        val ann = Attendee(firstName = "Ann", attendeeId = 12, eventId = 45, imageName = "a.png")
        // Ann is checked by id lookup; the second attendee only adds to the count.
        db.attendeeDao().insertAll(listOf(ann, Attendee(attendeeId = 13)))
        assertEquals(ann, db.attendeeDao().findById("12"))
        assertEquals(2, db.attendeeDao().getAll().size)
        db.attendeeDao().deleteAll()
        assertTrue(db.attendeeDao().getAll().isEmpty())
        db.globalSettingsDao().insert(AtttendeeGlobalSettings(attendees = Attendees(currentActiveList = "all")))
        // The row read back differs from the one inserted by the 1 passed first, which the insert
        // assigns.
        assertEquals(AtttendeeGlobalSettings(1, Attendees(currentActiveList = "all")), db.globalSettingsDao().getGlobalSettings())
        db.globalSettingsDao().deleteAll()
        assertNull(db.globalSettingsDao().getGlobalSettings())
        val desk = Contacts(listOf(GroupContactsItem(name = "Desk")), "Help")
        db.contactDao().insertAll(listOf(desk, Contacts(groupHeading = "Press")))
        // contactId 1 and 2 show ids assigned in insert order, starting at 1.
        assertEquals(listOf(desk.copy(contactId = 1), Contacts(groupHeading = "Press", contactId = 2)), db.contactDao().getAll())
        val speaker = Speakers(mutableListOf(SessionsItem(date = "d")), speakerId = "s1", eventId = "45")
        db.speakersDao().insertAll(listOf(speaker, Speakers(speakerId = "s2", eventId = "46")))
        // Speakers are filtered by event id, and deleteByEventId removes only event 45's, as the
        // counts 0 and 1 show.
        assertEquals(listOf(speaker), db.speakersDao().getSpeakers("45"))
        db.speakersDao().deleteByEventId("45")
        assertEquals(listOf(0, 1), listOf("45", "46").map { db.speakersDao().getSpeakers(it).size })
        val session = AgendaSessionsItem(mutableListOf(SpeakersItem(image = "i")), "Keynote", sessionId = 5,
            pdfUrl = mutableListOf("a.pdf"), map = mutableListOf(PinsItem(ycoords = 2.0)))
        db.agendaDao().insertAgendas(listOf(Agenda(mutableListOf(session), 1, "Day 1")))
        // The agenda read back gains a trailing 1, assigned on insert.
        assertEquals(listOf(Agenda(mutableListOf(session), 1, "Day 1", 1)), db.agendaDao().getAgendas())
        // After updateSession the session can be found on its own by its id as a string.
        db.agendaDao().updateSession(session)
        assertEquals(session, db.agendaDao().getSession("5"))
        db.agendaDao().deleteAgendas()
        assertTrue(db.agendaDao().getAgendas().isEmpty())
    }
}
