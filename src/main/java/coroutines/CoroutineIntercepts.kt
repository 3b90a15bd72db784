/*
 * Exposes the standard library's continuation interception: it returns the interceptor-wrapped
 * continuation, or the original when there is no interceptor.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object CoroutineIntercepts {

    @Suppress("UNCHECKED_CAST")
    public fun <T> intercepted(continuation: Continuation<T>) : Continuation<T> =
            continuation.intercepted()
}
