/*
 * Declares how a welcome is fetched and the three outcomes reported through Callback2: none,
 * loaded or error.
 */
package repository

import com.prinonor.ievent_remastered.models.Welcome

interface WelcomeRepository {

    fun fetchWelcome(isConnected: Boolean, callback: Callback2)

    interface Callback2 {
        fun onNoWelcome()
        fun onWelcomeLoaded(welcome: Welcome)
        fun onError(message: String)
    }
}
