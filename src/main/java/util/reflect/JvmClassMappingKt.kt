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
            "boolean" -> return java.lang.Boolean::class.java as Class<T>
            "byte" -> return java.lang.Byte::class.java as Class<T>
            "short" -> return java.lang.Short::class.java as Class<T>
            "int" -> return java.lang.Integer::class.java as Class<T>
            "long" -> return java.lang.Long::class.java as Class<T>
            "char" -> return java.lang.Character::class.java as Class<T>
            "float" -> return java.lang.Float::class.java as Class<T>
            "double" -> return java.lang.Double::class.java as Class<T>
            "void" -> return java.lang.Void::class.java as Class<T>
            else -> return c
        }
    }

/**
 * Returns a Kotlin [KClass] instance corresponding to the given Java [Class] instance.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Any> Class<T>.kotlin(): KClass<T> = Reflection.getOrCreateKotlinClass(this) as KClass<T>
