/*
 * Uploads one stored advertisement tracking record to the reporting endpoint as a WorkManager job,
 * and deletes the record after a 200 reply. doWork reads the record's id from the input data key
 * "advertisement_input_data", loads the record from the database, and passes it to
 * uploadAdvertisement. uploadAdvertisement wraps the record's fields in a single-item request and
 * returns the raw response. Every outcome other than a 200 upload, including a thrown exception,
 * ends in retry.
 */
package com.prinonor.ievent_remastered.repo.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import okhttp3.ResponseBody
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.models.Advertisements
import com.prinonor.ievent_remastered.models.api_requests.DataItem
import com.prinonor.ievent_remastered.models.api_requests.UploadAdvertisementRequest
import retrofit2.Response
import app.banner.Logger

class UploadAdvertisementWorker (appContext: Context,
                                 workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    private val tag = UploadAdvertisementWorker::class.java.simpleName

    private fun getApp(): IEventApp? = applicationContext as? IEventApp

    /**
     * Returns null when the app has no network handler; otherwise it returns the response whatever
     * its status, and the caller checks the code.
     */
    private fun uploadAdvertisement(advertisement: Advertisements?): Response<ResponseBody>? {
        return getApp()?.networkHandler?.let {
            val response = it.uploadAdvertisement(
                "reporting/itrack.php",
                null,
                UploadAdvertisementRequest(
                    arrayListOf(
                        DataItem(
                            advertisement?.eventId,
                            advertisement?.trackingType, advertisement?.device,
                            advertisement?.udId,
                            advertisement?.type,
                            advertisement?.adId,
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
            val uuId = inputData.getString("advertisement_input_data")
            // Starting at retry means a missing input key also ends in retry.
            var response: Result = Result.retry()
            uuId?.let { uuid_ ->
                getApp()?.appDatabase?.advertisementsDao()?.getById(uuid_)?.let { advertisement ->
                    Logger.debug(tag, "in upload(), uuid: ${advertisement.uuid}")
                    Logger.debug(tag, "Result: $advertisement")
                    val res = uploadAdvertisement(advertisement)
                    // With no network handler res is null, so the !! throws and the catch below
                    // returns retry.
                    if (res!!.code() == 200) {
                        getApp()?.appDatabase?.advertisementsDao()?.delete(advertisement)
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
            return Result.retry()
        }
    }

}
