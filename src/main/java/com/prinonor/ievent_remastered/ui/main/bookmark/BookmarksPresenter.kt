/*
 * Loads bookmarked sessions in two asynchronous steps: bookmark records from BookmarkRepository,
 * then the matching sessions from AgendaDataSource. Each callback outcome first hides the loading
 * overlay, and an empty result at either step shows the same message. The view must be attached
 * before loadAgendas or openSession, because mView is lateinit and reading it unset throws.
 */
package com.prinonor.ievent_remastered.ui.main.bookmark

import agenda.AgendaDataSource
import com.prinonor.ievent_remastered.models.AgendaBookmark
import com.prinonor.ievent_remastered.models.AgendaSessionsItem
import com.prinonor.ievent_remastered.ui.main.agenda.BaseAgendaContract
import javax.inject.Inject
import bookmarks.BookmarkRepository

class BookmarksPresenter @Inject constructor(
    private var mBookmarkRepo: BookmarkRepository,
    var mAgendaRepo: AgendaDataSource,
) : BookmarksContract.Presenter {
    lateinit var mView: BookmarksContract.View

    override fun openSession(agendaSession: AgendaSessionsItem) {
        mView.openSession(agendaSession)
    }

    override fun loadAgendas() {
        mView.showLoading(true)
        mBookmarkRepo.getBookmarks(object : BookmarkRepository.Callback {
            override fun onEmpty() {
                mView.showLoading(false)
                mView.showMessage("No bookmarks available")
            }

            override fun onSucess(agendasFound: List<AgendaBookmark?>) {
                // Null entries are dropped before the lookup, so a list of only nulls reaches the
                // data source as an empty list.
                mAgendaRepo.loadBookmarkedSessions(false, agendasFound.filterNotNull(), object : AgendaDataSource.SessionsCallback {
                    override fun onEmpty() {
                        mView.showLoading(false)
                        mView.showMessage("No bookmarks available")
                    }

                    override fun onSessionsLoaded(agendaList: List<AgendaSessionsItem>) {
                        mView.showLoading(false)
                        mView.showSessions(agendaList)
                    }
                })
            }
        })
    }

    override fun start() {}

    override fun attachView(view: BaseAgendaContract.View) {
        // Views of other types are ignored, leaving mView unset.
        if (view is BookmarksContract.View) {
            this.mView = view
        }
    }

}
