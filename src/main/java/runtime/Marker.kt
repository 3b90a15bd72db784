/*
 * Singleton with no members; only its identity can be used.
 */
package runtime

object Marker
