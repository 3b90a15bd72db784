package ranges

/**
 * Progression from first to last by step; kotlin.ranges.IntProgression's constructor is internal.
 * Last is the final value reached in whole steps, e.g. 1, 6 and step 2 give last 5.
 */
open class IntProgression(start: Int, endInclusive: Int, val step: Int) {

    val first: Int = start

    val last: Int = kotlin.ranges.IntProgression.fromClosedRange(start, endInclusive, step).last

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    companion object {
        fun fromClosedRange(rangeStart: Int, rangeEnd: Int, step: Int): IntProgression = IntProgression(rangeStart, rangeEnd, step)
    }
}
