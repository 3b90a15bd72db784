/*
 * Sends one stored analytics event to the reporting endpoint from a WorkManager job, and removes
 * it from the database once the server answers 200. doWork takes the record's key from the input
 * data entry "analytics_input_data", looks the record up, and calls uploadAnalytics.
 * uploadAnalytics packs the event, tracking type, keyword, device and device id into a one-item
 * request. Every other path returns retry: a missing key or record, a status other than 200, or a
 * thrown exception.
 */
package com.prinonor.ievent_remastered.repo.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import okhttp3.ResponseBody
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.api_requests.Data
import com.prinonor.ievent_remastered.models.api_requests.UploadAnalyticsRequest
import retrofit2.Response
import app.banner.Logger

class UploadAnalyticsWorker (appContext: Context,
                             workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    private val tag = UploadAnalyticsWorker::class.java.simpleName

    private fun getApp(): IEventApp? = applicationContext as? IEventApp

    /**
     * Yields null if the app has no network handler; otherwise it returns the response of
     * uploadAnalytics as is, and the caller checks the status.
     */
    private fun uploadAnalytics(analytics: Analytics?): Response<ResponseBody>? {
        return getApp()?.networkHandler?.let {
            val response = it.uploadAnalytics(
                "reporting/itrack.php",
                null,
                UploadAnalyticsRequest(
                    arrayListOf(
                        Data(
                            analytics?.eventId,
                            analytics?.trackingType,
                            analytics?.keyword,
                            analytics?.device,
                            analytics?.udId
                        )
                    )
                )
            )
            Logger.debug(tag, "in upload(), response.code: ${response.code()}")
            Logger.debug(tag, "in upload(), response: $response")
            response
        } ?: run {
            null
        }
    }


    override fun doWork(): Result {
        try {
            val key = inputData.getString("analytics_input_data")
            var response: Result = Result.retry()
            // Without a key the let is skipped, and the retry set above is returned.
            key?.let { key_ ->
                getApp()?.appDatabase?.analyticsDao()?.getByKey(key_)?.let { analytics ->
                    Logger.debug(tag, "in upload(), uuid: ${analytics.uuid}")
                    Logger.debug(tag, "Result: $analytics")
                    val res = uploadAnalytics(analytics)
                    if (res!!.code() == 200) {
                        // The stored record is removed only after a 200 response.
                        getApp()?.appDatabase?.analyticsDao()?.delete(analytics)
                        response = Result.success()
                    } else {
                        response = Result.retry()
                    }
                } ?: run {
                    response = Result.retry()
                }
            }

            return response
        } catch (e: java.lang.Exception) {
            // Unlike the poll and survey workers, a thrown exception here leads to retry rather
            // than failure, so a failing upload is attempted again.
            return Result.retry()
        }
    }

}
