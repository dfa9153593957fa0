package app.result

/**
 * Result of an API call: success carrying data, error carrying a throwable, or the single shared
 * loading instance. Covariant, so Loading and Error fit a result of any data type. Not sealed, so a
 * `when` over it may leave cases out.
 */
abstract class ApiResult<out T> private constructor() {

    /**
     * Only the nested types can extend ApiResult, because its constructor is private.
     */
    class ResourceSuccess<out T>(data: T?) : ApiResult<T>() {
        // Data may be null (a record not stored yet), as with the Java form callers were written for.
        @Suppress("UNCHECKED_CAST")
        val data: T = data as T

        // Equality depends only on data, and two null data values count as equal.
        override fun equals(other: Any?): Boolean = this === other || other is ResourceSuccess<*> && data == other.data

        // Null data hashes to 0, which matches equals treating two nulls as equal.
        override fun hashCode(): Int = data?.hashCode() ?: 0

        override fun toString(): String = "Success(data=$data)"
    }

    class ResourceError(val exception: Throwable) : ApiResult<Nothing>() {
        // Its message, possibly null, becomes the first value of the mutable message.
        var message: String? = exception.message

        /**
         * This is another name for exception; both return the same object.
         */
        val error: Throwable
            get() = exception

        // Equality and hashing use only the exception, so changing the message never affects them.
        override fun equals(other: Any?): Boolean = this === other || other is ResourceError && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        /**
         * The message is not shown, so a changed message does not appear here.
         */
        override fun toString(): String = "Error(exception=$exception)"
    }

    /**
     * The only instance, so equality is by identity.
     */
    object ResourceLoading : ApiResult<Nothing>()

    companion object {
        @JvmStatic
        fun fromError(exception: Throwable): ApiResult<Nothing> = ResourceError(exception)

        @JvmStatic
        fun error(exception: Throwable): ApiResult<Nothing> = fromError(exception)
    }
}
