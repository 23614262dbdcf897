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

public final class RemoteStart extends GeneratedMessageLite<RemoteStart, RemoteStart.Builder> implements RemoteStartOrBuilder {
    private static final RemoteStart DEFAULT_INSTANCE;
    private static volatile Parser<RemoteStart> PARSER;
    public static final int STARTED_FIELD_NUMBER = 1;
    private boolean started_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RemoteStart, Builder> implements RemoteStartOrBuilder {
        /* Used by dynamicMethod to create a new builder; the argument is ignored. */
        public Builder(int unused) {
            this();
        }

        private Builder() {
            super(RemoteStart.DEFAULT_INSTANCE);
        }

        public Builder clearStarted() {
            copyOnWrite();
            ((RemoteStart) this.instance).clearStarted();
            return this;
        }

        public boolean getStarted() {
            return ((RemoteStart) this.instance).getStarted();
        }

        public Builder setStarted(boolean value) {
            copyOnWrite();
            ((RemoteStart) this.instance).setStarted(value);
            return this;
        }
    }

    private void clearStarted() {
        this.started_ = false;
    }

    public boolean getStarted() {
        return this.started_;
    }

    private void setStarted(boolean value) {
        this.started_ = value;
    }

    public static RemoteStart parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (RemoteStart) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoteStart parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoteStart) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoteStart parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RemoteStart) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoteStart parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoteStart) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoteStart parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RemoteStart) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoteStart parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoteStart) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoteStart parseFrom(InputStream input) throws IOException {
        return (RemoteStart) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoteStart parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoteStart) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RemoteStart parseDelimitedFrom(InputStream input) throws IOException {
        return (RemoteStart) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoteStart parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoteStart) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RemoteStart parseFrom(CodedInputStream input) throws IOException {
        return (RemoteStart) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoteStart parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoteStart) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RemoteStart prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    private RemoteStart() {
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RemoteStart();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"started_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RemoteStart> parser = PARSER;
                if (parser == null) {
                    synchronized (RemoteStart.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        RemoteStart defaultInstance = new RemoteStart();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RemoteStart.class, defaultInstance);
    }

    public static RemoteStart getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RemoteStart> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
