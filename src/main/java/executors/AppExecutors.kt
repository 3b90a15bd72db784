package executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's thread pools: one thread for the database, a small pool for background work, and the
 * main thread.
 */
open class AppExecutors {
    val diskIO: Executor = Executors.newSingleThreadExecutor()
    private val backgroundThread: Executor = Executors.newFixedThreadPool(3)
    val mainThread: Executor = MainThreadExecutor()

    fun diskIO(): Executor = diskIO

    fun backgroundThread(): Executor = backgroundThread

    fun mainThread(): Executor = mainThread

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
}
