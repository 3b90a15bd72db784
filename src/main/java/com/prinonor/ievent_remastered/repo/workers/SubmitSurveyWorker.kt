/*
 * Uploads answers to locally stored surveys in a background WorkManager job, and removes each
 * survey from the database once the server returns 200. doWork loads every survey, keeps those
 * whose status is exactly "pending", and prepares one SubmitAnswerHelper carrying the device and
 * attendee ids. buildResult then calls submitAll and turns its flag into success or retry.
 * submitAll walks the list in order, overwriting the helper's survey fields on each pass, and
 * stops after the first rejected survey.
 */
package com.prinonor.ievent_remastered.repo.workers

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper
import com.prinonor.ievent_remastered.models.Survey
import app.banner.NetworkUtils

class SubmitSurveyWorker (appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {

    private val tag = SubmitSurveyWorker::class.java.simpleName

    private fun getApp(): IEventApp? = applicationContext as? IEventApp

    // Returns true as soon as one survey could not be submitted.
    private fun submitAll(
        surveyList: List<Survey>,
        helper: SubmitAnswerHelper
    ): Boolean {
        var shouldRetry = false

        for (survey in surveyList) {

            getApp()?.networkHandler?.let { api_client ->
                helper.questionsToSubmit = survey.questionsToSubmit
                // The helper is shared across the loop, so these two fields must be set before
                // each post; the ids set in doWork carry over unchanged.
                helper.surveyId = survey.surveyId

                val response = api_client
                    .useFunctionsService()
                    .postAnswerSync(
                        "survey/submit_answer/45",
                        null,
                        helper
                    )

                // A reply of 200 removes the survey so that a later run will not post it again;
                // anything else leaves it stored and sets the retry flag.
                if (response.code() == 200) {
                    getApp()?.appDatabase?.surveyDao()?.deleteById(survey.surveyId)
                } else {
                    shouldRetry = true
                }

            }

            // With three surveys where the second fails, breaking here means the third is not
            // posted in this run.
            if (shouldRetry) {
                break
            }

        }

        return shouldRetry
    }

    private fun buildResult(surveyList: List<Survey>, helper: SubmitAnswerHelper): Result {
        val shouldRetry = submitAll(surveyList, helper)
        return if (!shouldRetry) {
            Log.d(tag, "doWork() -> result success")
            Result.success()
        } else {
            Log.d(tag, "doWork() -> result retry")
            Result.retry()
        }
    }

    override fun doWork(): Result {
        Log.d(tag, "doWork() -> called")
        try {
            // If the app or database is unavailable, the worker reports success without posting
            // anything.
            val surveyList = getApp()?.appDatabase?.surveyDao()?.getAll() ?: return Result.success()
            val surveyToSubmitList =
                surveyList.filter { it.surveyStatus.equals("pending", ignoreCase = false) }
            if (surveyToSubmitList.isEmpty()) {
                Log.d(tag, "doWork() -> result success")
                return Result.success()
            }

            val helper = SubmitAnswerHelper()
            helper.uId = ""
            helper.aId = ""
            getApp()?.appDatabase?.userProfileDao()?.get()?.let { user_profile ->
                helper.uId = NetworkUtils.getUUID(getApp()!!)
                // attendeeId 7 is sent as "7"; 0 or a negative value becomes null, and
                // is sent as empty.
                helper.aId =
                    user_profile.takeIf { it.attendeeId > 0 }?.attendeeId?.toString() ?: ""
                return buildResult(surveyToSubmitList, helper)
            } ?: run {
                helper.uId = NetworkUtils.getUUID(getApp()!!)
                return buildResult(surveyToSubmitList, helper)
            }
        } catch (ex: Exception) {
            Log.d(tag, "doWork() -> inside catch()")
            return Result.failure()
        }
    }

}
