/*
 * Captures the List of SpeakersItem type so Gson can parse JSON into it.
 */
package app.model.json

import com.prinonor.ievent_remastered.models.SpeakersItem
import com.google.gson.reflect.TypeToken

class SpeakersItemTypeToken : TypeToken<List<SpeakersItem>>()
