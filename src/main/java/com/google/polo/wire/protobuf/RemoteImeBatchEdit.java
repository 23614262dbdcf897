package com.google.polo.wire.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class RemoteImeBatchEdit extends
        GeneratedMessageLite<RemoteImeBatchEdit, RemoteImeBatchEdit.Builder> implements
        RemoteImeBatchEditOrBuilder {
  private RemoteImeBatchEdit() {
    editInfo_ = emptyProtobufList();
  }

  public static final int IME_COUNTER_FIELD_NUMBER = 1;
  private int imeCounter_;
  /**
   * <code>int32 ime_counter = 1;</code>
   */
  @Override
  public int getImeCounter() {
    return imeCounter_;
  }
  /**
   * <code>int32 ime_counter = 1;</code>
   */
  private void setImeCounter(int value) {
    imeCounter_ = value;
  }
  /**
   * <code>int32 ime_counter = 1;</code>
   */
  private void clearImeCounter() {
    imeCounter_ = 0;
  }

  public static final int FIELD_COUNTER_FIELD_NUMBER = 2;
  private int fieldCounter_;
  /**
   * <code>int32 field_counter = 2;</code>
   */
  @Override
  public int getFieldCounter() {
    return fieldCounter_;
  }
  /**
   * <code>int32 field_counter = 2;</code>
   */
  private void setFieldCounter(int value) {
    fieldCounter_ = value;
  }
  /**
   * <code>int32 field_counter = 2;</code>
   */
  private void clearFieldCounter() {
    fieldCounter_ = 0;
  }

  public static final int EDIT_INFO_FIELD_NUMBER = 3;
  private Internal.ProtobufList<RemoteEditInfo> editInfo_;
  /**
   * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
   */
  @Override
  public List<RemoteEditInfo> getEditInfoList() {
    return editInfo_;
  }
  /**
   * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
   */
  public List<? extends RemoteEditInfoOrBuilder>
      getEditInfoOrBuilderList() {
    return editInfo_;
  }
  /**
   * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
   */
  @Override
  public int getEditInfoCount() {
    return editInfo_.size();
  }
  /**
   * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
   */
  @Override
  public RemoteEditInfo getEditInfo(int index) {
    return editInfo_.get(index);
  }
  /**
   * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
   */
  public RemoteEditInfoOrBuilder getEditInfoOrBuilder(
      int index) {
    return editInfo_.get(index);
  }
  private void ensureEditInfoIsMutable() {
    Internal.ProtobufList<RemoteEditInfo> tmp = editInfo_;
    if (!tmp.isModifiable()) {
      editInfo_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
   */
  private void setEditInfo(
      int index, RemoteEditInfo value) {
    value.getClass();
  ensureEditInfoIsMutable();
    editInfo_.set(index, value);
  }
  /**
   * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
   */
  private void addEditInfo(RemoteEditInfo value) {
    value.getClass();
  ensureEditInfoIsMutable();
    editInfo_.add(value);
  }
  /**
   * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
   */
  private void addEditInfo(
      int index, RemoteEditInfo value) {
    value.getClass();
  ensureEditInfoIsMutable();
    editInfo_.add(index, value);
  }
  /**
   * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
   */
  private void addAllEditInfo(
      Iterable<? extends RemoteEditInfo> values) {
    ensureEditInfoIsMutable();
    AbstractMessageLite.addAll(
        values, editInfo_);
  }
  /**
   * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
   */
  private void clearEditInfo() {
    editInfo_ = emptyProtobufList();
  }
  /**
   * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
   */
  private void removeEditInfo(int index) {
    ensureEditInfoIsMutable();
    editInfo_.remove(index);
  }

  public static RemoteImeBatchEdit parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RemoteImeBatchEdit parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RemoteImeBatchEdit parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RemoteImeBatchEdit parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RemoteImeBatchEdit parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RemoteImeBatchEdit parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RemoteImeBatchEdit parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RemoteImeBatchEdit parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RemoteImeBatchEdit parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RemoteImeBatchEdit parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RemoteImeBatchEdit parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RemoteImeBatchEdit parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RemoteImeBatchEdit prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.google.polo.wire.protobuf.RemoteImeBatchEdit}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        RemoteImeBatchEdit, Builder> implements
      RemoteImeBatchEditOrBuilder {
    // Construct using com.google.polo.wire.protobuf.RemoteImeBatchEdit.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int32 ime_counter = 1;</code>
     */
    @Override
    public int getImeCounter() {
      return instance.getImeCounter();
    }
    /**
     * <code>int32 ime_counter = 1;</code>
     */
    public Builder setImeCounter(int value) {
      copyOnWrite();
      instance.setImeCounter(value);
      return this;
    }
    /**
     * <code>int32 ime_counter = 1;</code>
     */
    public Builder clearImeCounter() {
      copyOnWrite();
      instance.clearImeCounter();
      return this;
    }

    /**
     * <code>int32 field_counter = 2;</code>
     */
    @Override
    public int getFieldCounter() {
      return instance.getFieldCounter();
    }
    /**
     * <code>int32 field_counter = 2;</code>
     */
    public Builder setFieldCounter(int value) {
      copyOnWrite();
      instance.setFieldCounter(value);
      return this;
    }
    /**
     * <code>int32 field_counter = 2;</code>
     */
    public Builder clearFieldCounter() {
      copyOnWrite();
      instance.clearFieldCounter();
      return this;
    }

    /**
     * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
     */
    @Override
    public List<RemoteEditInfo> getEditInfoList() {
      return java.util.Collections.unmodifiableList(
          instance.getEditInfoList());
    }
    /**
     * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
     */
    @Override
    public int getEditInfoCount() {
      return instance.getEditInfoCount();
    }/**
     * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
     */
    @Override
    public RemoteEditInfo getEditInfo(int index) {
      return instance.getEditInfo(index);
    }
    /**
     * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
     */
    public Builder setEditInfo(
        int index, RemoteEditInfo value) {
      copyOnWrite();
      instance.setEditInfo(index, value);
      return this;
    }
    /**
     * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
     */
    public Builder setEditInfo(
        int index, RemoteEditInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setEditInfo(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
     */
    public Builder addEditInfo(RemoteEditInfo value) {
      copyOnWrite();
      instance.addEditInfo(value);
      return this;
    }
    /**
     * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
     */
    public Builder addEditInfo(
        int index, RemoteEditInfo value) {
      copyOnWrite();
      instance.addEditInfo(index, value);
      return this;
    }
    /**
     * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
     */
    public Builder addEditInfo(
        RemoteEditInfo.Builder builderForValue) {
      copyOnWrite();
      instance.addEditInfo(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
     */
    public Builder addEditInfo(
        int index, RemoteEditInfo.Builder builderForValue) {
      copyOnWrite();
      instance.addEditInfo(index, builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
     */
    public Builder addAllEditInfo(
        Iterable<? extends RemoteEditInfo> values) {
      copyOnWrite();
      instance.addAllEditInfo(values);
      return this;
    }
    /**
     * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
     */
    public Builder clearEditInfo() {
      copyOnWrite();
      instance.clearEditInfo();
      return this;
    }
    /**
     * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
     */
    public Builder removeEditInfo(int index) {
      copyOnWrite();
      instance.removeEditInfo(index);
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
        return new RemoteImeBatchEdit();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "imeCounter_",
            "fieldCounter_",
            "editInfo_",
            RemoteEditInfo.class,
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0004\u0002\u0004" +
              "\u0003\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<RemoteImeBatchEdit> parser = PARSER;
        if (parser == null) {
          synchronized (RemoteImeBatchEdit.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<RemoteImeBatchEdit>(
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


  private static final RemoteImeBatchEdit DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RemoteImeBatchEdit();
    GeneratedMessageLite.registerDefaultInstance(
        RemoteImeBatchEdit.class, DEFAULT_INSTANCE);
  }

  public static RemoteImeBatchEdit getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RemoteImeBatchEdit> PARSER;

  public static com.google.protobuf.Parser<RemoteImeBatchEdit> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
