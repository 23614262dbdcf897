package com.google.polo.wire.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RemoteConfigure extends GeneratedMessageLite<RemoteConfigure, RemoteConfigure.Builder> implements RemoteConfigureOrBuilder {
    public static final int CODE1_FIELD_NUMBER = 1;
    public static final int DEVICE_INFO_FIELD_NUMBER = 2;
    private static final RemoteConfigure DEFAULT_INSTANCE;
    private static volatile Parser<RemoteConfigure> PARSER = null;
    private int bitField0_;
    private int code1_;
    private RemoteDeviceInfo deviceInfo_;

    public static final class Builder extends GeneratedMessageLite.Builder<RemoteConfigure, RemoteConfigure.Builder> implements RemoteConfigureOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(RemoteConfigure.DEFAULT_INSTANCE);
        }

        public int getCode1() {
            return ((RemoteConfigure) this.instance).getCode1();
        }

        public Builder setCode1(int value) {
            copyOnWrite();
            ((RemoteConfigure) this.instance).setCode1(value);
            return this;
        }

        public Builder clearCode1() {
            copyOnWrite();
            ((RemoteConfigure) this.instance).clearCode1();
            return this;
        }

        public boolean hasDeviceInfo() {
            return ((RemoteConfigure) this.instance).hasDeviceInfo();
        }

        public RemoteDeviceInfo getDeviceInfo() {
            return ((RemoteConfigure) this.instance).getDeviceInfo();
        }

        public Builder setDeviceInfo(RemoteDeviceInfo value) {
            copyOnWrite();
            ((RemoteConfigure) this.instance).setDeviceInfo(value);
            return this;
        }

        public Builder setDeviceInfo(RemoteDeviceInfo.Builder builderForValue) {
            copyOnWrite();
            ((RemoteConfigure) this.instance).setDeviceInfo(builderForValue.build());
            return this;
        }

        public Builder mergeDeviceInfo(RemoteDeviceInfo value) {
            copyOnWrite();
            ((RemoteConfigure) this.instance).mergeDeviceInfo(value);
            return this;
        }

        public Builder clearDeviceInfo() {
            copyOnWrite();
            ((RemoteConfigure) this.instance).clearDeviceInfo();
            return this;
        }
    }

    static {
        RemoteConfigure defaultInstance = new RemoteConfigure();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RemoteConfigure.class, defaultInstance);
    }

    private RemoteConfigure() {
    }

    public int getCode1() {
        return this.code1_;
    }

    private void setCode1(int value) {
        this.code1_ = value;
    }

    private void clearCode1() {
        this.code1_ = 0;
    }

    public boolean hasDeviceInfo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RemoteDeviceInfo getDeviceInfo() {
        RemoteDeviceInfo remoteDeviceInfo = this.deviceInfo_;
        return remoteDeviceInfo == null ? RemoteDeviceInfo.getDefaultInstance() : remoteDeviceInfo;
    }

    private void setDeviceInfo(RemoteDeviceInfo value) {
        value.getClass();
        this.deviceInfo_ = value;
        this.bitField0_ |= 1;
    }

    private void mergeDeviceInfo(RemoteDeviceInfo value) {
        value.getClass();
        RemoteDeviceInfo remoteDeviceInfo = this.deviceInfo_;
        if (remoteDeviceInfo == null || remoteDeviceInfo == RemoteDeviceInfo.getDefaultInstance()) {
            this.deviceInfo_ = value;
        } else {
            this.deviceInfo_ = RemoteDeviceInfo.newBuilder(this.deviceInfo_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearDeviceInfo() {
        this.deviceInfo_ = null;
        this.bitField0_ &= -2;
    }

    public static RemoteConfigure parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (RemoteConfigure) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoteConfigure parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoteConfigure) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoteConfigure parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RemoteConfigure) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoteConfigure parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoteConfigure) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoteConfigure parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RemoteConfigure) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoteConfigure parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoteConfigure) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoteConfigure parseFrom(InputStream input) throws IOException {
        return (RemoteConfigure) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoteConfigure parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoteConfigure) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RemoteConfigure parseDelimitedFrom(InputStream input) throws IOException {
        return (RemoteConfigure) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoteConfigure parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoteConfigure) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RemoteConfigure parseFrom(CodedInputStream input) throws IOException {
        return (RemoteConfigure) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoteConfigure parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoteConfigure) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RemoteConfigure prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static RemoteConfigure getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RemoteConfigure> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RemoteConfigure();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002ဉ\u0000", new Object[]{"bitField0_", "code1_", "deviceInfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RemoteConfigure> parser = PARSER;
                Parser<RemoteConfigure> parser2 = parser;
                if (parser == null) {
                    synchronized (RemoteConfigure.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
