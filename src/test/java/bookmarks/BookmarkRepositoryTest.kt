/*
 * Tests bookmarks at two levels on RepoTestBase's in-memory database. The local bookmark
 * repository from MainModule reports add, remove, state and list through callbacks that await
 * turns into values. The agenda repository's loadBookmarkedSessions must skip sessions whose
 * bookmarks were removed.
 */
package bookmarks

import agenda.AgendaDataSource
import android.app.Application
import app.data.RepoTestBase
import com.prinonor.ievent_remastered.models.AgendaBookmark
import com.prinonor.ievent_remastered.models.AgendaSessionsItem
import com.prinonor.ievent_remastered.ui.main.MainModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookmarkRepositoryTest : RepoTestBase() {

    @Test
    fun removingABookmarkLeavesTheOthers() {
        val repo = MainModule.provideBookmarkLocalRepository(executors, db)
        // Gives true for onSuccess and false for onFailure, so removing an id that is not
        // bookmarked can be checked as false.
        fun action(add: Boolean, id: String) = await<Boolean> { done ->
            val callback = object : BookmarkRepository.BookmarkActionCallback {
                override fun onSuccess() = done(true)
                override fun onFailure() = done(false)
            }
            if (add) repo.addBookmark(AgendaBookmark(id), callback) else repo.removeBookmark(AgendaBookmark(id), callback)
        }
        fun state(id: String) = await<Boolean> { done -> repo.loadBookmarkState(id, object : BookmarkRepository.BookmarkCallback {
            override fun onBookmarked() = done(true)
            override fun onNotBookmarked() = done(false)
        }) }
        fun list() = await<List<String?>> { done -> repo.getBookmarks(object : BookmarkRepository.Callback {
            override fun onEmpty() = done(emptyList())
            override fun onSucess(agendasFound: List<AgendaBookmark?>) = done(agendasFound.map { it?.agendaId })
        }) }

        // Two bookmarks, so removing one shows that the other survives.
        action(true, "101"); action(true, "102")
        assertEquals(true, action(false, "101"))
        assertEquals(false to true, state("101") to state("102"))
        assertEquals(listOf("102"), list())
        // Removing 101 a second time is expected to fail, as it is already gone.
        assertEquals(false, action(false, "101"))
        action(false, "102")
        // With no bookmarks left, onEmpty must be called; an empty onSucess list would map to the
        // same value.
        assertEquals(emptyList<String>(), list())
    }

    @Test
    fun removedBookmarksNoLongerLoadTheirSessions() {
        val agenda = MainModule.provideAgendaRepository(executors, db, api)
        // Sessions are stored directly, without the backend, with ids matching the bookmarks
        // passed below.
        agenda.updateSession(AgendaSessionsItem(sessionId = 101, name = "Opening Keynote"))
        agenda.updateSession(AgendaSessionsItem(sessionId = 102, name = "Data in Practice"))
        agenda.removeBookmarks(listOf("101"))
        // Both bookmarks are passed in although 101 was removed, so only the agenda repository's
        // own record of the removal can leave 101 out.
        val names = await<List<String?>> { done -> agenda.loadBookmarkedSessions(false, listOf(AgendaBookmark("101"), AgendaBookmark("102")), object : AgendaDataSource.SessionsCallback {
            override fun onSessionsLoaded(sessions: List<AgendaSessionsItem>) = done(sessions.map { it.name })
            override fun onEmpty() = done(emptyList())
        }) }
        assertEquals(listOf("Data in Practice"), names)
    }
}
