/*
 * Stores SurveyStarted records, with a nullable lookup by survey id.
 */
package app.database

import com.prinonor.ievent_remastered.models.SurveyStarted

interface SurveyStartedDao {
    fun insert(surveyStarted: SurveyStarted)

    fun getBySurveyId(id: String): SurveyStarted?

}
