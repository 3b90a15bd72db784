package survey.api

import executors.AppExecutors
import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.SurveyStarted

/**
 * checks if the user started the poll
 * and mark as started
 */
class SurveyStateRepositoryImpl(
    var appDatabase: AppDatabase,
    var appExecutors: AppExecutors
) : SurveyStateRepository {

    /**
     * The lookup runs on the disk executor and the result is posted to the main thread, so
     * callbacks always arrive on the main thread.
     */
    override fun checkStarted(surveyId: String, callback: SurveyStateRepository.StartedCallback) {
        appExecutors.diskIO().execute {
            val started = appDatabase.surveyStartedDao().getBySurveyId(surveyId)

            appExecutors.mainThread().execute {
                if(started?.started == true) callback.onStarted()
                else callback.onNotStarted()
            }
        }
    }

    override fun markStarted(surveyStarted: SurveyStarted, callback: SurveyStateRepository.MarkStartedCallback) {
        // onSuccess is posted only after the insert returns, so a checkStarted issued from onSuccess
        // finds the stored row.
        appExecutors.diskIO().execute {
            appDatabase.surveyStartedDao().insert(surveyStarted)
            appExecutors.mainThread().execute { callback.onSuccess() }
        }
    }

    companion object
}
