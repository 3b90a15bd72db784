package util.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Returns a Java [Class] instance corresponding to the given [KClass] instance.
 * Note that when called on [KClass] instances representing primitive types the resulting [Class]
 * instance will represent the boxed type, for example, `Int::class.javaObjectType` will return the
 * [Class] instance representing [java.lang.Integer].
 */
@Suppress("UNCHECKED_CAST")
public val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        // The cast requires a KClass that exposes its Java class through
        // ClassBasedDeclarationContainer; any other implementation throws ClassCastException.
        val c = (this as ClassBasedDeclarationContainer).jClass as Class<T>
        // Non-primitive classes, including wrapper and array classes, are returned unchanged.
        if (!c.isPrimitive) return c
        // Primitive names map to their wrapper classes. For example, Int::class yields
        // java.lang.Integer and "void" yields java.lang.Void.
        when (c.getName()) {
            "boolean" -> return Class.forName("java.lang.Boolean") as Class<T>
            "byte" -> return Class.forName("java.lang.Byte") as Class<T>
            "short" -> return Class.forName("java.lang.Short") as Class<T>
            "int" -> return Class.forName("java.lang.Integer") as Class<T>
            "long" -> return Class.forName("java.lang.Long") as Class<T>
            "char" -> return Class.forName("java.lang.Character") as Class<T>
            "float" -> return Class.forName("java.lang.Float") as Class<T>
            "double" -> return Class.forName("java.lang.Double") as Class<T>
            "void" -> return Class.forName("java.lang.Void") as Class<T>
            else -> return c
        }
    }

/**
 * Returns a Kotlin [KClass] instance corresponding to the given Java [Class] instance.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Any> Class<T>.kotlin(): KClass<T> = Reflection.getOrCreateKotlinClass(this) as KClass<T>
