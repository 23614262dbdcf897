package com.google.polo.wire.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RemoteImeKeyInject extends
        GeneratedMessageLite<RemoteImeKeyInject, RemoteImeKeyInject.Builder> implements
        RemoteImeKeyInjectOrBuilder {
  private RemoteImeKeyInject() {
  }
  private int bitField0_;
  public static final int APP_INFO_FIELD_NUMBER = 1;
  private RemoteAppInfo appInfo_;
  /**
   * <code>optional .polo.wire.protobuf.RemoteAppInfo app_info = 1;</code>
   */
  @Override
  public boolean hasAppInfo() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional .polo.wire.protobuf.RemoteAppInfo app_info = 1;</code>
   */
  @Override
  public RemoteAppInfo getAppInfo() {
    return appInfo_ == null ? RemoteAppInfo.getDefaultInstance() : appInfo_;
  }
  /**
   * <code>optional .polo.wire.protobuf.RemoteAppInfo app_info = 1;</code>
   */
  private void setAppInfo(RemoteAppInfo value) {
    value.getClass();
  appInfo_ = value;
    bitField0_ |= 0x00000001;
  }
  /**
   * <code>optional .polo.wire.protobuf.RemoteAppInfo app_info = 1;</code>
   */
  private
      void mergeAppInfo(RemoteAppInfo value) {
    value.getClass();
  if (appInfo_ != null &&
        appInfo_ != RemoteAppInfo.getDefaultInstance()) {
      appInfo_ =
        RemoteAppInfo.newBuilder(appInfo_).mergeFrom(value).buildPartial();
    } else {
      appInfo_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  /**
   * <code>optional .polo.wire.protobuf.RemoteAppInfo app_info = 1;</code>
   */
  private
      void clearAppInfo() {  appInfo_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int TEXT_FIELD_STATUS_FIELD_NUMBER = 2;
  private RemoteTextFieldStatus textFieldStatus_;
  /**
   * <code>optional .polo.wire.protobuf.RemoteTextFieldStatus text_field_status = 2;</code>
   */
  @Override
  public boolean hasTextFieldStatus() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional .polo.wire.protobuf.RemoteTextFieldStatus text_field_status = 2;</code>
   */
  @Override
  public RemoteTextFieldStatus getTextFieldStatus() {
    return textFieldStatus_ == null ? RemoteTextFieldStatus.getDefaultInstance() : textFieldStatus_;
  }
  /**
   * <code>optional .polo.wire.protobuf.RemoteTextFieldStatus text_field_status = 2;</code>
   */
  private void setTextFieldStatus(RemoteTextFieldStatus value) {
    value.getClass();
  textFieldStatus_ = value;
    bitField0_ |= 0x00000002;
  }
  /**
   * <code>optional .polo.wire.protobuf.RemoteTextFieldStatus text_field_status = 2;</code>
   */
  private
      void mergeTextFieldStatus(RemoteTextFieldStatus value) {
    value.getClass();
  if (textFieldStatus_ != null &&
        textFieldStatus_ != RemoteTextFieldStatus.getDefaultInstance()) {
      textFieldStatus_ =
        RemoteTextFieldStatus.newBuilder(textFieldStatus_).mergeFrom(value).buildPartial();
    } else {
      textFieldStatus_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  /**
   * <code>optional .polo.wire.protobuf.RemoteTextFieldStatus text_field_status = 2;</code>
   */
  private void clearTextFieldStatus() {  textFieldStatus_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  public static RemoteImeKeyInject parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RemoteImeKeyInject parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RemoteImeKeyInject parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RemoteImeKeyInject parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RemoteImeKeyInject parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RemoteImeKeyInject parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RemoteImeKeyInject parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RemoteImeKeyInject parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RemoteImeKeyInject parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RemoteImeKeyInject parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RemoteImeKeyInject parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RemoteImeKeyInject parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RemoteImeKeyInject prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.google.polo.wire.protobuf.RemoteImeKeyInject}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RemoteImeKeyInject, Builder> implements
      RemoteImeKeyInjectOrBuilder {
    // Construct using com.google.polo.wire.protobuf.RemoteImeKeyInject.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional .polo.wire.protobuf.RemoteAppInfo app_info = 1;</code>
     */
    @Override
    public boolean hasAppInfo() {
      return instance.hasAppInfo();
    }
    /**
     * <code>optional .polo.wire.protobuf.RemoteAppInfo app_info = 1;</code>
     */
    @Override
    public RemoteAppInfo getAppInfo() {
      return instance.getAppInfo();
    }
    /**
     * <code>optional .polo.wire.protobuf.RemoteAppInfo app_info = 1;</code>
     */
    public Builder setAppInfo(RemoteAppInfo value) {
      copyOnWrite();
      instance.setAppInfo(value);
      return this;
    }
    /**
     * <code>optional .polo.wire.protobuf.RemoteAppInfo app_info = 1;</code>
     */
    public Builder setAppInfo(
        RemoteAppInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setAppInfo(builderForValue.build());
      return this;
    }
    /**
     * <code>optional .polo.wire.protobuf.RemoteAppInfo app_info = 1;</code>
     */
    public Builder mergeAppInfo(RemoteAppInfo value) {
      copyOnWrite();
      instance.mergeAppInfo(value);
      return this;
    }
    /**
     * <code>optional .polo.wire.protobuf.RemoteAppInfo app_info = 1;</code>
     */
    public Builder clearAppInfo() {  copyOnWrite();
      instance.clearAppInfo();
      return this;
    }

    /**
     * <code>optional .polo.wire.protobuf.RemoteTextFieldStatus text_field_status = 2;</code>
     */
    @Override
    public boolean hasTextFieldStatus() {
      return instance.hasTextFieldStatus();
    }
    /**
     * <code>optional .polo.wire.protobuf.RemoteTextFieldStatus text_field_status = 2;</code>
     */
    @Override
    public RemoteTextFieldStatus getTextFieldStatus() {
      return instance.getTextFieldStatus();
    }
    /**
     * <code>optional .polo.wire.protobuf.RemoteTextFieldStatus text_field_status = 2;</code>
     */
    public Builder setTextFieldStatus(RemoteTextFieldStatus value) {
      copyOnWrite();
      instance.setTextFieldStatus(value);
      return this;
    }
    /**
     * <code>optional .polo.wire.protobuf.RemoteTextFieldStatus text_field_status = 2;</code>
     */
    public Builder setTextFieldStatus(
        RemoteTextFieldStatus.Builder builderForValue) {
      copyOnWrite();
      instance.setTextFieldStatus(builderForValue.build());
      return this;
    }
    /**
     * <code>optional .polo.wire.protobuf.RemoteTextFieldStatus text_field_status = 2;</code>
     */
    public Builder mergeTextFieldStatus(RemoteTextFieldStatus value) {
      copyOnWrite();
      instance.mergeTextFieldStatus(value);
      return this;
    }
    /**
     * <code>optional .polo.wire.protobuf.RemoteTextFieldStatus text_field_status = 2;</code>
     */
    public Builder clearTextFieldStatus() {  copyOnWrite();
      instance.clearTextFieldStatus();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RemoteImeKeyInject();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "appInfo_",
            "textFieldStatus_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002" +
              "\u1009\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<RemoteImeKeyInject> parser = PARSER;
        if (parser == null) {
          synchronized (RemoteImeKeyInject.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<RemoteImeKeyInject>(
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


  private static final RemoteImeKeyInject DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RemoteImeKeyInject();
    GeneratedMessageLite.registerDefaultInstance(
      RemoteImeKeyInject.class, DEFAULT_INSTANCE);
  }

  public static RemoteImeKeyInject getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RemoteImeKeyInject> PARSER;

  public static com.google.protobuf.Parser<RemoteImeKeyInject> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
