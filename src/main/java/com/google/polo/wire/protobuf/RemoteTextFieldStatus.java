package com.google.polo.wire.protobuf;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code polo.wire.protobuf.RemoteTextFieldStatus}. No app code reads its fields, so it declares
 * none; the lite runtime keeps whatever fields arrive as unknown fields and writes them back.
 */
public final class RemoteTextFieldStatus extends
    GeneratedMessageLite<RemoteTextFieldStatus, RemoteTextFieldStatus.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private RemoteTextFieldStatus() {
  }

  public static RemoteTextFieldStatus parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RemoteTextFieldStatus prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<RemoteTextFieldStatus, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RemoteTextFieldStatus();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<RemoteTextFieldStatus> parser = PARSER;
        if (parser == null) {
          synchronized (RemoteTextFieldStatus.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<RemoteTextFieldStatus>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final RemoteTextFieldStatus DEFAULT_INSTANCE;
  static {
    RemoteTextFieldStatus defaultInstance = new RemoteTextFieldStatus();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      RemoteTextFieldStatus.class, defaultInstance);
  }

  public static RemoteTextFieldStatus getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<RemoteTextFieldStatus> PARSER;

  public static Parser<RemoteTextFieldStatus> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
