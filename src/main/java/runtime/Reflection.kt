package runtime

// Lambda text as kotlin.jvm.internal.Reflection renders it without kotlin-reflect: the lambda's
// first generic interface, e.g. "Function1<java.lang.String, kotlin.Unit>".
object Reflection {
    fun renderLambdaToString(lambda: Lambda<*>): String =
        lambda.javaClass.genericInterfaces[0].toString().removePrefix("kotlin.jvm.functions.")
}
