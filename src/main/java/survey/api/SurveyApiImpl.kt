/*
 * Fetches surveys and submits answers over HTTP, then reconciles the results with the local survey
 * store. Each fetch builds a path with either the attendee id or the device id and parses the body
 * into a response model. It then reads every stored survey before answering the caller, so the
 * caller's callback runs from inside the store's callback. A stored survey whose status is
 * "pending" blocks the fetched copy of that same survey. Submission first loads the stored survey
 * to copy its questionsToSubmit, then posts it and deletes the stored answers once the server
 * confirms; on a network failure it queues a unique background job before reporting the error.
 */
package survey.api

import app.banner.Logger
import app.banner.NetworkUtils
import app.data.GeneralRepositoryImpl
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.models.SingleSurveyResponse
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper
import com.prinonor.ievent_remastered.models.Survey
import com.prinonor.ievent_remastered.models.SurveyResponse
import com.prinonor.ievent_remastered.network.ApiClient
import com.prinonor.ievent_remastered.repo.workers.SubmitSurveyWorker
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import survey.SurveyRepository

/**
 * Holds the HTTP client and the local survey store; every read and write of stored surveys goes
 * through mSurveyLocalRepo.
 */
class SurveyApiImpl(
    val mNetworkHandler: ApiClient,
    val mSurveyLocalRepo: SurveyRepository
) : SurveyApi {

    /**
     * Deletes the stored answers after a successful submit; a null id skips the delete.
     */
    private fun removeSurveyId(surveyId: String?) {
        if (surveyId != null) this@SurveyApiImpl.mSurveyLocalRepo.deleteSurveyAnswers(surveyId)
    }

    /**
     * Hands the survey to the store and ignores completion, so the caller never waits for the
     * write to finish.
     */
    private fun saveSurvey(survey: Survey) {
        mSurveyLocalRepo.updateSurvey(survey, object : SurveyRepository.SimpleCallback {
            override fun onComplete() {}
        })
    }

    /**
     * Skips a null or empty list, so the store is only called when there is something to save.
     */
    private fun saveSurveys(surveys: List<Survey>?) {
        if (surveys != null && !surveys.isEmpty()) {
            mSurveyLocalRepo.saveSurveys(surveys, object : SurveyRepository.SimpleCallback {
                override fun onComplete() {}
            })
        }
    }

    /**
     * A non-200 reply, or one without a body, goes to error parsing. A 200 reply is parsed into
     * SingleSurveyResponse and then checked against the stored surveys for a pending copy.
     */
    override fun fetchSurvey(
        isAttendee: Boolean,
        udIdAttendeeId: String,
        surveyId: String?,
        callback: SurveyApi.SurveyCallback
    ) {
        // The id is sent as attendee_id when isAttendee is true and as udid otherwise.
        val url = (if (isAttendee) {
            "survey/45/$surveyId?attendee_id=$udIdAttendeeId"
        } else {
            "survey/45/$surveyId?udid=$udIdAttendeeId"
        })

        mNetworkHandler.useFunctionsService().getJson(
            url,
            null,
            null,
            object : Callback<ResponseBody> {
                // Retrofit calls onResponse for any HTTP reply, including error codes; onFailure
                // is only for calls that got no reply.
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    Logger.debug(
                        GeneralRepositoryImpl.tag,
                        "Poll#onResponse() : Response Code " + response.code()
                    )
                    // Anything other than a 200 with a body counts as a failure; for example, a
                    // 204 with no body also lands here.
                    if (response.body() == null || response.code() != 200) {
                        val responseCode = response.code()
                        // A 422 reply is expected to carry its text in errors[0].message and goes
                        // to onValidationError. A body of any other shape makes the parse throw,
                        // and the HTTP status message goes to onError instead.
                        if (responseCode == 422) {
                            try {
                                val errorData =
                                    JSONObject(response.errorBody()?.string())
                                val error = errorData.getJSONArray("errors")
                                    .getJSONObject(0).getString("message")
                                callback.onValidationError(error)
                            } catch (e2: Exception) {
                                callback.onError(response.message())
                            }
                        } else {
                            // Other codes are expected to carry error.message. Any exception while
                            // reading or parsing the error body falls back to response.message().
                            try {
                                val errorData =
                                    JSONObject(response.errorBody()?.string())
                                callback.onError(
                                    errorData.getJSONObject("error")
                                        .getString("message")
                                )
                            } catch (e2: Exception) {
                                callback.onError(response.message())
                            }
                        }
                        return
                    }
                    try {
                        Logger.debug(
                            GeneralRepositoryImpl.tag,
                            "Poll#onResponse(): " + response.body()
                        )
                        // string() consumes the body, so it is read here only once. The log line
                        // above prints the ResponseBody object, not its text.
                        val bodyString = response.body()!!.string()
                        val json = JSONObject(bodyString)
                        val surveyResponse = NetworkUtils.fromJson(
                            json,
                            SingleSurveyResponse::class.java
                        )

                        // Starts true and is ANDed once per stored survey, so a single pending
                        // match turns it false for the rest of the loop.
                        var hasOtherSurvey = true
                        mSurveyLocalRepo.getAllSurveys(object : SurveyRepository.SurveyListCallback {
                            // With nothing stored there is no pending copy to check, so the survey
                            // is saved first and then returned.
                            override fun onEmpty() {

                                saveSurvey(surveyResponse.data!!)
                                callback.onSuccess(surveyResponse.data!!)
                            }

                            override fun onLoaded(data: List<Survey>) {
                                // any stored pending copy of this survey fails the fetch
                                for (survey in data) {
                                    // The id check is case-sensitive, while the status check
                                    // ignores case. For example, a stored id "7" with status
                                    // "PENDING" against a fetched id "7" gives false; a stored id
                                    // "7" marked "done" keeps it true.
                                    hasOtherSurvey = hasOtherSurvey && (!survey.surveyId.equals(
                                        surveyResponse.data?.surveyId,
                                        false
                                    ) ||
                                            !survey.surveyStatus.equals(
                                                "pending",
                                                true
                                            ))
                                }
                                // With no pending copy, the caller gets the fetched survey first,
                                // and then it is passed to saveSurvey. Otherwise the caller gets
                                // onValidationError with the HTTP status message.
                                if (hasOtherSurvey) {
                                    surveyResponse.data?.let {
                                        callback.onSuccess(
                                            it
                                        )
                                    }
                                    saveSurvey(surveyResponse.data!!)
                                } else {
                                    callback.onValidationError(response.message())
                                }
                            }
                        })
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        callback.onError(response.message())
                    } catch (e: IOException) {
                        e.printStackTrace()
                        callback.onError(response.message())
                    }
                }

                // Runs when no HTTP reply arrives, for example with no connection; the throwable's
                // message, which may be null, is passed on as it is.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Logger.debug(GeneralRepositoryImpl.tag, "Poll#onResponse(): " + t.message)
                    callback.onError(t.message)
                }

            })
    }

    /**
     * Requests the first page, limited to 7 surveys. It then drops every fetched survey whose
     * stored copy is still pending, returns what remains and saves it.
     */
    override fun fetchSurveyList(
        isAttendee: Boolean,
        udIdAttendeeId: String,
        callback: SurveyApi.SurveyListCallback
    ) {
        val url = (if (isAttendee) {
            "api/v1/survey/all?limit=7&pagination=1&page=1&event_id=45&attendee_id=$udIdAttendeeId"
        } else {
            "api/v1/survey/all?limit=7&pagination=1&page=1&event_id=45&udid=$udIdAttendeeId"
        })

        // Unlike fetchSurvey, this goes through the upload service. Failure paths report the fixed
        // text "No survey available", except when an error body supplies error.message.
        mNetworkHandler.useUploadService().getJson(
            url, null, null, object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    Logger.debug(
                        GeneralRepositoryImpl.tag,
                        "Poll#onResponse() : Response Code " + response.code()
                    )
                    // A non-200 reply, or one without a body, reports error.message from the error
                    // body when it parses; otherwise it reports the fixed text.
                    if (response.body() == null || response.code() != 200) {
                        try {
                            val error = JSONObject(response.errorBody()?.string())
                            callback.onError(error.getJSONObject("error").getString("message"))
                        } catch (e: Exception) {
                            callback.onError("No survey available")
                        }
                        return
                    }
                    try {
                        Logger.debug(
                            GeneralRepositoryImpl.tag,
                            "Poll#onResponse(): " + response.body()
                        )
                        val bodyString = response.body()!!.string()
                        val json = JSONObject(bodyString)
                        val surveyResponse = NetworkUtils.fromJson(
                            json,
                            SurveyResponse::class.java
                        )
                        // The filter needs the stored surveys, so the parsed response is held
                        // until getAllSurveys answers.
                        mSurveyLocalRepo.getAllSurveys(object : SurveyRepository.SurveyListCallback {
                            // With nothing stored, the whole fetched list is saved and returned;
                            // it may be null, in which case saveSurveys does nothing.
                            override fun onEmpty() {
                                saveSurveys(surveyResponse.data)
                                callback.onSuccess(surveyResponse.data)
                            }

                            override fun onLoaded(data: List<Survey>) {
                                // keep fetched surveys unless the stored copy of that survey is still pending
                                val surveys = surveyResponse.data?.let { responseData ->
                                    val filtered = ArrayList<Survey>()
                                    // Ids compare case-insensitively; for example stored [A
                                    // pending, C done] and fetched [A, B, C] keep B and C.
                                    responseData.forEach { survey ->
                                        if (data.none {
                                                (it.surveyId.equals(
                                                    survey?.surveyId,
                                                    true
                                                ) && it.surveyStatus.equals("pending", true))
                                            }) {
                                            filtered.add(survey)
                                        }
                                    }
                                    filtered
                                }
                                // surveys is null when the response had no data. The caller
                                // receives the filtered list before saveSurveys writes it.
                                callback.onSuccess(surveys)
                                saveSurveys(surveys)
                            }
                        })
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // Parse and read errors are not told apart from an empty result; all of
                        // them report the same fixed text.
                        callback.onError("No survey available")
                    } catch (e: IOException) {
                        e.printStackTrace()
                        callback.onError("No survey available")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Logger.debug(GeneralRepositoryImpl.tag, "Poll#onResponse(): " + t.message)
                    // A connection failure also reports the fixed text rather than the throwable's
                    // message.
                    callback.onError("No survey available")
                }
            })
    }

    /**
     * Loads the stored survey first, so its questionsToSubmit go out with the post. The stored
     * answers are deleted only after the server confirms.
     */
    override fun submitAnswer(
        submitAnswerHelper: SubmitAnswerHelper,
        callback: SurveyApi.SubmitCallback
    ) {
        // surveyId must be non-null; the !! throws before the store or the network is touched.
        val surveyId = submitAnswerHelper.surveyId!!
        mSurveyLocalRepo.getSurvey(surveyId, object : SurveyRepository.SurveyCallback {
            // If the survey is not stored, nothing is posted and the caller's callback is never
            // invoked.
            override fun onNotFound() {}

            override fun onSuccess(survey: Survey) {
                if (survey != null) {
                    submitAnswerHelper.questionsToSubmit = survey.questionsToSubmit
                }
                mNetworkHandler.useFunctionsService().postAnswer(
                    "survey/submit_answer/45",
                    null,
                    submitAnswerHelper,
                    object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            Logger.debug(
                                GeneralRepositoryImpl.tag,
                                "Poll Answer#onResponse() : Response Code " + response.code()
                            )
                            // An error reply reports error.message from the body, or else the
                            // status message. The stored answers are kept either way.
                            if (response.body() == null || response.code() != 200) {
                                try {
                                    val error = JSONObject(response.errorBody()?.string())
                                    callback.onError(
                                        error.getJSONObject("error").getString("message")
                                    )
                                } catch (e: Exception) {
                                    callback.onError(response.message())
                                }
                                return
                            }
                            try {
                                Logger.debug(
                                    GeneralRepositoryImpl.tag,
                                    "Poll Answer#onResponse(): " + response.body()
                                )
                                val bodyString = response.body()!!.string()
                                val json = JSONObject(bodyString)
                                // A successful body must hold a data object with a message; a
                                // missing key throws a JSONException, which is reported through
                                // onError.
                                val data = json.get("data") as JSONObject
                                val message = data.get("message") as String

                                callback.onSuccess(message)
                                // The answers are deleted only after onSuccess. A rejected or
                                // unparsable reply therefore leaves them stored.
                                removeSurveyId(survey?.surveyId)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                callback.onError(response.message())
                            } catch (e: IOException) {
                                e.printStackTrace()
                                callback.onError(response.message())
                            }
                        }

                        // APPEND_OR_REPLACE chains this request after any queued "submit_surveys"
                        // work, or starts a new chain if the earlier one failed or was cancelled.
                        // The CONNECTED constraint holds the job until a network is available.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            Logger.debug(
                                GeneralRepositoryImpl.tag,
                                "Poll Answer#onResponse(): " + t.message
                            )
                            // The answers stay stored as "pending"; SubmitSurveyWorker sends them once online.
                            WorkManager.getInstance(IEventApp.instance).enqueueUniqueWork("submit_surveys", ExistingWorkPolicy.APPEND_OR_REPLACE,
                                OneTimeWorkRequest.Builder(SubmitSurveyWorker::class.java).setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build())
                            // A failure without a message reports the throwable's description.
                            callback.onError(t.message ?: t.toString())
                        }

                    })
            }
        })
    }

}
