package app.database

import com.prinonor.ievent_remastered.models.AppImagesResponse

/**
 * getAppImages declares a non-null result. insert accepts any number of items.
 */
interface AppImagesDao {
    fun getAppImages(): AppImagesResponse

    fun insert(vararg copywrittingData: AppImagesResponse)
}
