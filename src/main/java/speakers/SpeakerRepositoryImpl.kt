package speakers

import com.prinonor.ievent_remastered.models.Speakers

/**
 * Online, the server's list replaces the cached one of that type; when the server fails, the cached
 * list is served, and the server's error only when nothing is cached.
 */
class SpeakerRepositoryImpl(
    private val localDataSource: SpeakerLocalDataSource,
    private val remoteDataSource: SpeakerRemoteDataSource
) : SpeakerRepository {

    override fun getSpeakers(online: Boolean, type: String, callback: SpeakerRepository.SpeakerCallback) {
        if (!online) {
            localDataSource.getSpeakers(type, callback, "Network not available")
            return
        }
        remoteDataSource.getSpeakers(type, object : SpeakerRepository.SpeakerCallback {
            override fun onEmpty() {
                localDataSource.saveSpeakers(type, emptyList())
                callback.onEmpty()
            }

            override fun onSuccess(speakersList: List<Speakers>) {
                localDataSource.saveSpeakers(type, speakersList)
                callback.onSuccess(speakersList)
            }

            override fun onError(error: String) {
                localDataSource.getSpeakers(type, callback, error)
            }
        })
    }
}
