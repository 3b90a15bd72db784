/*
 * Reads and writes the stored ads response through the database's ads DAO, off the calling thread.
 * Each method wraps its DAO work in a Runnable on the diskIO executor, then hands the result or
 * completion to the mainThread executor, which invokes the callback. The two list methods read the
 * same stored response and filter it by ad type.
 */
package ads

import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.models.AdsResponse
import com.prinonor.ievent_remastered.models.DataItem
import executors.AppExecutors

class AdsLocalRepo(
    private val appDatabase: AppDatabase,
    val appExecutors: AppExecutors
) {


    /**
     * Passes the DAO's result through unchanged, including null.
     */
    fun getAds(callback: LoadCallback) {
        val runnable = Runnable {
            val adsResponse = appDatabase.adsDao().getAdsResponse()
            appExecutors.mainThread().execute {
                callback.onLoaded(adsResponse)
            }
        }
        appExecutors.diskIO().execute(runnable)
    }

    fun getBannerAds(callback: ListCallback) {
        val runnable = Runnable {
            val adsResponse = appDatabase.adsDao().getAdsResponse()
            var bannerAdsList: MutableList<DataItem?> = mutableListOf()
            // With no stored response or null data the list stays empty, and onListLoaded still
            // fires with it, never with null. Null items are skipped because a null adType never
            // matches, and the match ignores case, so "BANNER" counts too.
            adsResponse?.let {
                adsResponse.data?.forEach { data ->

                    if (data?.adType.equals("Banner", true)) {
                        bannerAdsList.add(data)
                    }
                }

            }
            appExecutors.mainThread().execute {
                callback.onListLoaded(bannerAdsList)
            }
        }
        appExecutors.diskIO().execute(runnable)
    }

    /**
     * Uses the same filter as getBannerAds but for "Pageover" ads, again ignoring case and
     * returning an empty list when nothing matches.
     */
    fun getPageoverAds(callback: ListCallback) {
        val runnable = Runnable {
            val adsResponse = appDatabase.adsDao().getAdsResponse()
            var pageoverAdsList: MutableList<DataItem?> = mutableListOf<DataItem?>()
            adsResponse?.let {
                adsResponse.data?.forEach { data ->

                    if (data?.adType.equals("Pageover", true)) {
                        pageoverAdsList.add(data)
                    }
                }

            }
            appExecutors.mainThread().execute {
                callback.onListLoaded(pageoverAdsList)
            }
        }
        appExecutors.diskIO().execute(runnable)
    }

    /**
     * onInserted fires only after insertAdsResponse has returned on the disk thread; how existing
     * rows are treated is left to the DAO.
     */
    fun insertAds(adsResponse: AdsResponse, callback: InsertCallback) {
        val runnable = Runnable {
            appDatabase.adsDao().insertAdsResponse(adsResponse)
            appExecutors.mainThread().execute {
                callback.onInserted()
            }
        }
        appExecutors.diskIO().execute(runnable)
    }

    interface LoadCallback {
        fun onLoaded(adsResponse: AdsResponse?)
    }


    interface InsertCallback {
        fun onInserted()
    }

    interface ListCallback {
        fun onListLoaded(list: MutableList<DataItem?>)
    }
}
