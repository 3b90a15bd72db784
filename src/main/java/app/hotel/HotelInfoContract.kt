/*
 * Declares a hotel-info request whose callback separates a loaded response, an error message and
 * an empty result.
 */
package app.hotel

import com.prinonor.ievent_remastered.models.HotelInfoResponse

interface HotelInfoContract {

    interface HotelInfoCallback {

        fun onSuccess(response: HotelInfoResponse)

        fun onError(message: String)

        fun onEmpty()

    }

    fun requestHotelInfo(callback: HotelInfoCallback)

}
