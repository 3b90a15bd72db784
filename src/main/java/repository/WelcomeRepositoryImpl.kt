/*
 * Combines the remote and local welcome sources, preferring the network when connected. A remote
 * welcome is cached before it is passed on, and an empty remote result clears the cache. On a
 * remote error, or when offline, the cached copy is read instead. A missing cache then becomes an
 * error, carrying either the remote message or "Network not available". Both nested callbacks
 * forward loaded and error outcomes unchanged.
 */
package repository

import com.prinonor.ievent_remastered.models.Welcome

class WelcomeRepositoryImpl(
        var welcomeLocalDataSource: WelcomeLocalDataSource,
        private var welcomeRemoteDataSource: WelcomeRemoteDataSource
) : WelcomeRepository {

    override fun fetchWelcome(isConnected: Boolean, callback: WelcomeRepository.Callback2) {
        if (isConnected) {
            // false is passed because neither source reads the flag.
            welcomeRemoteDataSource.fetchWelcome(false, object : WelcomeRepository.Callback2 {
                override fun onNoWelcome() {
                    welcomeLocalDataSource.clearWelcome()
                    callback.onNoWelcome()
                }

                override fun onWelcomeLoaded(welcome: Welcome) {
                    // saveWelcome only queues the write, so the caller is notified without waiting
                    // for the cache to update.
                    welcomeLocalDataSource.saveWelcome(welcome)
                    callback.onWelcomeLoaded(welcome)
                }

                override fun onError(message: String) {
                    // Fall back to the cached welcome; report the remote error if nothing is cached
                    welcomeLocalDataSource.fetchWelcome(false, ForwardingCallback(callback, message))
                }
            })
        } else {
            fetchFromLocal(callback)
        }
    }

    private fun fetchFromLocal(callback: WelcomeRepository.Callback2) {
        welcomeLocalDataSource.fetchWelcome(false, FallbackCallback(callback))
    }

    private class FallbackCallback(private val callback: WelcomeRepository.Callback2) : WelcomeRepository.Callback2 {
        /**
         * When offline with nothing cached, an empty result becomes an error.
         */
        override fun onNoWelcome() = callback.onError("Network not available")
        override fun onWelcomeLoaded(welcome: Welcome) = callback.onWelcomeLoaded(welcome)
        override fun onError(message: String) = callback.onError(message)
    }

    private class ForwardingCallback(
            private val callback: WelcomeRepository.Callback2,
            private val errorMessage: String
    ) : WelcomeRepository.Callback2 {
        /**
         * An empty cache after a remote failure surfaces the remote error text.
         */
        override fun onNoWelcome() = callback.onError(errorMessage)
        override fun onWelcomeLoaded(welcome: Welcome) = callback.onWelcomeLoaded(welcome)
        override fun onError(message: String) = callback.onError(message)
    }

    companion object
}
