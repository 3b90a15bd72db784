/*
 * Sends a question for a session after a connectivity check, tagged with the asker's display name.
 * askQuestion puts the view into its loading state, asks the view whether the network is
 * available, then fetches the user profile and passes the message, session id and name to
 * ChatRepository.createChat through saveQuestion. attachView must run before askQuestion, since
 * mView is lateinit.
 */
package com.prinonor.ievent_remastered.ui.main.agenda.detail.ask_question

import com.prinonor.ievent_remastered.models.UserProfile
import agenda.AgendaDataSource
import app.chat.ChatRepository
import app.data.AttendeeProfileRepository

class AskQuestionPresenter(
    mAgendaRepo: AgendaDataSource,
    mUserRepo: AttendeeProfileRepository,
    mFirestoreRepo: ChatRepository
) : AskQuestionContract.Presenter {
    lateinit var mView: AskQuestionContract.View
    private var agendaRepository: AgendaDataSource = mAgendaRepo
    private var userRepository: AttendeeProfileRepository = mUserRepo
    private var firestoreRepository: ChatRepository = mFirestoreRepo

    override fun attachView(view: AskQuestionContract.View) {
        this.mView = view
    }

    override fun start() {}

    override fun askQuestion(askQuestionmessage: String, sessionId: String) {
        mView.setLoading(true)
        // When offline, the loading state is undone and the connectivity message is shown, which
        // the fragment keeps on screen instead of navigating back.
        if (mView.isLoading()) {
            userRepository.getProfile(object : AttendeeProfileRepository.ProfileCallback {
                override fun onProfile(user: UserProfile) {
                    // The name joins first and last with one space, so "A" and "B" give "A B"; a
                    // profile error still saves the question, with an empty name.
                    saveQuestion(askQuestionmessage, sessionId,
                        user.localizedFirstName + " " + user.localizedLastName)

                }
                override fun onProfileError(message: String) {
                    saveQuestion(askQuestionmessage, sessionId, "")
                }

            })
        } else {
            mView.setLoading(false)
            mView.showMessage("Please check your internet connection")
        }
    }

    fun saveQuestion(
        message: String,
        sessionId: String,
        name: String,
    ) {
        firestoreRepository.createChat(message,
            sessionId,
            name,
            object : ChatRepository.ChatIdCallback {
                // On failure the view leaves its loading state and shows the repository's message,
                // and the fragment then closes itself after one second.
                override fun onFailure(message: String) {
                    mView.setLoading(false)
                    mView.showMessage(message)
                }

            })
    }
}
