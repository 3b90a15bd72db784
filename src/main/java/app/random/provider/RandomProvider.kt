package app.random.provider

import java.util.Random

/**
 * A source whose bits come from a java.util.Random that subclasses supply.
 */
internal abstract class RandomProvider : RandomSource() {
  abstract val random: Random

  override fun nextBits(): Int = random.nextInt()
}
