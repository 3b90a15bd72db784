package sequences

import java.util.concurrent.atomic.AtomicReference

/**
 * Wraps a [Sequence] so that it can be iterated only once; a second call to [iterator] throws.
 */
internal class ConstrainedOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef = AtomicReference(sequence)

    /**
     * getAndSet is atomic, so only one caller, even under concurrency, gets the wrapped sequence.
     */
    override fun iterator(): Iterator<T> =
        sequenceRef.getAndSet(null)?.iterator() ?: throw IllegalStateException("This sequence can be consumed only once.")
}
