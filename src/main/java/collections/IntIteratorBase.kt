/*
 * Subclasses supply ints through nextInt, which the final next() returns.
 */
package collections

public abstract class IntIteratorBase : Iterator<Int> {
    public final override fun next(): Int {
        return nextInt()
    }

    public abstract fun nextInt(): Int
}
