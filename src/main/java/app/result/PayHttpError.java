package app.result;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * The error body of a failed claims or programs call; only its "message" is kept. Read through
 * its own adapter because Gson may not reach into Throwable's private fields on the JVM.
 */
@JsonAdapter(PayHttpError.BodyAdapter.class)
public final class PayHttpError extends Throwable {

    public PayHttpError(String message) {
        super(message);
    }

    static final class BodyAdapter implements JsonDeserializer<PayHttpError> {
        @Override
        public PayHttpError deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            // getAsJsonObject throws if the body is not a JSON object, for example an array or a
            // bare string.
            JsonElement message = json.getAsJsonObject().get("message");
            // A missing or JSON-null message gives an error whose message is null.
            return new PayHttpError(message == null || message.isJsonNull() ? null : message.getAsString());
        }
    }
}
