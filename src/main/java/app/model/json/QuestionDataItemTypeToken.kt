/*
 * Captures the List of QuestionDataItem type so Gson can parse JSON into it.
 */
package app.model.json

import com.prinonor.ievent_remastered.models.QuestionDataItem
import com.google.gson.reflect.TypeToken

class QuestionDataItemTypeToken : TypeToken<List<QuestionDataItem>>()
