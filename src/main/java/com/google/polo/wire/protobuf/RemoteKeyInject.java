package com.google.polo.wire.protobuf;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Protobuf type {@code polo.wire.protobuf.RemoteKeyInject}: the key code (an Android key code) and the
 * direction of the press.
 */
public final class RemoteKeyInject extends
    GeneratedMessageLite<RemoteKeyInject, RemoteKeyInject.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private RemoteKeyInject() {
  }
  public static final int KEY_CODE_FIELD_NUMBER = 1;
  private int keyCode_;
  /**
   * <code>.polo.wire.protobuf.RemoteKeyCode key_code = 1;</code>
   */
  public int getKeyCode() {
    return keyCode_;
  }
  private void setKeyCode(int value) {
    keyCode_ = value;
  }

  public static final int DIRECTION_FIELD_NUMBER = 2;
  private int direction_;
  /**
   * <code>.polo.wire.protobuf.RemoteDirection direction = 2;</code> (1 start long, 2 end long, 3 short)
   */
  public int getDirection() {
    return direction_;
  }
  private void setDirection(int value) {
    direction_ = value;
  }

  public static RemoteKeyInject parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RemoteKeyInject prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<RemoteKeyInject, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setKeyCode(int value) {
      copyOnWrite();
      instance.setKeyCode(value);
      return this;
    }

    public Builder setDirection(int value) {
      copyOnWrite();
      instance.setDirection(value);
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RemoteKeyInject();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "keyCode_",
            "direction_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<RemoteKeyInject> parser = PARSER;
        if (parser == null) {
          synchronized (RemoteKeyInject.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<RemoteKeyInject>(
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

  private static final RemoteKeyInject DEFAULT_INSTANCE;
  static {
    RemoteKeyInject defaultInstance = new RemoteKeyInject();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      RemoteKeyInject.class, defaultInstance);
  }

  public static RemoteKeyInject getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<RemoteKeyInject> PARSER;

  public static Parser<RemoteKeyInject> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
