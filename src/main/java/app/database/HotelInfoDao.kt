package app.database

import com.prinonor.ievent_remastered.models.HotelInfoResponse

/**
 * get is nullable. insert accepts any number of responses.
 */
interface HotelInfoDao {
    fun insert(vararg hotelInfoResponse: HotelInfoResponse)

    fun get(): HotelInfoResponse?
}
