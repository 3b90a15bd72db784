package app.random.provider

import java.util.Random

/**
 * One Random per thread, created on the thread's first get().
 */
internal class RandomStorage : ThreadLocal<Random>() {
  override fun initialValue(): Random = Random()
}
