/*
 * Supplies the Random held by a RandomStorage, read again on every access.
 */
package app.random.provider

import java.util.Random

internal class StorageRandomProvider : RandomProvider() {
  private val storage = RandomStorage()

  override val random: Random get() = storage.get()
}
