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

public final class RemoteVoicePayload extends GeneratedMessageLite<RemoteVoicePayload, RemoteVoicePayload.Builder> implements RemoteVoicePayloadOrBuilder {
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    private int sessionId_;
    public static final int SAMPLES_FIELD_NUMBER = 2;
    private ByteString samples_ = ByteString.EMPTY;
    private static final RemoteVoicePayload DEFAULT_INSTANCE;
    private static volatile Parser<RemoteVoicePayload> PARSER;

    private RemoteVoicePayload() {
    }

    @Override // com.google.polo.wire.protobuf.RemoteVoicePayloadOrBuilder
    public int getSessionId() {
        return this.sessionId_;
    }

    private void setSessionId(int value) {
        this.sessionId_ = value;
    }

    private void clearSessionId() {
        this.sessionId_ = 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteVoicePayloadOrBuilder
    public ByteString getSamples() {
        return this.samples_;
    }

    private void setSamples(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.samples_ = value;
    }

    private void clearSamples() {
        this.samples_ = getDefaultInstance().getSamples();
    }

    public static RemoteVoicePayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoteVoicePayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoteVoicePayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoteVoicePayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoteVoicePayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoteVoicePayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoteVoicePayload parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoteVoicePayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RemoteVoicePayload parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoteVoicePayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RemoteVoicePayload parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoteVoicePayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RemoteVoicePayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RemoteVoicePayload, Builder> implements RemoteVoicePayloadOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(RemoteVoicePayload.DEFAULT_INSTANCE);
        }

        @Override // com.google.polo.wire.protobuf.RemoteVoicePayloadOrBuilder
        public int getSessionId() {
            return ((RemoteVoicePayload) this.instance).getSessionId();
        }

        public Builder setSessionId(int value) {
            copyOnWrite();
            ((RemoteVoicePayload) this.instance).setSessionId(value);
            return this;
        }

        public Builder clearSessionId() {
            copyOnWrite();
            ((RemoteVoicePayload) this.instance).clearSessionId();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteVoicePayloadOrBuilder
        public ByteString getSamples() {
            return ((RemoteVoicePayload) this.instance).getSamples();
        }

        public Builder setSamples(ByteString value) {
            copyOnWrite();
            ((RemoteVoicePayload) this.instance).setSamples(value);
            return this;
        }

        public Builder clearSamples() {
            copyOnWrite();
            ((RemoteVoicePayload) this.instance).clearSamples();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RemoteVoicePayload();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"sessionId_", "samples_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\n", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RemoteVoicePayload> parser = PARSER;
                if (parser == null) {
                    synchronized (RemoteVoicePayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static RemoteVoicePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RemoteVoicePayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        RemoteVoicePayload defaultInstance = new RemoteVoicePayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RemoteVoicePayload.class, defaultInstance);
    }
}
