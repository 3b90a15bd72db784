@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

object CoroutineIntercepts {

    /**
     * Only a ContinuationImpl can be intercepted; any other continuation is returned unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T> intercepted(continuation: Continuation<T>) : Continuation<T> =
            ((continuation as? ContinuationImpl)?.intercepted() ?: continuation) as Continuation<T>
}
