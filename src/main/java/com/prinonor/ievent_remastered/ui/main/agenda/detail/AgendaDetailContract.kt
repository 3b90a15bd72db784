/*
 * Defines the two halves of the agenda session detail screen. The view side exposes display
 * actions: loading state, errors, toasts, bookmark state, share intents, PDFs and speaker screens.
 * The presenter side exposes the user actions and data requests that drive those display calls.
 */
package com.prinonor.ievent_remastered.ui.main.agenda.detail

import android.content.Intent
import com.prinonor.ievent_remastered.models.AgendaSessionsItem
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.SpeakersItem
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.base.BasePresenter
import com.prinonor.ievent_remastered.ui.base.BaseView

interface AgendaDetailContract {
    interface View : BaseView<AgendaDetailContract.Presenter> {
        /**
         * Lets the presenter read the session currently shown, as it does when it shares after the
         * delayed profile load.
         */
        fun getSessionItem(): AgendaSessionsItem
        fun setLoading(loading: Boolean)
        fun showError(msg: String?)
        fun showSession(agendaSession: AgendaSessionsItem)
        fun showToast(msg: String?)
        /**
         * Passed to the agenda repository as its refresh flag whenever a session is loaded.
         */
        fun shouldRefresh(): Boolean
        fun launchGenericShare(intent: Intent)
        fun launchTwitterIntent(intent: Intent)
        fun openPdf(pdfUrl: String)
        fun openSpeaker(speakersItem: SpeakersItem)
        /**
         * The presenter calls this and setBookmarkIcon together, always with the same value.
         */
        fun setBookmarkChecked(checked: Boolean)
        fun setBookmarkIcon(isBookmarked: Boolean)

        fun showLoadError();
        fun showLinkedInConnectPrompt();
    }

    interface Presenter : BasePresenter<AgendaDetailContract.View> {
        fun getSession(agendaId: String)
        fun openSpeaker(speaker: SpeakersItem)
        fun openPdf(pdfUrl: String)
        fun shareOnFacebook(context: BaseActivity, agendaItem: AgendaSessionsItem)
        fun shareOnTwitter(context: BaseActivity, agendaItem: AgendaSessionsItem)
        fun checkBookmark(sessionId: String)
        fun updateSession(session: AgendaSessionsItem)
        fun toggleBookmark(bookmarked: Boolean, session: AgendaSessionsItem)

        fun loadProfileThenShare();
        fun checkLinkedInAndShare(context: BaseActivity, agendaItem: AgendaSessionsItem)
        fun sendAnalytics(analytics: Analytics)
    }
}
