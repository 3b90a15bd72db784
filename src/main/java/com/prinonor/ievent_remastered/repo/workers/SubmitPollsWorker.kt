/*
 * Sends poll answers stored in the local database to the server as a background WorkManager job,
 * and deletes each poll once the server accepts it. doWork reads all polls, keeps those whose
 * status is exactly "pending", fills one shared SubmitAnswerHelper with the user ids, and hands
 * the list to buildResult. buildResult runs submitAll and maps its flag to success or retry.
 * submitAll posts the polls one at a time in list order, rewriting the helper's poll fields before
 * each post, and stops at the first non-200 reply, so later polls wait for the next run.
 */
package com.prinonor.ievent_remastered.repo.workers

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.models.Poll
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper
import app.banner.NetworkUtils

class SubmitPollsWorker(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {

    private val tag = SubmitPollsWorker::class.java.simpleName

    private fun getApp(): IEventApp? = applicationContext as? IEventApp

    // Returns true as soon as one poll could not be submitted.
    private fun submitAll(
        pollsList: List<Poll>,
        helper: SubmitAnswerHelper
    ): Boolean {
        var shouldRetry = false

        for (poll in pollsList) {

            // When the app has no network handler, the poll stays in the database and shouldRetry
            // stays false, so the loop moves on to the next poll.
            getApp()?.networkHandler?.let { api_client ->
                helper.questionsToSubmit = poll.questionsToSubmit
                helper.pollId = poll.pollId

               val response = api_client
                    .useFunctionsService()
                    .postAnswerSync(
                        "polls/submit_answer/45",
                        null,
                        helper
                    )

                // Only a 200 status counts as accepted; any other code, such as 201 or 500, keeps
                // the poll stored and ends the loop.
                if (response.code() == 200) {
                    getApp()?.appDatabase?.pollDao()?.deleteById(poll.pollId)
                } else {
                    shouldRetry = true
                }

            }

            if (shouldRetry) {
                break
            }

        }

        return shouldRetry
    }

    private fun buildResult(pollsList: List<Poll>, helper: SubmitAnswerHelper): Result {
        val shouldRetry = submitAll(pollsList, helper)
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
            // A missing app or database yields success, so no retry is scheduled.
            val pollsList = getApp()?.appDatabase?.pollDao()?.getAll() ?: return Result.success()
            val pollsToSubmitList =
                pollsList.filter { it.pollStatus.equals("pending", ignoreCase = false) }
            if (pollsToSubmitList.isEmpty()) {
                Log.d(tag, "doWork() -> result success")
                return Result.success()
            }

            val helper = SubmitAnswerHelper()
            helper.uId = ""
            // Both ids start empty, so when no profile exists the request carries an empty
            // attendee id.
            helper.aId = ""
            getApp()?.appDatabase?.userProfileDao()?.get()?.let { user_profile ->
                helper.uId = NetworkUtils.getUUID(getApp()!!)
                // attendeeId 12 gives "12"; 0 or below makes takeIf return null, which leaves the
                // id empty.
                helper.aId =
                    user_profile.takeIf { it.attendeeId > 0 }?.attendeeId?.toString() ?: ""
                return buildResult(pollsToSubmitList, helper)
            } ?: run {
                helper.uId = NetworkUtils.getUUID(getApp()!!)
                return buildResult(pollsToSubmitList, helper)
            }
        } catch (ex: Exception) {
            // Any exception reports failure, which WorkManager does not retry, unlike the non-200
            // case that returns retry.
            Log.d(tag, "doWork() -> inside catch()")
            return Result.failure()
        }
    }

}
