/*
 * Stores Survey records for SurveyRepository: single or bulk insert, update, full read, and lookup
 * or deletion by id.
 */
package app.database

import com.prinonor.ievent_remastered.models.Survey

interface SurveyDao {
    fun getAll(): List<Survey>

    fun insert(survey: Survey)

    fun update(survey: Survey)

    fun deleteById(id: String)

    fun getById(id: String): Survey?

    fun insertAll(surveys: List<Survey>)

}
