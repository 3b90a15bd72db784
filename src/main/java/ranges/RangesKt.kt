/*
 * Extension helpers that build ranges and that clamp or compare Int and Long values.
 */
package ranges

public infix fun Int.until(to: Int): IntRange {
    // Computing to - 1 would underflow at Int.MIN_VALUE, so that case returns the empty range. For
    // example, 0 until 3 gives 0..2.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return IntRange(this, to - 1)
}

public infix fun Int.downTo(to: Int): IntProgression {
    return IntProgression.fromClosedRange(this, to, -1)
}

public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // A minimum above the maximum leaves no value to clamp to, so it throws before any comparison.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

public fun Int.maxOf(b: Int): Int {
    // On a tie, the receiver is returned.
    return if (this >= b) this else b
}

public fun Int.minOf(b: Int): Int {
    return if (this <= b) this else b
}

public fun Long.minOf(b: Long): Long {
    return if (this <= b) this else b
}

public fun Long.maxOf(b: Long): Long {
    return if (this >= b) this else b
}
