/*
 * Walks from first toward last by step and stops once a yielded value equals last exactly. For an
 * empty progression, next starts at last with hasNext false, so nextInt throws at once. For
 * example, 3, 1, step -1 yields 3, 2, 1.
 */
package ranges

import collections.IntIteratorBase

class IntProgressionIterator(first: Int, last: Int, private val step: Int) : IntIteratorBase() {

    private val finalElement: Int = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Int = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
