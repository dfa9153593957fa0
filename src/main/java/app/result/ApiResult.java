package app.result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result of an API call: success carrying data, error carrying a throwable, or the single shared
 * loading instance.
 */
public abstract class ApiResult<T>
{
    public static final ResultFactory Companion = new ResultFactory(null);

    private ApiResult()
    {
    }

    public ApiResult(DefaultConstructorMarker marker)
    {
        this();
    }

    public static final class ResourceSuccess<T> extends ApiResult<T>
    {
        private final T data;

        public ResourceSuccess(T data)
        {
            super((DefaultConstructorMarker)null);
            this.data = data;
        }

        public final T getData()
        {
            return this.data;
        }

        @Override
        public boolean equals(Object other)
        {
            // The same instance is always equal. Otherwise equality depends only on data, and two
            // null data values count as equal.
            if (this != other)
            {
                if (!(other instanceof ResourceSuccess))
                {
                    return false;
                }

                ResourceSuccess that = (ResourceSuccess)other;
                if (!Intrinsics.areEqual(this.data, that.data))
                {
                    return false;
                }
            }

            return true;
        }

        @Override
        public int hashCode()
        {
            T value = this.data;
            // Null data hashes to 0, which matches equals treating two nulls as equal.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString()
        {
            return "Success(data=" + this.data + ")";
        }
    }

    public static final class ResourceError extends ApiResult
    {
        private final Throwable exception;
        private String message;

        public ResourceError(Throwable ex)
        {
            super((DefaultConstructorMarker)null);
            this.exception = ex;
            // ex must be non-null. Its message, possibly null, becomes the first value of the
            // mutable message.
            this.message = ex.getMessage();
        }

        public final Throwable getException()
        {
            return this.exception;
        }

        public final String getMessage()
        {
            return this.message;
        }

        public final void setMessage(String msg)
        {
            this.message = msg;
        }

        @Override
        public boolean equals(Object other)
        {
            if (this != other)
            {
                if (!(other instanceof ResourceError))
                {
                    return false;
                }

                ResourceError that = (ResourceError)other;
                // Equality and hashing use only the exception, so changing the message never
                // affects them.
                if (!Intrinsics.areEqual(this.exception, that.exception))
                {
                    return false;
                }
            }

            return true;
        }

        @Override
        public int hashCode()
        {
            return this.exception.hashCode();
        }

        @Override
        public String toString()
        {
            return "Error(exception=" + this.exception + ")";
        }
    }

    public static final class ResourceLoading extends ApiResult
    {
        /**
         * The constructor is private, so this is the only instance and equality is by identity.
         */
        public static final ApiResult.ResourceLoading instance = new ApiResult.ResourceLoading();

        private ResourceLoading()
        {
            super((DefaultConstructorMarker)null);
        }
    }

    public static final class ResultFactory
    {
        private ResultFactory()
        {
        }

        public ResultFactory(DefaultConstructorMarker marker)
        {
            this();
        }

        public final ApiResult.ResourceError failure(Throwable exception)
        {
            ApiResult.ResourceError error = new ApiResult.ResourceError(exception);
            error.setMessage(exception.getMessage());
            return error;
        }
    }
}
