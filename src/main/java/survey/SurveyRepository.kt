/*
 * Keeps Survey records in the local database and queues answers on them for later submission. Each
 * method does its DAO work on the disk executor and reports back through a callback posted to the
 * main-thread executor, so callers never get results as return values. updateSurvey and
 * saveSurveys never write a survey whose status is "pending", so within this class only
 * submitAnswer can store that status on a survey.
 */
package survey

import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.QuestionDataItem
import com.prinonor.ievent_remastered.models.QuestionsItem
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper
import com.prinonor.ievent_remastered.models.Survey

import executors.AppExecutors

class SurveyRepository(appDatabase: AppDatabase, appExecutors: AppExecutors) {

    private val database: AppDatabase
    val appExecutors: AppExecutors

    /**
     * Adds one answer to the stored survey's questionsToSubmit and saves the survey with the
     * helper's status. The callback fires only when the survey is found; with a null surveyId or
     * no stored survey, nothing is written and the callback is never called.
     */
    fun submitAnswer(submitAnswerHelper : SubmitAnswerHelper, questions: List<QuestionDataItem>?, callback: ActionCallback) {
        appExecutors.diskIO().execute {
            val surveyId = submitAnswerHelper.surveyId
            // Locks on this repository, since a lambda has no receiver of its own, so two
            // submitAnswer calls cannot both read the same old list and lose one another's append
            // between the read and the write.
            synchronized(this) {
                val localSurvey = if (surveyId == null) null else {
                    database.surveyDao().getById(surveyId)
                }

                if (localSurvey != null) {
                    val newQuestion = QuestionsItem().apply {
                        answerIds = submitAnswerHelper.answerIds
                        questionId = submitAnswerHelper.questionId
                        // A null text leaves the new item's default text as it is instead of
                        // setting it to null.
                        if (submitAnswerHelper.text != null)
                            text = submitAnswerHelper.text
                    }

                    var questionsToSend: MutableList<QuestionsItem> = ArrayList()
                    // toMutableList copies the stored list, so the append does not change the list
                    // localSurvey already holds. With no list yet it starts from empty; two queued
                    // answers become three.
                    questionsToSend = localSurvey.questionsToSubmit?.toMutableList() ?: ArrayList()
                    questionsToSend.add(newQuestion)
                    localSurvey.questionsToSubmit = questionsToSend
                    // The helper's status is stored too, so a "pending" last answer is found by SubmitSurveyWorker.
                    localSurvey.surveyStatus = submitAnswerHelper.status.toString()
                    // The write runs in the same disk task, right after the read.
                    database.surveyDao().insert(localSurvey)
                    appExecutors.mainThread().execute {
                        callback.onComplete()
                    }
                }
            }
        }
    }

    /**
     * Removes the stored survey with this id through deleteById and takes no callback, so the
     * caller cannot tell when the delete has finished.
     */
    fun deleteSurveyAnswers(surveyId: String) {
        appExecutors.diskIO().execute {
            database.surveyDao().deleteById(surveyId)
        }
    }

    fun getAllSurveys(callback: SurveyListCallback) {
        appExecutors.diskIO().execute {
            val list = database.surveyDao().getAll()
            appExecutors.mainThread().execute {
                // An empty table goes to onEmpty instead of to onLoaded with an empty list.
                if (list.isNotEmpty()) {
                    callback.onLoaded(list)
                } else {
                    callback.onEmpty()
                }
            }
        }
    }

    fun getSurvey(surveyId: String, callback: SurveyCallback) {
        appExecutors.diskIO().execute {
            val localSurvey = database.surveyDao().getById(surveyId)
            // Exactly one of onSuccess or onNotFound runs for each request.
            appExecutors.mainThread().execute {
                if (localSurvey != null)
                    callback.onSuccess(localSurvey)
                else
                    callback.onNotFound()
            }
        }
    }

    fun updateSurvey(survey: Survey, callback: SimpleCallback) {
        // A survey whose status is "pending" in any letter case is dropped silently, with no write
        // and no callback.
        if (survey.surveyStatus.equals("pending", ignoreCase = true)) {
            return
        }

        appExecutors.diskIO().execute {
            database.surveyDao().update(survey)
            appExecutors.mainThread().execute {
                callback.onComplete()
            }
        }
    }

    fun saveSurveys(surveys: List<Survey>, callback: SimpleCallback) {
        val surveysToStore = arrayListOf<Survey>()

        // The filter runs on the calling thread before the disk task. For example, three surveys
        // with one "PENDING" store two. The callback still fires when every survey is filtered out
        // and an empty list is inserted.
        surveys.forEach { survey ->
            if (!survey.surveyStatus.equals("pending", ignoreCase = true)) {
                surveysToStore.add(survey)
            }
        }


        appExecutors.diskIO().execute {
            database.surveyDao().insertAll(surveysToStore)
            appExecutors.mainThread().execute {
                callback.onComplete()
            }
        }
    }


    interface ActionCallback {
        fun onComplete()
    }

    interface SimpleCallback {
        fun onComplete()
    }

    interface SurveyCallback {
        fun onSuccess(survey: Survey)
        fun onNotFound()
    }

    interface SurveyListCallback {
        fun onLoaded(surveys: List<Survey>)
        fun onEmpty()
    }

    init {
        database = appDatabase
        this.appExecutors = appExecutors
    }
}
