package serialization

/**
 * The JSON name of a field; NetworkUtils' Gson reads it as it reads SerializedName.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonKey(val value: String)
