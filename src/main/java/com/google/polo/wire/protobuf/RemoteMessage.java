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

public final class RemoteMessage extends GeneratedMessageLite<RemoteMessage, RemoteMessage.Builder> implements RemoteMessageOrBuilder {
    public static final int REMOTE_ADJUST_VOLUME_LEVEL_FIELD_NUMBER = 51;
    public static final int REMOTE_APP_LINK_LAUNCH_REQUEST_FIELD_NUMBER = 90;
    public static final int REMOTE_CONFIGURE_FIELD_NUMBER = 1;
    private static final RemoteMessage DEFAULT_INSTANCE;
    public static final int REMOTE_ERROR_FIELD_NUMBER = 3;
    public static final int REMOTE_IME_BATCH_EDIT_FIELD_NUMBER = 21;
    public static final int REMOTE_IME_KEY_INJECT_FIELD_NUMBER = 20;
    public static final int REMOTE_IME_SHOW_REQUEST_FIELD_NUMBER = 22;
    public static final int REMOTE_KEY_INJECT_FIELD_NUMBER = 10;
    public static final int REMOTE_PING_REQUEST_FIELD_NUMBER = 8;
    public static final int REMOTE_PING_RESPONSE_FIELD_NUMBER = 9;
    public static final int REMOTE_RESET_PREFERRED_AUDIO_DEVICE_FIELD_NUMBER = 61;
    public static final int REMOTE_SET_ACTIVE_FIELD_NUMBER = 2;
    public static final int REMOTE_SET_PREFERRED_AUDIO_DEVICE_FIELD_NUMBER = 60;
    public static final int REMOTE_SET_VOLUME_LEVEL_FIELD_NUMBER = 50;
    public static final int REMOTE_START_FIELD_NUMBER = 40;
    public static final int REMOTE_VOICE_BEGIN_FIELD_NUMBER = 30;
    public static final int REMOTE_VOICE_END_FIELD_NUMBER = 32;
    public static final int REMOTE_VOICE_PAYLOAD_FIELD_NUMBER = 31;
    private static volatile Parser<RemoteMessage> PARSER;
    private int bitField0_;
    private RemoteAdjustVolumeLevel remoteAdjustVolumeLevel_;
    private RemoteAppLinkLaunchRequest remoteAppLinkLaunchRequest_;
    private RemoteConfigure remoteConfigure_;
    private RemoteError remoteError_;
    private RemoteImeBatchEdit remoteImeBatchEdit_;
    private RemoteImeKeyInject remoteImeKeyInject_;
    private RemoteImeShowRequest remoteImeShowRequest_;
    private RemoteKeyInject remoteKeyInject_;
    private RemotePingRequest remotePingRequest_;
    private RemotePingResponse remotePingResponse_;
    private RemoteResetPreferredAudioDevice remoteResetPreferredAudioDevice_;
    private RemoteSetActive remoteSetActive_;
    private RemoteSetPreferredAudioDevice remoteSetPreferredAudioDevice_;
    private RemoteSetVolumeLevel remoteSetVolumeLevel_;
    private RemoteStart remoteStart_;
    private RemoteVoiceBegin remoteVoiceBegin_;
    private RemoteVoiceEnd remoteVoiceEnd_;
    private RemoteVoicePayload remoteVoicePayload_;

    private RemoteMessage() {
    }

    static {
        RemoteMessage defaultInstance = new RemoteMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RemoteMessage.class, defaultInstance);
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemoteConfigure() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemoteConfigure getRemoteConfigure() {
        RemoteConfigure remoteConfigure = this.remoteConfigure_;
        return remoteConfigure == null ? RemoteConfigure.getDefaultInstance() : remoteConfigure;
    }

    private void setRemoteConfigure(RemoteConfigure value) {
        value.getClass();
        this.remoteConfigure_ = value;
        this.bitField0_ |= 1;
    }

    private void mergeRemoteConfigure(RemoteConfigure value) {
        value.getClass();
        RemoteConfigure remoteConfigure = this.remoteConfigure_;
        if (remoteConfigure == null || remoteConfigure == RemoteConfigure.getDefaultInstance()) {
            this.remoteConfigure_ = value;
        } else {
            this.remoteConfigure_ = RemoteConfigure.newBuilder(this.remoteConfigure_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearRemoteConfigure() {
        this.remoteConfigure_ = null;
        this.bitField0_ &= -2;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemoteSetActive() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemoteSetActive getRemoteSetActive() {
        RemoteSetActive remoteSetActive = this.remoteSetActive_;
        return remoteSetActive == null ? RemoteSetActive.getDefaultInstance() : remoteSetActive;
    }

    private void setRemoteSetActive(RemoteSetActive value) {
        value.getClass();
        this.remoteSetActive_ = value;
        this.bitField0_ |= 2;
    }

    private void mergeRemoteSetActive(RemoteSetActive value) {
        value.getClass();
        RemoteSetActive remoteSetActive = this.remoteSetActive_;
        if (remoteSetActive == null || remoteSetActive == RemoteSetActive.getDefaultInstance()) {
            this.remoteSetActive_ = value;
        } else {
            this.remoteSetActive_ = RemoteSetActive.newBuilder(this.remoteSetActive_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void clearRemoteSetActive() {
        this.remoteSetActive_ = null;
        this.bitField0_ &= -3;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemoteError() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemoteError getRemoteError() {
        RemoteError remoteError = this.remoteError_;
        return remoteError == null ? RemoteError.getDefaultInstance() : remoteError;
    }

    private void setRemoteError(RemoteError value) {
        value.getClass();
        this.remoteError_ = value;
        this.bitField0_ |= 4;
    }

    private void mergeRemoteError(RemoteError value) {
        value.getClass();
        RemoteError remoteError = this.remoteError_;
        if (remoteError == null || remoteError == RemoteError.getDefaultInstance()) {
            this.remoteError_ = value;
        } else {
            this.remoteError_ = RemoteError.newBuilder(this.remoteError_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 4;
    }

    private void clearRemoteError() {
        this.remoteError_ = null;
        this.bitField0_ &= -5;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemotePingRequest() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemotePingRequest getRemotePingRequest() {
        RemotePingRequest remotePingRequest = this.remotePingRequest_;
        return remotePingRequest == null ? RemotePingRequest.getDefaultInstance() : remotePingRequest;
    }

    private void setRemotePingRequest(RemotePingRequest value) {
        value.getClass();
        this.remotePingRequest_ = value;
        this.bitField0_ |= 8;
    }

    private void mergeRemotePingRequest(RemotePingRequest value) {
        value.getClass();
        RemotePingRequest remotePingRequest = this.remotePingRequest_;
        if (remotePingRequest == null || remotePingRequest == RemotePingRequest.getDefaultInstance()) {
            this.remotePingRequest_ = value;
        } else {
            this.remotePingRequest_ = RemotePingRequest.newBuilder(this.remotePingRequest_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 8;
    }

    private void clearRemotePingRequest() {
        this.remotePingRequest_ = null;
        this.bitField0_ &= -9;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemotePingResponse() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemotePingResponse getRemotePingResponse() {
        RemotePingResponse remotePingResponse = this.remotePingResponse_;
        return remotePingResponse == null ? RemotePingResponse.getDefaultInstance() : remotePingResponse;
    }

    private void setRemotePingResponse(RemotePingResponse value) {
        value.getClass();
        this.remotePingResponse_ = value;
        this.bitField0_ |= 16;
    }

    private void mergeRemotePingResponse(RemotePingResponse value) {
        value.getClass();
        RemotePingResponse remotePingResponse = this.remotePingResponse_;
        if (remotePingResponse == null || remotePingResponse == RemotePingResponse.getDefaultInstance()) {
            this.remotePingResponse_ = value;
        } else {
            this.remotePingResponse_ = RemotePingResponse.newBuilder(this.remotePingResponse_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 16;
    }

    private void clearRemotePingResponse() {
        this.remotePingResponse_ = null;
        this.bitField0_ &= -17;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemoteKeyInject() {
        return (this.bitField0_ & 32) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemoteKeyInject getRemoteKeyInject() {
        RemoteKeyInject remoteKeyInject = this.remoteKeyInject_;
        return remoteKeyInject == null ? RemoteKeyInject.getDefaultInstance() : remoteKeyInject;
    }

    private void setRemoteKeyInject(RemoteKeyInject value) {
        value.getClass();
        this.remoteKeyInject_ = value;
        this.bitField0_ |= 32;
    }

    private void mergeRemoteKeyInject(RemoteKeyInject value) {
        value.getClass();
        RemoteKeyInject remoteKeyInject = this.remoteKeyInject_;
        if (remoteKeyInject == null || remoteKeyInject == RemoteKeyInject.getDefaultInstance()) {
            this.remoteKeyInject_ = value;
        } else {
            this.remoteKeyInject_ = RemoteKeyInject.newBuilder(this.remoteKeyInject_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 32;
    }

    private void clearRemoteKeyInject() {
        this.remoteKeyInject_ = null;
        this.bitField0_ &= -33;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemoteImeKeyInject() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemoteImeKeyInject getRemoteImeKeyInject() {
        RemoteImeKeyInject remoteImeKeyInject = this.remoteImeKeyInject_;
        return remoteImeKeyInject == null ? RemoteImeKeyInject.getDefaultInstance() : remoteImeKeyInject;
    }

    private void setRemoteImeKeyInject(RemoteImeKeyInject value) {
        value.getClass();
        this.remoteImeKeyInject_ = value;
        this.bitField0_ |= 64;
    }

    private void mergeRemoteImeKeyInject(RemoteImeKeyInject value) {
        value.getClass();
        RemoteImeKeyInject remoteImeKeyInject = this.remoteImeKeyInject_;
        if (remoteImeKeyInject == null || remoteImeKeyInject == RemoteImeKeyInject.getDefaultInstance()) {
            this.remoteImeKeyInject_ = value;
        } else {
            this.remoteImeKeyInject_ = RemoteImeKeyInject.newBuilder(this.remoteImeKeyInject_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 64;
    }

    private void clearRemoteImeKeyInject() {
        this.remoteImeKeyInject_ = null;
        this.bitField0_ &= -65;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemoteImeBatchEdit() {
        return (this.bitField0_ & 128) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemoteImeBatchEdit getRemoteImeBatchEdit() {
        RemoteImeBatchEdit remoteImeBatchEdit = this.remoteImeBatchEdit_;
        return remoteImeBatchEdit == null ? RemoteImeBatchEdit.getDefaultInstance() : remoteImeBatchEdit;
    }

    private void setRemoteImeBatchEdit(RemoteImeBatchEdit value) {
        value.getClass();
        this.remoteImeBatchEdit_ = value;
        this.bitField0_ |= 128;
    }

    private void mergeRemoteImeBatchEdit(RemoteImeBatchEdit value) {
        value.getClass();
        RemoteImeBatchEdit remoteImeBatchEdit = this.remoteImeBatchEdit_;
        if (remoteImeBatchEdit == null || remoteImeBatchEdit == RemoteImeBatchEdit.getDefaultInstance()) {
            this.remoteImeBatchEdit_ = value;
        } else {
            this.remoteImeBatchEdit_ = RemoteImeBatchEdit.newBuilder(this.remoteImeBatchEdit_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 128;
    }

    private void clearRemoteImeBatchEdit() {
        this.remoteImeBatchEdit_ = null;
        this.bitField0_ &= -129;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemoteImeShowRequest() {
        return (this.bitField0_ & 256) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemoteImeShowRequest getRemoteImeShowRequest() {
        RemoteImeShowRequest remoteImeShowRequest = this.remoteImeShowRequest_;
        return remoteImeShowRequest == null ? RemoteImeShowRequest.getDefaultInstance() : remoteImeShowRequest;
    }

    private void setRemoteImeShowRequest(RemoteImeShowRequest value) {
        value.getClass();
        this.remoteImeShowRequest_ = value;
        this.bitField0_ |= 256;
    }

    private void mergeRemoteImeShowRequest(RemoteImeShowRequest value) {
        value.getClass();
        RemoteImeShowRequest remoteImeShowRequest = this.remoteImeShowRequest_;
        if (remoteImeShowRequest == null || remoteImeShowRequest == RemoteImeShowRequest.getDefaultInstance()) {
            this.remoteImeShowRequest_ = value;
        } else {
            this.remoteImeShowRequest_ = RemoteImeShowRequest.newBuilder(this.remoteImeShowRequest_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 256;
    }

    private void clearRemoteImeShowRequest() {
        this.remoteImeShowRequest_ = null;
        this.bitField0_ &= -257;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemoteVoiceBegin() {
        return (this.bitField0_ & 512) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemoteVoiceBegin getRemoteVoiceBegin() {
        RemoteVoiceBegin remoteVoiceBegin = this.remoteVoiceBegin_;
        return remoteVoiceBegin == null ? RemoteVoiceBegin.getDefaultInstance() : remoteVoiceBegin;
    }

    private void setRemoteVoiceBegin(RemoteVoiceBegin value) {
        value.getClass();
        this.remoteVoiceBegin_ = value;
        this.bitField0_ |= 512;
    }

    private void mergeRemoteVoiceBegin(RemoteVoiceBegin value) {
        value.getClass();
        RemoteVoiceBegin remoteVoiceBegin = this.remoteVoiceBegin_;
        if (remoteVoiceBegin == null || remoteVoiceBegin == RemoteVoiceBegin.getDefaultInstance()) {
            this.remoteVoiceBegin_ = value;
        } else {
            this.remoteVoiceBegin_ = RemoteVoiceBegin.newBuilder(this.remoteVoiceBegin_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 512;
    }

    private void clearRemoteVoiceBegin() {
        this.remoteVoiceBegin_ = null;
        this.bitField0_ &= -513;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemoteVoicePayload() {
        return (this.bitField0_ & 1024) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemoteVoicePayload getRemoteVoicePayload() {
        RemoteVoicePayload remoteVoicePayload = this.remoteVoicePayload_;
        return remoteVoicePayload == null ? RemoteVoicePayload.getDefaultInstance() : remoteVoicePayload;
    }

    private void setRemoteVoicePayload(RemoteVoicePayload value) {
        value.getClass();
        this.remoteVoicePayload_ = value;
        this.bitField0_ |= 1024;
    }

    private void mergeRemoteVoicePayload(RemoteVoicePayload value) {
        value.getClass();
        RemoteVoicePayload remoteVoicePayload = this.remoteVoicePayload_;
        if (remoteVoicePayload == null || remoteVoicePayload == RemoteVoicePayload.getDefaultInstance()) {
            this.remoteVoicePayload_ = value;
        } else {
            this.remoteVoicePayload_ = RemoteVoicePayload.newBuilder(this.remoteVoicePayload_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1024;
    }

    private void clearRemoteVoicePayload() {
        this.remoteVoicePayload_ = null;
        this.bitField0_ &= -1025;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemoteVoiceEnd() {
        return (this.bitField0_ & 2048) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemoteVoiceEnd getRemoteVoiceEnd() {
        RemoteVoiceEnd remoteVoiceEnd = this.remoteVoiceEnd_;
        return remoteVoiceEnd == null ? RemoteVoiceEnd.getDefaultInstance() : remoteVoiceEnd;
    }

    private void setRemoteVoiceEnd(RemoteVoiceEnd value) {
        value.getClass();
        this.remoteVoiceEnd_ = value;
        this.bitField0_ |= 2048;
    }

    private void mergeRemoteVoiceEnd(RemoteVoiceEnd value) {
        value.getClass();
        RemoteVoiceEnd remoteVoiceEnd = this.remoteVoiceEnd_;
        if (remoteVoiceEnd == null || remoteVoiceEnd == RemoteVoiceEnd.getDefaultInstance()) {
            this.remoteVoiceEnd_ = value;
        } else {
            this.remoteVoiceEnd_ = RemoteVoiceEnd.newBuilder(this.remoteVoiceEnd_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 2048;
    }

    private void clearRemoteVoiceEnd() {
        this.remoteVoiceEnd_ = null;
        this.bitField0_ &= -2049;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemoteStart() {
        return (this.bitField0_ & 4096) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemoteStart getRemoteStart() {
        RemoteStart remoteStart = this.remoteStart_;
        return remoteStart == null ? RemoteStart.getDefaultInstance() : remoteStart;
    }

    private void setRemoteStart(RemoteStart value) {
        value.getClass();
        this.remoteStart_ = value;
        this.bitField0_ |= 4096;
    }

    private void mergeRemoteStart(RemoteStart value) {
        value.getClass();
        RemoteStart remoteStart = this.remoteStart_;
        if (remoteStart == null || remoteStart == RemoteStart.getDefaultInstance()) {
            this.remoteStart_ = value;
        } else {
            this.remoteStart_ = RemoteStart.newBuilder(this.remoteStart_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 4096;
    }

    private void clearRemoteStart() {
        this.remoteStart_ = null;
        this.bitField0_ &= -4097;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemoteSetVolumeLevel() {
        return (this.bitField0_ & 8192) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemoteSetVolumeLevel getRemoteSetVolumeLevel() {
        RemoteSetVolumeLevel remoteSetVolumeLevel = this.remoteSetVolumeLevel_;
        return remoteSetVolumeLevel == null ? RemoteSetVolumeLevel.getDefaultInstance() : remoteSetVolumeLevel;
    }

    private void setRemoteSetVolumeLevel(RemoteSetVolumeLevel value) {
        value.getClass();
        this.remoteSetVolumeLevel_ = value;
        this.bitField0_ |= 8192;
    }

    private void mergeRemoteSetVolumeLevel(RemoteSetVolumeLevel value) {
        value.getClass();
        RemoteSetVolumeLevel remoteSetVolumeLevel = this.remoteSetVolumeLevel_;
        if (remoteSetVolumeLevel == null || remoteSetVolumeLevel == RemoteSetVolumeLevel.getDefaultInstance()) {
            this.remoteSetVolumeLevel_ = value;
        } else {
            this.remoteSetVolumeLevel_ = RemoteSetVolumeLevel.newBuilder(this.remoteSetVolumeLevel_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 8192;
    }

    private void clearRemoteSetVolumeLevel() {
        this.remoteSetVolumeLevel_ = null;
        this.bitField0_ &= -8193;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemoteAdjustVolumeLevel() {
        return (this.bitField0_ & 16384) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemoteAdjustVolumeLevel getRemoteAdjustVolumeLevel() {
        RemoteAdjustVolumeLevel remoteAdjustVolumeLevel = this.remoteAdjustVolumeLevel_;
        return remoteAdjustVolumeLevel == null ? RemoteAdjustVolumeLevel.getDefaultInstance() : remoteAdjustVolumeLevel;
    }

    private void setRemoteAdjustVolumeLevel(RemoteAdjustVolumeLevel value) {
        value.getClass();
        this.remoteAdjustVolumeLevel_ = value;
        this.bitField0_ |= 16384;
    }

    private void mergeRemoteAdjustVolumeLevel(RemoteAdjustVolumeLevel value) {
        value.getClass();
        RemoteAdjustVolumeLevel remoteAdjustVolumeLevel = this.remoteAdjustVolumeLevel_;
        if (remoteAdjustVolumeLevel == null || remoteAdjustVolumeLevel == RemoteAdjustVolumeLevel.getDefaultInstance()) {
            this.remoteAdjustVolumeLevel_ = value;
        } else {
            this.remoteAdjustVolumeLevel_ = RemoteAdjustVolumeLevel.newBuilder(this.remoteAdjustVolumeLevel_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 16384;
    }

    private void clearRemoteAdjustVolumeLevel() {
        this.remoteAdjustVolumeLevel_ = null;
        this.bitField0_ &= -16385;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemoteSetPreferredAudioDevice() {
        return (this.bitField0_ & 32768) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemoteSetPreferredAudioDevice getRemoteSetPreferredAudioDevice() {
        RemoteSetPreferredAudioDevice remoteSetPreferredAudioDevice = this.remoteSetPreferredAudioDevice_;
        return remoteSetPreferredAudioDevice == null ? RemoteSetPreferredAudioDevice.getDefaultInstance() : remoteSetPreferredAudioDevice;
    }

    private void setRemoteSetPreferredAudioDevice(RemoteSetPreferredAudioDevice value) {
        value.getClass();
        this.remoteSetPreferredAudioDevice_ = value;
        this.bitField0_ |= 32768;
    }

    private void mergeRemoteSetPreferredAudioDevice(RemoteSetPreferredAudioDevice value) {
        value.getClass();
        RemoteSetPreferredAudioDevice remoteSetPreferredAudioDevice = this.remoteSetPreferredAudioDevice_;
        if (remoteSetPreferredAudioDevice == null || remoteSetPreferredAudioDevice == RemoteSetPreferredAudioDevice.getDefaultInstance()) {
            this.remoteSetPreferredAudioDevice_ = value;
        } else {
            this.remoteSetPreferredAudioDevice_ = RemoteSetPreferredAudioDevice.newBuilder(this.remoteSetPreferredAudioDevice_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 32768;
    }

    private void clearRemoteSetPreferredAudioDevice() {
        this.remoteSetPreferredAudioDevice_ = null;
        this.bitField0_ &= -32769;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemoteResetPreferredAudioDevice() {
        return (this.bitField0_ & 65536) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemoteResetPreferredAudioDevice getRemoteResetPreferredAudioDevice() {
        RemoteResetPreferredAudioDevice remoteResetPreferredAudioDevice = this.remoteResetPreferredAudioDevice_;
        return remoteResetPreferredAudioDevice == null ? RemoteResetPreferredAudioDevice.getDefaultInstance() : remoteResetPreferredAudioDevice;
    }

    private void setRemoteResetPreferredAudioDevice(RemoteResetPreferredAudioDevice value) {
        value.getClass();
        this.remoteResetPreferredAudioDevice_ = value;
        this.bitField0_ |= 65536;
    }

    private void mergeRemoteResetPreferredAudioDevice(RemoteResetPreferredAudioDevice value) {
        value.getClass();
        RemoteResetPreferredAudioDevice remoteResetPreferredAudioDevice = this.remoteResetPreferredAudioDevice_;
        if (remoteResetPreferredAudioDevice == null || remoteResetPreferredAudioDevice == RemoteResetPreferredAudioDevice.getDefaultInstance()) {
            this.remoteResetPreferredAudioDevice_ = value;
        } else {
            this.remoteResetPreferredAudioDevice_ = RemoteResetPreferredAudioDevice.newBuilder(this.remoteResetPreferredAudioDevice_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 65536;
    }

    private void clearRemoteResetPreferredAudioDevice() {
        this.remoteResetPreferredAudioDevice_ = null;
        this.bitField0_ &= -65537;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public boolean hasRemoteAppLinkLaunchRequest() {
        return (this.bitField0_ & 131072) != 0;
    }

    @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
    public RemoteAppLinkLaunchRequest getRemoteAppLinkLaunchRequest() {
        RemoteAppLinkLaunchRequest remoteAppLinkLaunchRequest = this.remoteAppLinkLaunchRequest_;
        return remoteAppLinkLaunchRequest == null ? RemoteAppLinkLaunchRequest.getDefaultInstance() : remoteAppLinkLaunchRequest;
    }

    private void setRemoteAppLinkLaunchRequest(RemoteAppLinkLaunchRequest value) {
        value.getClass();
        this.remoteAppLinkLaunchRequest_ = value;
        this.bitField0_ |= 131072;
    }

    private void mergeRemoteAppLinkLaunchRequest(RemoteAppLinkLaunchRequest value) {
        value.getClass();
        RemoteAppLinkLaunchRequest remoteAppLinkLaunchRequest = this.remoteAppLinkLaunchRequest_;
        if (remoteAppLinkLaunchRequest == null || remoteAppLinkLaunchRequest == RemoteAppLinkLaunchRequest.getDefaultInstance()) {
            this.remoteAppLinkLaunchRequest_ = value;
        } else {
            this.remoteAppLinkLaunchRequest_ = RemoteAppLinkLaunchRequest.newBuilder(this.remoteAppLinkLaunchRequest_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 131072;
    }

    private void clearRemoteAppLinkLaunchRequest() {
        this.remoteAppLinkLaunchRequest_ = null;
        this.bitField0_ &= -131073;
    }

    public static RemoteMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (RemoteMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoteMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoteMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoteMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RemoteMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoteMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoteMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoteMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RemoteMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoteMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoteMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoteMessage parseFrom(InputStream input) throws IOException {
        return (RemoteMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoteMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoteMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RemoteMessage parseDelimitedFrom(InputStream input) throws IOException {
        return (RemoteMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoteMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoteMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RemoteMessage parseFrom(CodedInputStream input) throws IOException {
        return (RemoteMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoteMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoteMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RemoteMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RemoteMessage, Builder> implements RemoteMessageOrBuilder {
        private Builder() {
            super(RemoteMessage.DEFAULT_INSTANCE);
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemoteConfigure() {
            return ((RemoteMessage) this.instance).hasRemoteConfigure();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemoteConfigure getRemoteConfigure() {
            return ((RemoteMessage) this.instance).getRemoteConfigure();
        }

        public Builder setRemoteConfigure(RemoteConfigure value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteConfigure(value);
            return this;
        }

        public Builder setRemoteConfigure(RemoteConfigure.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteConfigure(builderForValue.build());
            return this;
        }

        public Builder mergeRemoteConfigure(RemoteConfigure value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemoteConfigure(value);
            return this;
        }

        public Builder clearRemoteConfigure() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemoteConfigure();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemoteSetActive() {
            return ((RemoteMessage) this.instance).hasRemoteSetActive();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemoteSetActive getRemoteSetActive() {
            return ((RemoteMessage) this.instance).getRemoteSetActive();
        }

        public Builder setRemoteSetActive(RemoteSetActive value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteSetActive(value);
            return this;
        }

        public Builder setRemoteSetActive(RemoteSetActive.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteSetActive(builderForValue.build());
            return this;
        }

        public Builder mergeRemoteSetActive(RemoteSetActive value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemoteSetActive(value);
            return this;
        }

        public Builder clearRemoteSetActive() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemoteSetActive();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemoteError() {
            return ((RemoteMessage) this.instance).hasRemoteError();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemoteError getRemoteError() {
            return ((RemoteMessage) this.instance).getRemoteError();
        }

        public Builder setRemoteError(RemoteError value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteError(value);
            return this;
        }

        public Builder setRemoteError(RemoteError.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteError(builderForValue.build());
            return this;
        }

        public Builder mergeRemoteError(RemoteError value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemoteError(value);
            return this;
        }

        public Builder clearRemoteError() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemoteError();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemotePingRequest() {
            return ((RemoteMessage) this.instance).hasRemotePingRequest();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemotePingRequest getRemotePingRequest() {
            return ((RemoteMessage) this.instance).getRemotePingRequest();
        }

        public Builder setRemotePingRequest(RemotePingRequest value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemotePingRequest(value);
            return this;
        }

        public Builder setRemotePingRequest(RemotePingRequest.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemotePingRequest(builderForValue.build());
            return this;
        }

        public Builder mergeRemotePingRequest(RemotePingRequest value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemotePingRequest(value);
            return this;
        }

        public Builder clearRemotePingRequest() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemotePingRequest();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemotePingResponse() {
            return ((RemoteMessage) this.instance).hasRemotePingResponse();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemotePingResponse getRemotePingResponse() {
            return ((RemoteMessage) this.instance).getRemotePingResponse();
        }

        public Builder setRemotePingResponse(RemotePingResponse value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemotePingResponse(value);
            return this;
        }

        public Builder setRemotePingResponse(RemotePingResponse.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemotePingResponse(builderForValue.build());
            return this;
        }

        public Builder mergeRemotePingResponse(RemotePingResponse value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemotePingResponse(value);
            return this;
        }

        public Builder clearRemotePingResponse() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemotePingResponse();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemoteKeyInject() {
            return ((RemoteMessage) this.instance).hasRemoteKeyInject();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemoteKeyInject getRemoteKeyInject() {
            return ((RemoteMessage) this.instance).getRemoteKeyInject();
        }

        public Builder setRemoteKeyInject(RemoteKeyInject value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteKeyInject(value);
            return this;
        }

        public Builder setRemoteKeyInject(RemoteKeyInject.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteKeyInject(builderForValue.build());
            return this;
        }

        public Builder mergeRemoteKeyInject(RemoteKeyInject value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemoteKeyInject(value);
            return this;
        }

        public Builder clearRemoteKeyInject() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemoteKeyInject();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemoteImeKeyInject() {
            return ((RemoteMessage) this.instance).hasRemoteImeKeyInject();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemoteImeKeyInject getRemoteImeKeyInject() {
            return ((RemoteMessage) this.instance).getRemoteImeKeyInject();
        }

        public Builder setRemoteImeKeyInject(RemoteImeKeyInject value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteImeKeyInject(value);
            return this;
        }

        public Builder setRemoteImeKeyInject(RemoteImeKeyInject.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteImeKeyInject(builderForValue.build());
            return this;
        }

        public Builder mergeRemoteImeKeyInject(RemoteImeKeyInject value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemoteImeKeyInject(value);
            return this;
        }

        public Builder clearRemoteImeKeyInject() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemoteImeKeyInject();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemoteImeBatchEdit() {
            return ((RemoteMessage) this.instance).hasRemoteImeBatchEdit();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemoteImeBatchEdit getRemoteImeBatchEdit() {
            return ((RemoteMessage) this.instance).getRemoteImeBatchEdit();
        }

        public Builder setRemoteImeBatchEdit(RemoteImeBatchEdit value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteImeBatchEdit(value);
            return this;
        }

        public Builder setRemoteImeBatchEdit(RemoteImeBatchEdit.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteImeBatchEdit(builderForValue.build());
            return this;
        }

        public Builder mergeRemoteImeBatchEdit(RemoteImeBatchEdit value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemoteImeBatchEdit(value);
            return this;
        }

        public Builder clearRemoteImeBatchEdit() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemoteImeBatchEdit();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemoteImeShowRequest() {
            return ((RemoteMessage) this.instance).hasRemoteImeShowRequest();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemoteImeShowRequest getRemoteImeShowRequest() {
            return ((RemoteMessage) this.instance).getRemoteImeShowRequest();
        }

        public Builder setRemoteImeShowRequest(RemoteImeShowRequest value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteImeShowRequest(value);
            return this;
        }

        public Builder setRemoteImeShowRequest(RemoteImeShowRequest.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteImeShowRequest(builderForValue.build());
            return this;
        }

        public Builder mergeRemoteImeShowRequest(RemoteImeShowRequest value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemoteImeShowRequest(value);
            return this;
        }

        public Builder clearRemoteImeShowRequest() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemoteImeShowRequest();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemoteVoiceBegin() {
            return ((RemoteMessage) this.instance).hasRemoteVoiceBegin();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemoteVoiceBegin getRemoteVoiceBegin() {
            return ((RemoteMessage) this.instance).getRemoteVoiceBegin();
        }

        public Builder setRemoteVoiceBegin(RemoteVoiceBegin value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteVoiceBegin(value);
            return this;
        }

        public Builder setRemoteVoiceBegin(RemoteVoiceBegin.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteVoiceBegin(builderForValue.build());
            return this;
        }

        public Builder mergeRemoteVoiceBegin(RemoteVoiceBegin value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemoteVoiceBegin(value);
            return this;
        }

        public Builder clearRemoteVoiceBegin() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemoteVoiceBegin();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemoteVoicePayload() {
            return ((RemoteMessage) this.instance).hasRemoteVoicePayload();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemoteVoicePayload getRemoteVoicePayload() {
            return ((RemoteMessage) this.instance).getRemoteVoicePayload();
        }

        public Builder setRemoteVoicePayload(RemoteVoicePayload value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteVoicePayload(value);
            return this;
        }

        public Builder setRemoteVoicePayload(RemoteVoicePayload.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteVoicePayload(builderForValue.build());
            return this;
        }

        public Builder mergeRemoteVoicePayload(RemoteVoicePayload value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemoteVoicePayload(value);
            return this;
        }

        public Builder clearRemoteVoicePayload() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemoteVoicePayload();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemoteVoiceEnd() {
            return ((RemoteMessage) this.instance).hasRemoteVoiceEnd();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemoteVoiceEnd getRemoteVoiceEnd() {
            return ((RemoteMessage) this.instance).getRemoteVoiceEnd();
        }

        public Builder setRemoteVoiceEnd(RemoteVoiceEnd value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteVoiceEnd(value);
            return this;
        }

        public Builder setRemoteVoiceEnd(RemoteVoiceEnd.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteVoiceEnd(builderForValue.build());
            return this;
        }

        public Builder mergeRemoteVoiceEnd(RemoteVoiceEnd value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemoteVoiceEnd(value);
            return this;
        }

        public Builder clearRemoteVoiceEnd() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemoteVoiceEnd();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemoteStart() {
            return ((RemoteMessage) this.instance).hasRemoteStart();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemoteStart getRemoteStart() {
            return ((RemoteMessage) this.instance).getRemoteStart();
        }

        public Builder setRemoteStart(RemoteStart value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteStart(value);
            return this;
        }

        public Builder setRemoteStart(RemoteStart.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteStart(builderForValue.build());
            return this;
        }

        public Builder mergeRemoteStart(RemoteStart value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemoteStart(value);
            return this;
        }

        public Builder clearRemoteStart() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemoteStart();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemoteSetVolumeLevel() {
            return ((RemoteMessage) this.instance).hasRemoteSetVolumeLevel();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemoteSetVolumeLevel getRemoteSetVolumeLevel() {
            return ((RemoteMessage) this.instance).getRemoteSetVolumeLevel();
        }

        public Builder setRemoteSetVolumeLevel(RemoteSetVolumeLevel value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteSetVolumeLevel(value);
            return this;
        }

        public Builder setRemoteSetVolumeLevel(RemoteSetVolumeLevel.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteSetVolumeLevel(builderForValue.build());
            return this;
        }

        public Builder mergeRemoteSetVolumeLevel(RemoteSetVolumeLevel value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemoteSetVolumeLevel(value);
            return this;
        }

        public Builder clearRemoteSetVolumeLevel() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemoteSetVolumeLevel();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemoteAdjustVolumeLevel() {
            return ((RemoteMessage) this.instance).hasRemoteAdjustVolumeLevel();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemoteAdjustVolumeLevel getRemoteAdjustVolumeLevel() {
            return ((RemoteMessage) this.instance).getRemoteAdjustVolumeLevel();
        }

        public Builder setRemoteAdjustVolumeLevel(RemoteAdjustVolumeLevel value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteAdjustVolumeLevel(value);
            return this;
        }

        public Builder setRemoteAdjustVolumeLevel(RemoteAdjustVolumeLevel.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteAdjustVolumeLevel(builderForValue.build());
            return this;
        }

        public Builder mergeRemoteAdjustVolumeLevel(RemoteAdjustVolumeLevel value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemoteAdjustVolumeLevel(value);
            return this;
        }

        public Builder clearRemoteAdjustVolumeLevel() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemoteAdjustVolumeLevel();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemoteSetPreferredAudioDevice() {
            return ((RemoteMessage) this.instance).hasRemoteSetPreferredAudioDevice();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemoteSetPreferredAudioDevice getRemoteSetPreferredAudioDevice() {
            return ((RemoteMessage) this.instance).getRemoteSetPreferredAudioDevice();
        }

        public Builder setRemoteSetPreferredAudioDevice(RemoteSetPreferredAudioDevice value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteSetPreferredAudioDevice(value);
            return this;
        }

        public Builder setRemoteSetPreferredAudioDevice(RemoteSetPreferredAudioDevice.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteSetPreferredAudioDevice(builderForValue.build());
            return this;
        }

        public Builder mergeRemoteSetPreferredAudioDevice(RemoteSetPreferredAudioDevice value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemoteSetPreferredAudioDevice(value);
            return this;
        }

        public Builder clearRemoteSetPreferredAudioDevice() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemoteSetPreferredAudioDevice();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemoteResetPreferredAudioDevice() {
            return ((RemoteMessage) this.instance).hasRemoteResetPreferredAudioDevice();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemoteResetPreferredAudioDevice getRemoteResetPreferredAudioDevice() {
            return ((RemoteMessage) this.instance).getRemoteResetPreferredAudioDevice();
        }

        public Builder setRemoteResetPreferredAudioDevice(RemoteResetPreferredAudioDevice value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteResetPreferredAudioDevice(value);
            return this;
        }

        public Builder setRemoteResetPreferredAudioDevice(RemoteResetPreferredAudioDevice.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteResetPreferredAudioDevice(builderForValue.build());
            return this;
        }

        public Builder mergeRemoteResetPreferredAudioDevice(RemoteResetPreferredAudioDevice value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemoteResetPreferredAudioDevice(value);
            return this;
        }

        public Builder clearRemoteResetPreferredAudioDevice() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemoteResetPreferredAudioDevice();
            return this;
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public boolean hasRemoteAppLinkLaunchRequest() {
            return ((RemoteMessage) this.instance).hasRemoteAppLinkLaunchRequest();
        }

        @Override // com.google.polo.wire.protobuf.RemoteMessageOrBuilder
        public RemoteAppLinkLaunchRequest getRemoteAppLinkLaunchRequest() {
            return ((RemoteMessage) this.instance).getRemoteAppLinkLaunchRequest();
        }

        public Builder setRemoteAppLinkLaunchRequest(RemoteAppLinkLaunchRequest value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteAppLinkLaunchRequest(value);
            return this;
        }

        public Builder setRemoteAppLinkLaunchRequest(RemoteAppLinkLaunchRequest.Builder builderForValue) {
            copyOnWrite();
            ((RemoteMessage) this.instance).setRemoteAppLinkLaunchRequest(builderForValue.build());
            return this;
        }

        public Builder mergeRemoteAppLinkLaunchRequest(RemoteAppLinkLaunchRequest value) {
            copyOnWrite();
            ((RemoteMessage) this.instance).mergeRemoteAppLinkLaunchRequest(value);
            return this;
        }

        public Builder clearRemoteAppLinkLaunchRequest() {
            copyOnWrite();
            ((RemoteMessage) this.instance).clearRemoteAppLinkLaunchRequest();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RemoteMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0012\u0000\u0001\u0001Z\u0012\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u1009\u0001\u0003\u1009\u0002\b\u1009\u0003\t\u1009\u0004\n\u1009\u0005\u0014\u1009\u0006\u0015\u1009\u0007\u0016\u1009\b\u001e\u1009\t\u001f\u1009\n \u1009\u000b(\u1009\f2\u1009\r3\u1009\u000e<\u1009\u000f=\u1009\u0010Z\u1009\u0011", new Object[]{"bitField0_", "remoteConfigure_", "remoteSetActive_", "remoteError_", "remotePingRequest_", "remotePingResponse_", "remoteKeyInject_", "remoteImeKeyInject_", "remoteImeBatchEdit_", "remoteImeShowRequest_", "remoteVoiceBegin_", "remoteVoicePayload_", "remoteVoiceEnd_", "remoteStart_", "remoteSetVolumeLevel_", "remoteAdjustVolumeLevel_", "remoteSetPreferredAudioDevice_", "remoteResetPreferredAudioDevice_", "remoteAppLinkLaunchRequest_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RemoteMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (RemoteMessage.class) {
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

    public static RemoteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RemoteMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
