package com.prinonor.ievent_remastered.database

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.auth2.AuthImagesTuple
import com.prinonor.ievent_remastered.handler.glide.withlastmodified.model.ImageSignature
import com.prinonor.ievent_remastered.models.*
import executors.AppExecutors
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import survey.SurveyRepository
import survey.api.SurveyStateRepository
import survey.api.SurveyStateRepositoryImpl
import java.util.concurrent.FutureTask

/** The database as AppModule builds it: each DAO a repository calls stores and reads back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val name = "ievent-remastered-database.db"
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
        assertEquals(41, db.openHelper.writableDatabase.version)
        db.close()
        val reopened = Room.databaseBuilder(app, AppDatabase::class.java, name).allowMainThreadQueries().build()
        assertNull(reopened.welcomeDao().getWelcome()) // identity hash matches on reopen
        reopened.close()
    }

    @Test
    fun singleRowCachesRoundTrip() {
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
        db.welcomeDao().insert(Welcome(welcomeId = "1"))
        db.welcomeDao().deleteAll()
        db.welcomeDao().insert(Welcome("45", welcomeId = "2", title = "Hi"))
        assertEquals(Welcome("45", welcomeId = "2", title = "Hi"), db.welcomeDao().getWelcome())
        val map = LocationItem("map.png", mutableListOf(PinsItem(ycoords = 1.5)), "1")
        db.locationDao().insert(map)
        assertEquals(map, db.locationDao().location)
        db.locationDao().clear()
        assertNull(db.locationDao().location)
        db.openHelper.writableDatabase.execSQL("INSERT INTO keyValuePair VALUES (?, ?)", arrayOf("token", "t1"))
        assertEquals(GeneralKeyValuePair("token", "t1"), db.generalKeyValuePairDao().getByKey("token"))
        db.imageSignatureDao().insert(ImageSignature("http://img/a.png", "1"))
        db.imageSignatureDao().insert(ImageSignature("http://img/a.png", "2"))
        assertEquals("2", db.imageSignatureDao().findByUrl("http://img/a.png")!!.signature)
    }

    @Test
    fun listsRoundTrip() {
        val ann = Attendee(firstName = "Ann", attendeeId = 12, eventId = 45, imageName = "a.png")
        db.attendeeDao().insertAll(listOf(ann, Attendee(attendeeId = 13)))
        assertEquals(ann, db.attendeeDao().findById("12"))
        assertEquals(2, db.attendeeDao().getAll().size)
        db.attendeeDao().deleteAll()
        assertTrue(db.attendeeDao().getAll().isEmpty())
        db.globalSettingsDao().insert(AtttendeeGlobalSettings(attendees = Attendees(currentActiveList = "all")))
        assertEquals(AtttendeeGlobalSettings(1, Attendees(currentActiveList = "all")), db.globalSettingsDao().getGlobalSettings())
        db.globalSettingsDao().deleteAll()
        assertNull(db.globalSettingsDao().getGlobalSettings())
        val desk = Contacts(listOf(GroupContactsItem(name = "Desk")), "Help")
        db.contactDao().insertAll(listOf(desk, Contacts(groupHeading = "Press")))
        assertEquals(listOf(desk.copy(contactId = 1), Contacts(groupHeading = "Press", contactId = 2)), db.contactDao().getAll())
        val speaker = Speakers(mutableListOf(SessionsItem(date = "d")), speakerId = "s1", eventId = "45")
        db.speakersDao().insertAll(listOf(speaker, Speakers(speakerId = "s2", eventId = "46")))
        assertEquals(listOf(speaker), db.speakersDao().getSpeakers("45"))
        db.speakersDao().deleteByEventId("45")
        assertEquals(listOf(0, 1), listOf("45", "46").map { db.speakersDao().getSpeakers(it).size })
        val session = AgendaSessionsItem(mutableListOf(SpeakersItem(image = "i")), "Keynote", sessionId = 5,
            pdfUrl = mutableListOf("a.pdf"), map = mutableListOf(PinsItem(ycoords = 2.0)))
        db.agendaDao().insertAgendas(listOf(Agenda(mutableListOf(session), 1, "Day 1")))
        assertEquals(listOf(Agenda(mutableListOf(session), 1, "Day 1", 1)), db.agendaDao().getAgendas())
        db.agendaDao().updateSession(session)
        db.agendaDao().updateSession(session.copy(sessionId = 6))
        assertEquals(session, db.agendaDao().getSession("5"))
        assertEquals(listOf(5, 6), db.agendaDao().getSessions(listOf("5", "6", "9")).map { it!!.sessionId })
        db.agendaDao().removeBookmarks(listOf("5"))
        assertEquals(listOf(6), db.agendaDao().getSessions(listOf("5", "6")).map { it!!.sessionId })
        db.agendaDao().deleteAgendas()
        assertTrue(db.agendaDao().getAgendas().isEmpty())
    }

    @Test
    fun pendingUploadsAndSurveyState() {
        val event = Analytics("u1", "45", keyword = "agenda")
        db.analyticsDao().insert(event)
        assertEquals(event, db.analyticsDao().getByKey("u1"))
        db.analyticsDao().update(event) // after a successful upload the row goes
        assertNull(db.analyticsDao().getByKey("u1"))
        val ad = Advertisements("u2", "45", "view", "android", "dev1", "banner", "9")
        db.advertisementsDao().insert(ad)
        assertEquals(ad, db.advertisementsDao().getById("u2"))
        db.advertisementsDao().delete(ad)
        assertNull(db.advertisementsDao().getById("u2"))

        val executors = AppExecutors()
        db.surveyDao().insertAll(listOf(Survey(surveyId = "7", surveyStatus = "pending")))
        db.pollDao().insertAll(listOf(Poll(pollId = "7", pollStatus = "pending")))
        SurveyRepository(db, executors).deleteSurveyAnswers("7")
        val states = SurveyStateRepositoryImpl(db, executors)
        val seen = ArrayList<String>()
        val callback = object : SurveyStateRepository.StartedCallback {
            override fun onStarted() { seen.add("started") }
            override fun onNotStarted() { seen.add("not started") }
        }
        val drain = { FutureTask<Unit> {}.also { executors.diskIO().execute(it) }.get() }
        states.checkStarted("7", callback) // no row: not started, rather than a crash
        drain()
        db.surveyStartedDao().insert(SurveyStarted("7", true))
        states.checkStarted("7", callback)
        drain()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(db.surveyDao().getById("7"))
        assertNotNull(db.pollDao().getById("7"))
        assertEquals(listOf("not started", "started"), seen)
    }
}
