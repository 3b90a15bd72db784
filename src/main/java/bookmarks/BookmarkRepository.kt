/*
 * The class holds no state of its own: each method makes one AgendaBookmark DAO call and picks,
 * from that call's result, which method of its callback interface to invoke.
 */
package bookmarks

import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.AgendaBookmark
import executors.AppExecutors

/**
 * Bookmarked sessions, kept in the AgendaBookmark table. Reads and writes run on the disk executor
 * and every callback is posted to the main thread.
 */
class BookmarkRepository(private val appDatabase: AppDatabase, private val appExecutors: AppExecutors) {

    fun loadBookmarkState(sessionId: String, callback: BookmarkCallback) {
        appExecutors.diskIO().execute {
            // sessionId must be a decimal integer string: "42" looks up id 42, while a non-numeric
            // id throws NumberFormatException on the disk thread and no callback is posted.
            val bookmark = appDatabase.agendaBookmarkDao().getById(sessionId.toInt())
            appExecutors.mainThread().execute {
                if (bookmark != null) callback.onBookmarked() else callback.onNotBookmarked()
            }
        }
    }

    fun addBookmark(bookmark: AgendaBookmark, callback: BookmarkActionCallback) {
        appExecutors.diskIO().execute {
            // onSuccess follows any insert that returns normally; no path here calls onFailure.
            appDatabase.agendaBookmarkDao().insert(bookmark)
            appExecutors.mainThread().execute { callback.onSuccess() }
        }
    }

    /**
     * onFailure means no bookmark with that session id was stored.
     */
    fun removeBookmark(bookmark: AgendaBookmark, callback: BookmarkActionCallback) {
        appExecutors.diskIO().execute {
            // Deletion matches only on agendaId, and the returned count is what decides the
            // callback, so 0 rows removed means onFailure.
            val removed = appDatabase.agendaBookmarkDao().deleteById(bookmark.agendaId)
            appExecutors.mainThread().execute {
                if (removed > 0) callback.onSuccess() else callback.onFailure()
            }
        }
    }

    fun getBookmarks(callback: Callback) {
        appExecutors.diskIO().execute {
            val bookmarks = appDatabase.agendaBookmarkDao().getAll()
            appExecutors.mainThread().execute {
                // An empty table goes to onEmpty, so onSucess always receives at least one
                // bookmark.
                if (bookmarks.isEmpty()) callback.onEmpty() else callback.onSucess(bookmarks)
            }
        }
    }

    interface BookmarkCallback {
        fun onBookmarked()
        fun onNotBookmarked()
    }

    interface BookmarkActionCallback {
        fun onSuccess()
        fun onFailure()
    }

    interface Callback {
        fun onEmpty()
        fun onSucess(agendasFound: List<AgendaBookmark?>)
    }
}
