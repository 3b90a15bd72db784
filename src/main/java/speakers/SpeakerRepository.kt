/*
 * Contract for loading speakers of one type, online or from cache, answered through
 * SpeakerCallback.
 */
package speakers

import com.prinonor.ievent_remastered.models.Speakers

/**
 * Speakers of one type: "0" speakers, "1" advisory board.
 */
interface SpeakerRepository {
    fun getSpeakers(online: Boolean, type: String, callback: SpeakerCallback)

    interface SpeakerCallback {
        fun onEmpty()
        fun onSuccess(speakersList: List<Speakers>)
        fun onError(error: String)
    }
}
