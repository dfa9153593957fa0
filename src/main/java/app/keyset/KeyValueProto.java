/*
 * A protobuf-lite message holding an int version and a byte-string key value, with field numbers 1
 * and 3 given by the public constants. Callers cannot change a message: the private setters are
 * reached only through the nested Builder, which copies its working instance before each write.
 * Building and parsing both start from the default instance registered in the static block. The
 * protobuf runtime calls dynamicMethod to create instances, builders, the parser and the field
 * metadata.
 */
package app.keyset;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import java.util.Objects;

public final class KeyValueProto extends GeneratedMessageLite<KeyValueProto, KeyValueProto.Builder> implements MessageLiteOrBuilder {

	/**
	 * Shared default instance with an empty key value and version 0; builders and the parser both
	 * start from it, so it must never be mutated.
	 */
	private static final KeyValueProto DEFAULT_INSTANCE;
	public static final int KEY_VALUE_FIELD_NUMBER = 3;
	private static volatile Parser<KeyValueProto> PARSER;
	public static final int VERSION_FIELD_NUMBER = 1;
	/**
	 * Starts as ByteString.EMPTY so getKeyValue never returns null for an unset field.
	 */
	private ByteString keyValue_ = ByteString.EMPTY;
	private int version_;

	static {
		KeyValueProto keyValueProto = new KeyValueProto();
		DEFAULT_INSTANCE = keyValueProto;
		GeneratedMessageLite.registerDefaultInstance(KeyValueProto.class, keyValueProto);
	}

	private KeyValueProto() {
	}

	public static Builder newBuilder() {
		return DEFAULT_INSTANCE.createBuilder();
	}

	public static KeyValueProto parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
	}

	private void setKeyValue(ByteString keyValue) {
		// Rejects null with a NullPointerException, which keeps the non-null guarantee of the
		// field.
		Objects.requireNonNull(keyValue);
		this.keyValue_ = keyValue;
	}

	private void setVersion(int version) {
		this.version_ = version;
	}

	public ByteString getKeyValue() {
		return this.keyValue_;
	}

	public int getVersion() {
		return this.version_;
	}

	@Override
	protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
		if (methodToInvoke == MethodToInvoke.NEW_MUTABLE_INSTANCE) {
			return new KeyValueProto();
		}
		if (methodToInvoke == MethodToInvoke.NEW_BUILDER) {
			return new Builder();
		}
		if (methodToInvoke == MethodToInvoke.BUILD_MESSAGE_INFO) {
			// The field names are resolved reflectively and must match the declared fields.
			return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
		}
		if (methodToInvoke == MethodToInvoke.GET_DEFAULT_INSTANCE) {
			return DEFAULT_INSTANCE;
		}
		if (methodToInvoke == MethodToInvoke.GET_PARSER) {
			// Double-checked locking: the volatile read skips the lock once the parser exists, and
			// the recheck inside the lock stops two threads from each creating one.
			Parser<KeyValueProto> parser = PARSER;
			if (parser == null) {
				synchronized (KeyValueProto.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new DefaultInstanceBasedParser<KeyValueProto>(DEFAULT_INSTANCE);
						PARSER = parser;
					}
				}
			}
			return parser;
		}
		// Always reports the message as initialized, so initialization checks never fail for this
		// type.
		if (methodToInvoke == MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
			return (byte) 1;
		}
		if (methodToInvoke == MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED) {
			return null;
		}
		throw new UnsupportedOperationException();
	}

	public static final class Builder extends GeneratedMessageLite.Builder<KeyValueProto, Builder> implements MessageLiteOrBuilder {
		private Builder() {
			super(KeyValueProto.DEFAULT_INSTANCE);
		}

		public Builder setKeyValue(ByteString keyValue) {
			// Gives the builder a private copy before the write, so the shared default instance is
			// left unchanged.
			copyOnWrite();
			this.instance.setKeyValue(keyValue);
			return this;
		}

		public Builder setVersion(int version) {
			copyOnWrite();
			this.instance.setVersion(version);
			return this;
		}
	}
}
