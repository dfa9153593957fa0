package app.keyset;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class EmptyProto extends GeneratedMessageLite<EmptyProto, EmptyProto.Builder> implements MessageLiteOrBuilder {
	private static final EmptyProto DEFAULT_INSTANCE;
	private static volatile Parser<EmptyProto> PARSER;

	static {
		EmptyProto emptyProto = new EmptyProto();
		DEFAULT_INSTANCE = emptyProto;
		GeneratedMessageLite.registerDefaultInstance(EmptyProto.class, emptyProto);
	}

	private EmptyProto() {
	}

	public static EmptyProto parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
	}

	@Override
	protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
		if (methodToInvoke == MethodToInvoke.NEW_MUTABLE_INSTANCE) {
			return new EmptyProto();
		}
		if (methodToInvoke != MethodToInvoke.NEW_BUILDER) {
			if (methodToInvoke == MethodToInvoke.BUILD_MESSAGE_INFO) {
				return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[]) null);
			}
			if (methodToInvoke == MethodToInvoke.GET_DEFAULT_INSTANCE) {
				return DEFAULT_INSTANCE;
			}
			if (methodToInvoke == MethodToInvoke.GET_PARSER) {
				Parser<EmptyProto> parser = PARSER;
				if (parser == null) {
					synchronized (EmptyProto.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new DefaultInstanceBasedParser<EmptyProto>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			} else if (methodToInvoke == MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
				return (byte) 1;
			} else {
				if (methodToInvoke == MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED) {
					return null;
				}
				throw new UnsupportedOperationException();
			}
		} else {
			return new Builder();
		}
	}

	public static final class Builder extends GeneratedMessageLite.Builder<EmptyProto, Builder> implements MessageLiteOrBuilder {
		private Builder() {
			super(EmptyProto.DEFAULT_INSTANCE);
		}
	}
}
