/*
 * Adds suppressed exceptions through reflection, so the call is skipped when Throwable has no
 * addSuppressed. It also supplies a random source strategy that subclasses may override.
 */
package exceptions

import app.random.provider.RandomSource
import app.random.provider.StorageRandomProvider
import java.lang.reflect.Method

internal open class SuppressionHelper {
    // Throwable methods are looked up reflectively; addSuppressed is only invoked when present
    private object AddSuppressedHolder {
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && 
               it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (AddSuppressedHolder.addSuppressedMethod != null) {
            AddSuppressedHolder.addSuppressedMethod.invoke(cause, exception)
        }

    }

    open fun createStrategy(): RandomSource = StorageRandomProvider()
    
}
