/*
 * Gives each repository test a fresh backend, in-memory database and ApiClient. Before every test,
 * startBackend starts EventBackend from the event-45 data file and sets its URLs as system
 * properties, and only then builds the session and ApiClient. After every test, stopBackend stops
 * the backend, closes the database and clears the properties. await and drainDisk turn
 * callback-style repository calls into plain return values by pumping Robolectric's main looper.
 */
package app.data

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.storage.KeyValueRepo
import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.network.ApiClient
import executors.AppExecutors
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stats.StatsTracker
import stubs.backend.EventBackend
import java.io.File

/**
 * The stand-in backend, an in-memory AppDatabase and an ApiClient wired as AppModule wires them.
 */
abstract class RepoTestBase {
    lateinit var backend: EventBackend
    lateinit var app: Application
    lateinit var db: AppDatabase
    /**
     * The same instance goes to the key-value store and to every repository a test builds, so
     * drainDisk waits on the disk executor they use.
     */
    val executors = AppExecutors()
    lateinit var api: ApiClient

    @Before
    fun startBackend() {
        backend = EventBackend(File("stubs/server/event-45.json")).start()
        System.setProperty("ievent.backend.url", backend.backendUrl())
        System.setProperty("ievent.functions.url", backend.functionsUrl())
        app = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets tests call DAOs directly on the test thread; being in
        // memory, nothing survives db.close in stopBackend.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val session = UserSessionImpl(KeyValueRepo(executors, db), app)
        api = ApiClient(app, session, NetworkUserChecker(app, session), StatsTracker())
    }

    @After
    fun stopBackend() {
        // The try inside backendDown tolerates a backend that a test has already stopped.
        backendDown()
        db.close()
        listOf("ievent.backend.url", "ievent.functions.url").forEach { System.clearProperty(it) }
    }

    /** Later requests fail with a refused connection. */
    fun backendDown() = try { backend.stop() } catch (e: Exception) { }

    /** Starts an asynchronous call and runs the main looper until it reports a value. */
    fun <T> await(start: ((T) -> Unit) -> Unit): T {
        val results = ArrayList<T>()
        // The callback may fire synchronously inside start or later on the looper; the list covers
        // both, and only the first value is returned.
        start { results.add(it) }
        // A wall-clock limit of 10 s: a call whose callback never fires fails with "no result"
        // instead of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (results.isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "no result" }
            // Runs tasks posted to the main thread so their callbacks can fire; the sleep gives
            // background threads time to post.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return results[0]
    }

    /** Lets queued disk writes finish. */
    fun drainDisk() = await<Unit> { done -> executors.diskIO().execute { done(Unit) } }
}
