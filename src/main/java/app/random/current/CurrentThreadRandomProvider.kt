/*
 * Supplies the calling thread's own ThreadLocalRandom, fetched again on every read of random.
 */
package app.random.current

import app.random.provider.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class CurrentThreadRandomProvider : RandomProvider() {
  override val random: Random get() = ThreadLocalRandom.current()
}
