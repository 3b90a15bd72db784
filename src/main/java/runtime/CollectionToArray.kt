/*
 * Copies a collection into an Object array, as Java's toArray does. It allocates the reported size
 * and fills it from the iterator. It grows by about half if more elements appear and trims if
 * fewer do. The second form reuses the caller's array when it is big enough, or else creates one
 * of the same component type.
 */
package runtime

/**
 * Shared zero-length result for every empty collection, so no array is allocated.
 */
private val emptyResult = arrayOfNulls<Any>(0)

private const val MAX_SIZE_INT = Int.MAX_VALUE - 2

fun Collection<*>.collectionToArray(): Array<Any?> {
    val size = this.size
    if (size == 0) return emptyResult
    val iterator = iterator()
    if (!iterator.hasNext()) return emptyResult
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // Grows to about 1.5 times: i = 10 gives 31 ushr 1 = 15. The unsigned shift keeps a
            // wrapped i*3+1 non-negative.
            var newSize = (i * 3 + 1).ushr(1)
            // newSize <= i means growth wrapped. The size is capped at MAX_SIZE_INT, or
            // OutOfMemoryError is thrown once already there.
            if (newSize <= i) {
                // overflow
                if (i >= MAX_SIZE_INT) throw OutOfMemoryError()
                newSize = MAX_SIZE_INT
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements than reported: trims, e.g. size 5 with 3 elements returns a 3-slot
            // copy.
            return result.copyOf(i)
        }
    }
}

fun Collection<*>.collectionToArray(array: Array<Any?>): Array<Any?> {
    val size = this.size
    if (size == 0) {
        // Empty collection: the caller's array comes back with its first slot cleared.
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }

    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                // overflow
                if (i >= MAX_SIZE_INT) throw OutOfMemoryError()
                newSize = MAX_SIZE_INT
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            return if (result === array) {
                // Reached only when the caller's array was longer than the count; the null marks
                // where the data ends.
                array[i] = null // null-terminate
                array
            }
            else {
                result.copyOf(i)
            }
        }
    }
}
