/*
 * Abstract source of random Int values. Its companion, Default, forwards each nextBits call to a
 * strategy created once by SuppressionHelper.
 */
package app.random.provider

import exceptions.SuppressionHelper
import java.io.Serializable

public abstract class RandomSource {
  public companion object Default : RandomSource(), Serializable {
    private val defaultSource = SuppressionHelper().createStrategy()

    public override fun nextBits(): Int =
      defaultSource.nextBits()

    /**
     * Serialization writes a placeholder object whose readResolve returns Default, so
     * deserializing yields the one companion instance again.
     */
    private fun writeReplace(): Any = SerializedDefaultSource
    private object SerializedDefaultSource : Serializable {
      private const val serialVersionUID = 0L

      private fun readResolve(): Any = Default
    }
  }

  /**
   * Returns the next random [Int].
   */
  internal abstract fun nextBits(): Int
}
