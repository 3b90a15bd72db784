package app.database

import com.prinonor.ievent_remastered.models.HotelInfoResponse

/**
 * readHotelInfo is nullable. insert accepts any number of responses.
 */
interface HotelInfoDao {
    fun insert(vararg hotelInfoResponse: HotelInfoResponse)

    fun readHotelInfo(): HotelInfoResponse?
}
