package com.google.polo.wire.protobuf;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code polo.wire.protobuf.RemoteAdjustVolumeLevel}. No app code reads its fields, so it declares
 * none; the lite runtime keeps whatever fields arrive as unknown fields and writes them back.
 */
public final class RemoteAdjustVolumeLevel extends
    GeneratedMessageLite<RemoteAdjustVolumeLevel, RemoteAdjustVolumeLevel.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private RemoteAdjustVolumeLevel() {
  }

  public static RemoteAdjustVolumeLevel parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RemoteAdjustVolumeLevel prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<RemoteAdjustVolumeLevel, Builder> implements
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
        return new RemoteAdjustVolumeLevel();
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
        Parser<RemoteAdjustVolumeLevel> parser = PARSER;
        if (parser == null) {
          synchronized (RemoteAdjustVolumeLevel.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<RemoteAdjustVolumeLevel>(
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

  private static final RemoteAdjustVolumeLevel DEFAULT_INSTANCE;
  static {
    RemoteAdjustVolumeLevel defaultInstance = new RemoteAdjustVolumeLevel();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      RemoteAdjustVolumeLevel.class, defaultInstance);
  }

  public static RemoteAdjustVolumeLevel getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<RemoteAdjustVolumeLevel> PARSER;

  public static Parser<RemoteAdjustVolumeLevel> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
