/*
 * Each test builds one repository through MainModule or AppModule, using the base class's
 * executors, db and api. It wraps one call on that repository as a function that turns the
 * callback outcome into a string and hands it to done. cachedRead then awaits that function twice:
 * once while the backend answers, and again after drainDisk and backendDown, expecting the same
 * string both times. Every callback maps the empty and error cases to "empty" (or "none") and
 * "error: ..." strings, so each outcome ends the await with a value the assertion can compare. The
 * agenda and attendees tests also build a fresh ApiClient after repointing the ievent.backend.url
 * system property, and read the same db through both clients.
 */
package repository

import agenda.AgendaDataSource
import ads.AdsSource
import android.app.Application
import app.attendees.AttendeesDataSource
import app.data.NetworkUserChecker
import app.data.RepoTestBase
import app.data.UserSessionImpl
import app.di.AppModule
import app.hotel.HotelInfoContract
import app.map.LocationSource
import app.sponsors.SponsorsFetcher
import app.storage.KeyValueRepo
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.models.*
import com.prinonor.ievent_remastered.network.ApiClient
import com.prinonor.ievent_remastered.ui.main.MainModule
import contact.ContactRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import speakers.SpeakerRepository
import stats.StatsTracker
import stubs.backend.EventBackend
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

/**
 * Each repository, built as MainModule/AppModule build it, returns the stand-in's data, and after
 * the stand-in goes down serves the copy it kept in the database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CachedRepositoriesTest : RepoTestBase() {

    /** Online, then offline from the cache: both reads show [expected]. Errors come back as "error: ...". */
    private fun cachedRead(expected: String, read: ((Any?) -> Unit) -> Unit) {
        // The first read runs while the backend answers, so it must already give expected.
        assertEquals(expected, await(read))
        // This runs before backendDown. The second read then has only what the first read left in
        // db to answer from.
        drainDisk()
        backendDown()
        // The read is the same, but no backend answers it. It can only equal expected if the
        // repository serves its kept copy, because an error string would fail the assertion.
        assertEquals(expected, await(read))
    }

    @Test
    fun agenda() {
        val repo = MainModule.provideAgendaRepository(executors, db, api)
        // The list read reports only the first agenda's name, with refresh true.
        val agendas: ((Any?) -> Unit) -> Unit = { done -> repo.getAgendas(true, object : AgendaDataSource.AgendaListCallback {
            override fun onAgendasLoaded(agendas: List<Agenda>) = done(agendas[0].name)
            override fun onEmpty() = done("empty")
            override fun onError(error: String) = done("error: $error")
        }) }
        val session: ((Any?) -> Unit) -> Unit = { done -> repo.getSession(true, "102", object : AgendaDataSource.SessionCallback {
            override fun onSessionLoaded(session: AgendaSessionsItem) = done(session.name)
            override fun onEmpty() = done("empty")
            override fun onError(error: String) = done("error: $error")
        }) }
        // Session 102 is read online first, before the agenda list is cached.
        assertEquals("Data in Practice", await(session))
        assertEquals("Opening Keynote", await(sessionOf(repo, "101", true)))
        // The backend goes down inside this call.
        cachedRead("Keynote", agendas)
        // Session 102 is read again with refresh true, after the backend went down. It still gives
        // the same name, taken from the database.
        assertEquals("Data in Practice", await(session))

        // A server that finds no session (200 with null data) reports it empty, and only that session leaves the cache.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Every path gets status 200 and the body {"data":null}. Headers carry the exact byte
        // count before the body is written, and use closes the body, which ends the exchange.
        server.createContext("/") { ex -> "{\"data\":null}".toByteArray().let { ex.sendResponseHeaders(200, it.size.toLong()); ex.responseBody.use { out -> out.write(it) } } }
        server.start()
        // Port 0 asked the OS for a free port, and server.address.port gives the one it chose.
        // emptyServer's client is built after this line, while repo keeps api.
        System.setProperty("ievent.backend.url", "http://localhost:${server.address.port}/")
        // The session sits on a KeyValueRepo over the same db, as the ApiClient and
        // NetworkUserChecker below need.
        val user = UserSessionImpl(KeyValueRepo(executors, db), app)
        // emptyServer shares executors and db with repo, so whatever it does to the cache shows up
        // in repo's reads.
        val emptyServer = MainModule.provideAgendaRepository(executors, db, ApiClient(app, user, NetworkUserChecker(app, user), StatsTracker()))
        // Null data from a 200 answer is reported as "empty", not as an error.
        assertEquals("empty", await(sessionOf(emptyServer, "102", true)))
        server.stop(0)
        // Pending writes from emptyServer's read finish before repo reads the cache.
        drainDisk()
        // refresh false reads only the database, where session 102 now counts as empty.
        assertEquals("empty", await(sessionOf(repo, "102", false)))
        // Session 101 is still cached, so the null answer removed only 102.
        assertEquals("Opening Keynote", await(sessionOf(repo, "101", false)))
    }

    /**
     * This gives the same callback mapping as session in agenda, with the id and refresh flag as
     * arguments.
     */
    private fun sessionOf(repo: AgendaDataSource, id: String, refresh: Boolean): ((Any?) -> Unit) -> Unit = { done ->
        repo.getSession(refresh, id, object : AgendaDataSource.SessionCallback {
            override fun onSessionLoaded(session: AgendaSessionsItem) = done(session.name)
            override fun onEmpty() = done("empty")
            override fun onError(error: String) = done("error: $error")
        })
    }

    @Test
    fun ads() {
        // The local ads repo is handed into the remote one, and both work over the shared db.
        val repo = AppModule().provideAdsRepo(api, AppModule().provideAdsLocalRepo(executors, db))
        cachedRead("Banner,Pageover") { done -> repo.fetchAds(object : AdsSource.AdsListener {
            // Null adType values are dropped, and toSortedSet sorts and removes duplicates. The
            // result therefore does not depend on how many ads of each type arrive or in what
            // order. Null data throws here.
            override fun onSuccess(adsResponse: AdsResponse) = done(adsResponse.data!!.mapNotNull { it.adType }.toSortedSet().joinToString(","))
            override fun onError(error: String) = done("error: $error")
        }) }
    }

    @Test
    fun attendees() {
        // The ApiClient is a parameter, so the same read can run against different clients. Each
        // call builds a fresh repository on the same db.
        val read: (ApiClient) -> ((Any?) -> Unit) -> Unit = { client -> { done ->
            MainModule.provideAttendeesRepository(executors, db, client).getAttendees(true, object : AttendeesDataSource.AttendeesResponseCallback {
                // Last names are sorted and joined, then the active-list value is appended, for
                // example "Amsel,Becker,Khan,Silva" + " " + "1".
                override fun onSuccess(attendeesResponse: AttendeesResponse) =
                    done(attendeesResponse.data.map { it.lastName.toString() }.sorted().joinToString(",") + " " + attendeesResponse.globalSettings!!.attendees!!.currentActiveList)
                override fun onEmpty() = done("empty")
                override fun onError(message: String) = done("error: $message")
            })
        } }
        cachedRead("Amsel,Becker,Khan,Silva 1", read(api))
        // A server that answers with an error status also leaves the kept copy in use.
        backend = EventBackend(File("stubs/server/event-45.json")).start()
        // Clients built after this line send their requests under backendUrl() + "gone/".
        System.setProperty("ievent.backend.url", backend.backendUrl() + "gone/")
        val session = UserSessionImpl(KeyValueRepo(executors, db), app)
        // A new client and a fresh repository give the same string as the online read, so the
        // answer comes from what db kept.
        assertEquals("Amsel,Becker,Khan,Silva 1", await(read(ApiClient(app, session, NetworkUserChecker(app, session), StatsTracker()))))
    }

    @Test
    fun contacts() {
        val repo = MainModule.provideContactRepository(executors, db, api)
        cachedRead("Rosa Diaz") { done -> repo.loadContacts(true, object : ContactRepository.ContactCallback {
            // This reports the first contact of the first group.
            override fun onContactsLoaded(contactList: List<Contacts>) = done(contactList[0].groupContacts[0].name)
            override fun onEmpty() = done("empty")
            override fun onError(message: String) = done("error: $message")
        }) }
    }

    @Test
    fun hotel() {
        // The local hotel repository is passed into the remote one.
        val repo = MainModule.provideHotelInfoRepository(api, MainModule.provideHotelInfoLocalRepository(executors, db))
        cachedRead("Lakeside Hotel") { done -> repo.requestHotelInfo(object : HotelInfoContract.HotelInfoCallback {
            override fun onSuccess(response: HotelInfoResponse) = done(response.hotel!!.name)
            override fun onError(message: String) = done("error: $message")
            override fun onEmpty() = done("empty")
        }) }
    }

    @Test
    fun map() {
        val repo = MainModule.provideMapRepository(executors, db, api)
        // Only the pin count is compared, so "3" means three pins.
        cachedRead("3") { done -> repo.getLocation(true, object : LocationSource.LocationCallback {
            override fun onSuccess(location: LocationItem) = done(location.pins!!.size.toString())
            override fun onError(msg: String) = done("error: $msg")
            override fun onEmpty() = done("empty")
        }) }
    }

    @Test
    fun welcome() {
        val repo = MainModule.provideWelcomeRepository(executors, db, api)
        cachedRead("5") { done -> repo.fetchWelcome(true, object : WelcomeRepository.Callback2 {
            // A missing welcome goes to onNoWelcome, which reports "none".
            override fun onWelcomeLoaded(welcome: Welcome) = done(welcome.welcomeId)
            override fun onNoWelcome() = done("none")
            override fun onError(message: String) = done("error: $message")
        }) }
    }

    @Test
    fun sponsors() {
        // IEventApp is created directly here, not through Robolectric's application.
        val repo = MainModule.provideSponsorsRepository(IEventApp(), api, MainModule.provideSponsorsLocalRepository(executors, db))
        cachedRead("Gold") { done -> repo.fetchCategories(object : SponsorsFetcher.SponsorsCallback {
            // Index 1 is the second category, so the list needs at least two entries.
            override fun onSuccess(message: SponsorsResponse) = done(message.sponsorCategory!![1].name)
            override fun onEmpty(message: SponsorsResponse?) = done("empty")
            override fun onError(error: String) = done("error: $error")
        }) }
    }

    @Test
    fun speakersByType() {
        val repo = MainModule.provideSpeakersRepository(executors, db, api)
        fun read(type: String): ((Any?) -> Unit) -> Unit = { done -> repo.getSpeakers(true, type, object : SpeakerRepository.SpeakerCallback {
            override fun onSuccess(speakersList: List<Speakers>) = done(speakersList.joinToString(",") { it.name.toString() })
            override fun onEmpty() = done("empty")
            override fun onError(error: String) = done("error: $error")
        }) }
        // Type "0" is read online, before the backend goes down.
        assertEquals("Ada Moreno,Ben Okafor,Chen Li", await(read("0")))
        // Type "1" goes through cachedRead, so the backend is down after this line.
        cachedRead("Dana Weiss,Eli Novak", read("1"))
        // the advisory board's fetch kept the speakers of the other type
        assertEquals("Ada Moreno,Ben Okafor,Chen Li", await(read("0")))
    }
}
