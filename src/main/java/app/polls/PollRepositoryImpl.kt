/*
 * Fetches, votes on and submits answers for polls through a remote service, reconciling the
 * results with a local poll store. Fetching parses the list on a background thread and reads every
 * stored poll. It drops any fetched poll whose stored copy is still pending, then reports the rest
 * on the main thread and saves them. Voting fetches one poll and is refused while a stored copy of
 * that poll is pending. Submitting first copies the stored poll's pending questions into the
 * request and deletes the stored poll once the server confirms it.
 */
package app.polls

import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.banner.Logger
import app.banner.NetworkUtils
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.models.Poll
import com.prinonor.ievent_remastered.models.PollsResponse
import com.prinonor.ievent_remastered.models.SinglePollResponse
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper
import com.prinonor.ievent_remastered.network.ApiClient
import com.prinonor.ievent_remastered.repo.workers.SubmitPollsWorker
import app.data.GeneralRepository
import executors.AppExecutors
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import app.poll.PollRepository as PollLocalRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every remote call goes through useFunctionsService() on mNetworkHandler, and every stored-poll
 * read or write goes through mPollLocalRepo. appExecutors is used only by fetchPolls, to parse off
 * the caller's thread and to report back on the main thread.
 */
class PollRepositoryImpl internal constructor(
    val mNetworkHandler: ApiClient,
    val mPollLocalRepo: PollLocalRepository,
    val appExecutors: AppExecutors
) : PollRepository {
    /**
     * Called only after a confirmed answer submission, with the id of the stored poll that
     * supplied the questions.
     */
    private fun removeLocalPoll(pollId: String?) {
        mPollLocalRepo.deletePoll(pollId)
    }

    /**
     * Writes one poll through updatePoll with an empty onDone, so callers never learn when the
     * write has finished and may report the poll before it is stored.
     */
    private fun insertPoll(poll: Poll) {
        mPollLocalRepo.updatePoll(poll, object : PollLocalRepository.SaveCallback {
            override fun onDone() {
            }
        })
    }

    /**
     * Results are only logged and no listener is told. For example, pollId "p7" posts the form map
     * to "poll_unlock/45/p7".
     */
    override fun saveAnswers(map: HashMap<String, Any>, pollId: String) {
        val endPoint = "poll_unlock/45/" + pollId
        mNetworkHandler.useFunctionsService().postForm(endPoint, null, map, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Logger.debug(GeneralRepository.TAG, "Poll Answer#onResponse() : Response Code " + response.code())
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Logger.debug(GeneralRepository.TAG, "Poll Answer#onResponse(): " + t.message)
            }
        })
    }

    /**
     * Reads the stored poll first, so the network request is sent only from inside the local
     * store's onPoll callback.
     */
    override fun submitAnswer(
        submitAnswerHelper: SubmitAnswerHelper,
        callback: PollRepository.AnswerListener
    ) {
        // A helper without a pollId throws a NullPointerException here, before any storage or
        // network work starts.
        val pollId = submitAnswerHelper.pollId!!
        mPollLocalRepo.getPoll(pollId, object : PollLocalRepository.PollCallback {
            override fun onPoll(poll: Poll) {
                if (poll != null) {
                    // The questions saved locally replace whatever the helper already held, so
                    // what gets sent is what was stored.
                    submitAnswerHelper.questionsToSubmit = poll.questionsToSubmit
                }
                val endPoint = "polls/submit_answer/45"
                mNetworkHandler.useFunctionsService().postAnswer(endPoint, null, submitAnswerHelper, object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        Logger.debug(GeneralRepository.TAG, "Poll Answer#onResponse() : Response Code " + response.code())
                        // Success needs a non-null body and exactly code 200. A 201, for instance,
                        // falls through to the error branch.
                        if (response.body() != null && response.code() == 200) {
                            try {
                                Logger.debug(
                                    GeneralRepository.TAG,
                                    "Poll Answer#onResponse(): " + response.body()!!
                                )
                                // string() consumes the body stream, so the body can be read only
                                // once. The log line above prints the ResponseBody object, not its
                                // content.
                                val responseBody = response.body()!!.string()
                                val errorObject = JSONObject(responseBody)
                                // The body is expected to look like {"data":{"message":...}}, and
                                // that message is handed to onAnswerSuccess.
                                val dataObject = errorObject.get("data") as JSONObject
                                callback.onAnswerSuccess(dataObject.get("message") as String)
                                // The stored poll is deleted only after the success callback, and
                                // only when the body parsed, so a poll whose answer was not
                                // confirmed stays stored.
                                removeLocalPoll(poll?.pollId)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                callback.onAnswerError(response.message())
                            } catch (e: IOException) {
                                e.printStackTrace()
                                callback.onAnswerError(response.message())
                            }
                        } else {
                            try {
                                // Expects {"error":{"message":...}}. A null error body, bad JSON
                                // or a missing key all fall back to the HTTP reason phrase.
                                val errorString = response.errorBody()?.string()
                                val errorObject = JSONObject(errorString)
                                val dataObject = errorObject.getJSONObject("error")
                                val errorMessage = dataObject.getString("message")
                                callback.onAnswerError(errorMessage)
                            } catch (e: java.lang.Exception) {
                                callback.onAnswerError(response.message())
                            }
                        }
                    }

                    // On a transport failure, one unique "submit_polls" request is enqueued that
                    // runs only with a network connection. APPEND_OR_REPLACE chains it after an
                    // existing request of that name, or starts a fresh chain if the earlier one
                    // failed or was cancelled. The listener still gets an error.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Logger.debug(GeneralRepository.TAG, "Poll Answer#onResponse(): " + t.message)
                        // The answers stay stored as "pending"; SubmitPollsWorker sends them once online.
                        WorkManager.getInstance(IEventApp.instance).enqueueUniqueWork("submit_polls", ExistingWorkPolicy.APPEND_OR_REPLACE,
                            OneTimeWorkRequest.Builder(SubmitPollsWorker::class.java).setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build())
                        val message = t.message
                        // A failure without a message gets the generic text.
                        callback.onAnswerError(message ?: "Something went wrong")
                    }
                })
            }

            override fun onNotFound() {
            }
        })
    }

    /**
     * Results always reach the listener through the main thread in the success path, but in the
     * non-200 and failure paths they arrive on whichever thread runs the Retrofit callback.
     */
    override fun fetchPolls(map: java.util.HashMap<String, String>, callback: PollRepository.PollsListener) {
        mNetworkHandler.useFunctionsService().getJson("polls/45", null, map, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Logger.debug(GeneralRepository.TAG, "Poll#onResponse() : Response Code " + response.code())
                if (response.body() != null && response.code() == 200) {
                    try {
                        // Parsing and the stored-poll lookup run on the background executor. Every
                        // outcome inside this runnable is posted back through mainThread().
                        appExecutors.backgroundThread().execute(Runnable {
                            Logger.debug(GeneralRepository.TAG, "Poll#onResponse(): " + response.body()!!)
                            // When parsing fails, the error is posted and return@Runnable leaves
                            // the runnable, so nothing is filtered or saved.
                            val pollsResponse: PollsResponse = try {
                                val responseBody = response.body()!!.string()
                                val errorObject = JSONObject(responseBody)
                                NetworkUtils.fromJson(
                                    errorObject,
                                    PollsResponse::class.java
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                                appExecutors.mainThread()
                                    .execute(Runnable { callback.onPollsError("Something went wrong") })
                                return@Runnable
                            }

                            // With stored polls present, the fetched list is filtered against
                            // them. In onEmpty, the fetched list is saved and reported unfiltered.
                            mPollLocalRepo.getAllPolls(object : PollLocalRepository.PollsCallback {
                                override fun onPolls(data: List<Poll>) {
                                    // A fetched poll is kept unless the stored copy of that same poll is still pending
                                    val pollsToSave: List<Poll>? = pollsResponse.data?.filter { poll ->
                                        val shouldRequestPoll =
                                            data.none { p ->
                                                p.pollId.equals(poll?.pollId, ignoreCase = true) && p.pollStatus.equals(
                                                    "pending",
                                                    ignoreCase = true
                                                )
                                            }
                                        // Example: with stored [A pending, B done], a fetched A is
                                        // dropped and fetched B and C are kept.
                                        shouldRequestPoll
                                    }
                                    val finalPollsToSave: List<Poll>? = pollsToSave
                                    appExecutors.mainThread()
                                        .execute(Runnable { callback.onPollsLoaded(finalPollsToSave) })
                                    // The save runs after the callback is posted, and insertPolls
                                    // skips a null or empty list.
                                    insertPolls(pollsToSave)
                                }

                                override fun onEmpty() {
                                    insertPolls(pollsResponse.data)
                                    appExecutors.mainThread()
                                        .execute(Runnable { callback.onPollsLoaded(pollsResponse.data) })
                                }
                            })
                        })
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        callback.onPollsError("Something went wrong")
                    } catch (e: IOException) {
                        e.printStackTrace()
                        callback.onPollsError("Something went wrong")
                    }
                } else {
                    // Same error shape as in submitAnswer, {"error":{"message":...}}. Any parse
                    // problem yields the generic text.
                    try {
                        val errorString = response.errorBody()?.string()
                        val errorObject = JSONObject(errorString)
                        val dataObject = errorObject.getJSONObject("error")
                        val errorMessage = dataObject.getString("message")
                        callback.onPollsError(errorMessage)
                    } catch (e: java.lang.Exception) {
                        callback.onPollsError("Something went wrong")
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Logger.debug(GeneralRepository.TAG, "Poll#onResponse(): " + t.message)
                // A failure without a message gets the generic text.
                callback.onPollsError(t.message ?: "Something went wrong")
            }
        })
    }

    /**
     * Fetches the current state of one poll with a GET that carries the caller's id as a query
     * parameter. For example, useAttendeeId true, udIdAttendeeId "a1" and pollId "p7" give
     * "polls/45/p7?attendee_id=a1", and useAttendeeId false gives "?udid=a1" instead.
     */
    override fun voteOnPoll(
        useAttendeeId: Boolean,
        udIdAttendeeId: String,
        pollId: String,
        callback: PollRepository.PollVoteListener
    ) {
        val endPoint: String
        if (useAttendeeId) {
            endPoint = "polls/45/" + pollId + "?attendee_id=" + udIdAttendeeId
        } else {
            endPoint = "polls/45/" + pollId + "?udid=" + udIdAttendeeId
        }

        mNetworkHandler.useFunctionsService().getJson(endPoint, null, null, object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Logger.debug(GeneralRepository.TAG, "Poll#onResponse() : Response Code " + response.code())
                if (response.body() != null && response.code() == 200) {
                    try {
                        Logger.debug(GeneralRepository.TAG, "Poll#onResponse(): " + response.body()!!)
                        // The body is consumed here, so the earlier debug line logs only the
                        // object, not the JSON.
                        val responseBody = response.body()!!.string()
                        val errorObject = JSONObject(responseBody)
                        // Unlike fetchPolls, the parsing and the local lookup run on the thread
                        // that delivered the Retrofit callback.
                        val pollResponse: SinglePollResponse = NetworkUtils.fromJson(
                            errorObject,
                            SinglePollResponse::class.java
                        )
                        // success starts true and is ANDed once per stored poll, so a single
                        // matching pending copy makes it false for good.
                        var success = true
                        mPollLocalRepo.getAllPolls(object : PollLocalRepository.PollsCallback {
                            override fun onEmpty() {
                                // With no stored polls, the poll is written first and reported
                                // second. The onPolls path below reports first and writes second.
                                insertPoll(pollResponse.data!!)
                                callback.onPollUpdated(pollResponse.data!!)
                            }

                            override fun onPolls(data: List<Poll>) {
                                // Any stored pending copy of this poll fails the vote
                                for (poll in data) {
                                    // Poll ids are compared case-sensitively here, unlike in
                                    // fetchPolls.
                                    success = success && (!poll.pollId.equals(pollResponse.data?.pollId, ignoreCase = false) || !poll.pollStatus.equals(
                                        "pending",
                                        ignoreCase = true
                                    ))
                                }
                                // Example: stored [p7 pending, p8 done] with a response for p7
                                // gives false and onVoteFailed. The same stored list with a
                                // response for p8, or a stored "P7" pending with a response for
                                // p7, keeps it true.
                                if (success) {
                                    callback.onPollUpdated(pollResponse.data!!)
                                    insertPoll(pollResponse.data!!)
                                } else {
                                    callback.onVoteFailed(response.message())
                                }
                            }
                        })
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        callback.onVoteSuccess(response.message())
                    } catch (e: IOException) {
                        e.printStackTrace()
                        callback.onVoteSuccess(response.message())
                    }
                } else {
                    // A 422 is expected to carry {"errors":[{"message":...}]}, and only the first
                    // entry's message reaches onVoteFailed. Other codes use the single "error"
                    // object shape.
                    if (response.code() == 422) {
                        try {
                            val errorString = response.errorBody()?.string()
                            val errorObject = JSONObject(errorString)
                            val dataObject = errorObject.getJSONArray("errors").getJSONObject(0)
                            val errorMessage = dataObject.getString("message")
                            callback.onVoteFailed(errorMessage)
                        } catch (e: java.lang.Exception) {
                            callback.onVoteSuccess(response.message())
                        }
                    } else {
                        try {
                            val errorString = response.errorBody()?.string()
                            val errorObject = JSONObject(errorString)
                            val dataObject = errorObject.getJSONObject("error")
                            val errorMessage = dataObject.getString("message")
                            callback.onVoteSuccess(errorMessage)
                        } catch (e: java.lang.Exception) {
                            callback.onVoteSuccess(response.message())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Logger.debug(GeneralRepository.TAG, "Poll#onResponse(): " + t.message)
                callback.onVoteSuccess(t.message)
            }
        })
    }

    /**
     * A null or empty list makes no store call. Otherwise the list goes to saveNonPendingPolls,
     * whose completion is only logged.
     */
    private fun insertPolls(polls: List<Poll>?) {
        if (polls != null && !polls.isEmpty()) {
            mPollLocalRepo.saveNonPendingPolls(polls, object : PollLocalRepository.SaveCallback {
                override fun onDone() {
                    Log.d("inserted", "")
                }
            })
        }
    }
}
