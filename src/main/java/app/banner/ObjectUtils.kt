/*
 * Wraps Objects.requireNonNull: returns the value, or throws NullPointerException carrying the
 * message when null.
 */
package app.banner

import java.util.Objects

object ObjectUtils {
    fun <T> requireNotNull(obj: T?, message: String): T? {
        return Objects.requireNonNull(obj, message)
    }
}
