package speakers

import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.Speakers
import executors.AppExecutors

/**
 * The Speakers table of event 45; reads and writes on the disk executor, callbacks on the main
 * thread.
 */
class SpeakerLocalDataSource(private val appDatabase: AppDatabase, private val appExecutors: AppExecutors) {

    /**
     * An empty cache is reported as emptyError.
     */
    fun getSpeakers(type: String, callback: SpeakerRepository.SpeakerCallback, emptyError: String) {
        appExecutors.diskIO().execute {
            val speakers = appDatabase.speakersDao().getSpeakers("45").filter { it.advisor == type }
            appExecutors.mainThread().execute {
                if (speakers.isNotEmpty()) callback.onSuccess(speakers) else callback.onError(emptyError)
            }
        }
    }

    /**
     * Replaces the stored speakers of this type and keeps those of the other type.
     */
    fun saveSpeakers(type: String, speakers: List<Speakers>) {
        appExecutors.diskIO().execute {
            val others = appDatabase.speakersDao().getSpeakers("45").filter { it.advisor != type }
            speakers.forEach { it.eventId = "45" }
            appDatabase.speakersDao().deleteByEventId("45")
            appDatabase.speakersDao().insertAll(others + speakers)
        }
    }
}
