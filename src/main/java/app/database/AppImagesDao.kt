package app.database

import com.prinonor.ievent_remastered.models.AppImagesResponse

/**
 * get declares a non-null result. insert accepts any number of items.
 */
interface AppImagesDao {
    fun get(): AppImagesResponse

    fun insert(vararg copywrittingData: AppImagesResponse)
}
