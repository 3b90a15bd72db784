package sequences

/** Returns the sequence of elements provided by this iterator. */
public fun <T> Iterator<T>.asSequence(): Sequence<T> = Sequence { this }.constrainOnce()

/**
 * Returns a sequence that can be iterated only once; a sequence that is already constrained is returned as is.
 */
@PublishedApi
internal fun <T> Sequence<T>.constrainOnce(): Sequence<T> = when (this) {
    is ConstrainedOnceSequence -> this
    else -> ConstrainedOnceSequence(this)
}
