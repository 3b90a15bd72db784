/*
 * Captures the List of PinsItem type so Gson can parse JSON into it.
 */
package app.model.json

import com.prinonor.ievent_remastered.models.PinsItem
import com.google.gson.reflect.TypeToken

class PinsItemTypeToken : TypeToken<List<PinsItem>>()
