/*
 * Reads and writes the app's stored interface and image data off the calling thread and reports
 * back through callbacks. Each method hands one Runnable to the disk executor, which queries or
 * inserts through a DAO and then posts a second Runnable to the main-thread executor that invokes
 * the callback. No state is shared beyond the database and executors, so calls need no particular
 * order. Results arrive after the method has already returned, and reads may deliver null when
 * nothing is stored.
 */
package app.data.local

import executors.AppExecutors
import app.auth2.AuthImagesTuple
import app.data.GeneralRepository
import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.AppImagesResponse
import com.prinonor.ievent_remastered.models.AppInterfaceResponse
import com.prinonor.ievent_remastered.models.GlobalSettings

class AppRepository(
        private val appDatabase: AppDatabase,
        val appExecutors: AppExecutors) {

    /**
     * Reads the same interface row as fetchInterface and fetchShare but passes on only its
     * globalSettings.
     */
    fun fetchGlobalSettings(callback: GlobalSettingsCallback) {
        val r = Runnable {
            val response = appDatabase.appInterfaceDao().getAppInterface()
            val postExecutor = Runnable {
                // When no interface row is stored, the callback receives null.
                callback.onResult(response?.globalSettings)
            }
            // The DAO query finishes on the disk executor first, so the callback runs on the
            // main-thread executor with an already loaded value.
            appExecutors.mainThread().execute(postExecutor)
        }
        appExecutors.diskIO().execute(r)
    }

    fun fetchShare(callback: GeneralRepository.ShareCallback) {
        val r = Runnable {
            val response = appDatabase.appInterfaceDao().getAppInterface()
            val postExecutor = Runnable {
                // Like the global settings, share is null whenever no interface row is stored.
                callback.onShare(response?.share)
            }
            appExecutors.mainThread().execute(postExecutor)
        }
        appExecutors.diskIO().execute(r)
    }

    fun fetchImages(callback: ImagesCallback) {
        val r = Runnable {
            val response = appDatabase.appImagesDao().getAppImages()
            val postExecutor = Runnable {
                callback.onResult(response)
            }
            appExecutors.mainThread().execute(postExecutor)
        }
        appExecutors.diskIO().execute(r)
    }

    fun onImagesLoaded(appImages: AppImagesResponse) {

    }

    /**
     * The completion post is scheduled only after insert returns, so if insert throws, onComplete
     * is never called.
     */
    fun cacheImages(appImages: AppImagesResponse, callback: ImagesSavedCallback) {
        val r = Runnable {
            appDatabase.appImagesDao().insert(appImages)
            val post = Runnable {
                callback.onComplete()
            }
            appExecutors.mainThread().execute(post)
        }
        appExecutors.diskIO().execute(r)
    }

    /**
     * Reuses ImagesSavedCallback for interface writes, with the same insert-then-post order as
     * cacheImages.
     */
    fun cacheInterface(appInterface: AppInterfaceResponse, callback: ImagesSavedCallback) {
        val r = Runnable {
            appDatabase.appInterfaceDao().insert(appInterface)
            val post = Runnable {
                callback.onComplete()
            }
            appExecutors.mainThread().execute(post)
        }
        appExecutors.diskIO().execute(r)
    }

    fun fetchInterface(callback: InterfaceCallback) {
        val r = Runnable {
            val response = appDatabase.appInterfaceDao().getAppInterface()
            val postExecutor = Runnable {
                callback.onResult(response)
            }
            appExecutors.mainThread().execute(postExecutor)
        }
        appExecutors.diskIO().execute(r)
    }

    /**
     * The theme comes from the interface DAO's getAuthImages, not from the images DAO, and may be
     * null.
     */
    fun fetchTheme(callback: ThemeCallback) {
        val r = Runnable {
            val response = appDatabase.appInterfaceDao().getAuthImages()
            val postExecutor = Runnable {
                callback.onResult(response)
            }
            appExecutors.mainThread().execute(postExecutor)
        }
        appExecutors.diskIO().execute(r)
    }

    interface GlobalSettingsCallback {
        fun onResult(globalSettings: GlobalSettings?)
    }

    interface ThemeCallback {
        fun onResult(tuple: AuthImagesTuple?)
    }

    interface InterfaceCallback {
        fun onResult(appInterface: AppInterfaceResponse?)
    }

    interface ImagesCallback {
        fun onResult(appImages: AppImagesResponse?)
    }

    /**
     * Carries no result and only signals that a write finished; both cache methods share it.
     */
    interface ImagesSavedCallback {
        fun onComplete()
    }
}
