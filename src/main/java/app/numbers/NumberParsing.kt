/*
 * Converts a string to Int or Long in a given radix and returns null on bad or out-of-range text,
 * while a radix outside the allowed range throws. Both versions accept one optional leading sign
 * and accumulate the digits as a negative value. That value is checked against a limit before
 * every multiply and subtract, and it is negated at the end unless the input was negative.
 */
package app.numbers

/**
 * Doubles matching the contract of [String.toIntOrNull] / [String.toLongOrNull]:
 * malformed input yields null instead of an exception.
 */

fun String.parseInt(): Int? = parseInt(10)

fun String.parseInt(radix: Int): Int? {
    checkRadix(radix)
    if (isEmpty()) return null
    // Accumulates as a negative number so that Int.MIN_VALUE can be represented.
    var result = 0
    var index = 0
    var negative = false
    // Negative results may reach Int.MIN_VALUE but others only -Int.MAX_VALUE, so "-2147483648"
    // parses and "2147483648" gives null.
    val limit: Int
    when (this[0]) {
        '+' -> {
            if (length == 1) return null
            index++
            limit = -Int.MAX_VALUE
        }
        '-' -> {
            if (length == 1) return null
            index++
            negative = true
            limit = Int.MIN_VALUE
        }
        else -> limit = -Int.MAX_VALUE
    }
    // This is the lowest result that can still be multiplied by radix without passing limit, which
    // is -214748364 for radix 10.
    val multmin = limit / radix
    while (index < length) {
        val digit = this[index].digitToIntOrNull(radix) ?: return null
        if (result < multmin) return null
        result *= radix
        // The test is written as limit + digit so the comparison itself cannot overflow. For
        // "2147483648" it compares -2147483640 with -2147483639 and returns null.
        if (result < limit + digit) return null
        result -= digit
        index++
    }
    return if (negative) result else -result
}

fun String.parseLong(): Long? = parseLong(10)

fun String.parseLong(radix: Int): Long? {
    checkRadix(radix)
    if (isEmpty()) return null
    // Accumulates as a negative number so that Long.MIN_VALUE can be represented.
    var result = 0L
    var index = 0
    var negative = false
    val limit: Long
    when (this[0]) {
        '+' -> {
            if (length == 1) return null
            index++
            limit = -Long.MAX_VALUE
        }
        '-' -> {
            if (length == 1) return null
            index++
            negative = true
            limit = Long.MIN_VALUE
        }
        else -> limit = -Long.MAX_VALUE
    }
    val multmin = limit / radix
    while (index < length) {
        val digit = this[index].digitToIntOrNull(radix) ?: return null
        if (result < multmin) return null
        result *= radix
        if (result < limit + digit) return null
        result -= digit
        index++
    }
    return if (negative) result else -result
}

private fun checkRadix(radix: Int) {
    if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
}
