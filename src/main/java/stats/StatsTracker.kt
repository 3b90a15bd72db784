/*
 * Each track call builds a one-time WorkManager request. Its input data carries the uuid under a
 * key that depends on the worker, and the request is enqueued on the application's WorkManager.
 */
package stats

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.repo.workers.UploadAdvertisementWorker
import com.prinonor.ievent_remastered.repo.workers.UploadAnalyticsWorker

/**
 * Queues the upload of one stored analytics or advertisement row; the worker finds the row by its
 * uuid.
 */
class StatsTracker {

    fun trackAnalytics(uuid: String) =
        enqueue(UploadAnalyticsWorker::class.java, "analytics_input_data", uuid)

    fun trackAdvertisement(uuid: String) =
        enqueue(UploadAdvertisementWorker::class.java, "advertisement_input_data", uuid)

    private fun enqueue(worker: Class<out ListenableWorker>, key: String, uuid: String) {
        val request = OneTimeWorkRequest.Builder(worker)
            .setInputData(Data.Builder().putString(key, uuid).build())
            .build()
        // No constraints or unique name are set, so two calls for the same uuid queue two separate
        // uploads.
        WorkManager.getInstance(IEventApp.instance).enqueue(request)
    }
}
