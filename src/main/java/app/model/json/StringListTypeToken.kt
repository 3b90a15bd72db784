/*
 * Captures the List of String type so Gson can parse JSON arrays into it.
 */
package app.model.json

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
