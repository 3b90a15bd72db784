/*
 * Fetches polls for the current user and drives the view's loading, list, error and empty states.
 * start reads the current user and builds a request body keyed by attendee_id when the id is
 * positive, or by udid otherwise. It hands that body to requestPolls, which checks the network,
 * shows progress and calls the poll repository. Repository callbacks are dropped once the view is
 * no longer active. loadPolls separately records a connection flag that isVotingOpen returns, and
 * attachView must run before start or loadPolls.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls

import app.data.AttendeeProfileRepository
import app.polls.PollRepository
import app.user.UserRepository
import com.prinonor.ievent_remastered.models.Poll
import com.prinonor.ievent_remastered.models.UserProfile

class PollsPresenter(private val mPollsRepo: PollRepository, private val mLinkedInRepo: AttendeeProfileRepository, private val mLinkedInLocalRepo: UserRepository) : PollsContract.Presenter {

    /**
     * Starts false and is set asynchronously by loadPolls, so isVotingOpen returns false until
     * that callback arrives.
     */
    var connected: Boolean? = false
    lateinit var mView: PollsContract.View

    private fun requestPolls(body: HashMap<String, String>) {
        if (mView.isActive3()) {
            mView.showLoading(true)

            mPollsRepo.fetchPolls(body, object : PollRepository.PollsListener{

                override fun onPollsLoaded(items: List<Poll>?) {
                    if (!mView.isActive()){
                      return
                    }
                    // A null list counts as -1, so null and empty both take the error branch.
                    // Example: 2 items are shown; 0 items give "No polls available".
                    if((items?.size ?:-1)>0){
                        mView.showPolls(items)
                        mView.showLoading(false)

                    }else{
                        mView.showLoading(false)
                        mView.showError("No polls available")
                    }
                }

                // The repository's message is discarded and a fixed text is shown instead.
                override fun onPollsError(message: String) {
                  if (!mView.isActive()){
                    return
                  }
                  mView.showLoading(false)
                  mView.showError("Something went wrong")
                }


            })
        }else{
            mView.showLoading(false)
            mView.showEmptyState()
        }
    }

    /**
     * Null ids are ignored, so a click without an id opens nothing.
     */
    override fun onPollClicked(pollId: String?) {
        if(pollId!=null){
        mView.showPollDetails(pollId)
        }
    }

    override fun loadPolls() {

        mLinkedInRepo.checkConnected(object : AttendeeProfileRepository.BooleanCallback{
            override fun onConnectionChecked(isConnected: Boolean) {
                connected = isConnected
            }

        })
    }

    override fun isVotingOpen(): Boolean = connected!!

    override fun attachView(view: PollsContract.View) {
        this.mView = view
    }

    override fun start() {
        // A new map is made on each call, and only one of the two keys is ever set.
        val body: HashMap<String, String> = HashMap()
        mLinkedInLocalRepo.fetchCurrentUser(object : UserRepository.UserCallback{
            override fun onUser(user: UserProfile) {

                // Example: attendeeId 42 sends {"attendee_id": "42"}; an id of 0 or below falls
                // back to the view's udid value.
                if (user.attendeeId > 0) {
                    body["attendee_id"] = user.attendeeId.toString()
                    requestPolls(body)
                } else {
                    body["udid"] = mView.getEmptyMessage()!!
                    requestPolls(body)
                }
            }

            // When no user is stored, the request uses only the udid value from the view.
            override fun onEmpty() {
                body["udid"] = mView.getEmptyMessage()!!
                requestPolls(body)
            }
        })

    }

}
