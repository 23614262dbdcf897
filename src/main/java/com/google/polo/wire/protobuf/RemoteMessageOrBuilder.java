/*
 * Has/get pairs for every sub-message a RemoteMessage can carry, readable alike on a built message
 * and on a Builder still under construction. Callers test the has method before calling the
 * matching getter.
 */
package com.google.polo.wire.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by RemoteMessage and its Builder: one optional sub-message per remote command.
 */
public interface RemoteMessageOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * Test this before calling the getter below to learn whether the configure sub-message was set.
   */
  boolean hasRemoteConfigure();

  RemoteConfigure getRemoteConfigure();

  boolean hasRemoteSetActive();

  RemoteSetActive getRemoteSetActive();

  boolean hasRemoteError();

  RemoteError getRemoteError();

  boolean hasRemotePingRequest();

  RemotePingRequest getRemotePingRequest();

  boolean hasRemotePingResponse();

  RemotePingResponse getRemotePingResponse();

  /**
   * The key-inject sub-message holds a key code and a press direction, both plain ints.
   */
  boolean hasRemoteKeyInject();

  RemoteKeyInject getRemoteKeyInject();

  boolean hasRemoteImeKeyInject();

  RemoteImeKeyInject getRemoteImeKeyInject();

  boolean hasRemoteImeBatchEdit();

  RemoteImeBatchEdit getRemoteImeBatchEdit();

  boolean hasRemoteImeShowRequest();

  RemoteImeShowRequest getRemoteImeShowRequest();

  boolean hasRemoteVoiceBegin();

  RemoteVoiceBegin getRemoteVoiceBegin();

  boolean hasRemoteVoicePayload();

  RemoteVoicePayload getRemoteVoicePayload();

  boolean hasRemoteVoiceEnd();

  RemoteVoiceEnd getRemoteVoiceEnd();

  boolean hasRemoteStart();

  RemoteStart getRemoteStart();

  /**
   * Setting and adjusting the volume travel as two separate sub-messages.
   */
  boolean hasRemoteSetVolumeLevel();

  RemoteSetVolumeLevel getRemoteSetVolumeLevel();

  boolean hasRemoteAdjustVolumeLevel();

  RemoteAdjustVolumeLevel getRemoteAdjustVolumeLevel();

  boolean hasRemoteSetPreferredAudioDevice();

  RemoteSetPreferredAudioDevice getRemoteSetPreferredAudioDevice();

  boolean hasRemoteResetPreferredAudioDevice();

  RemoteResetPreferredAudioDevice getRemoteResetPreferredAudioDevice();

  /**
   * RemoteAppLinkLaunchRequest declares no fields, so whatever content it carries stays in its
   * unknown fields.
   */
  boolean hasRemoteAppLinkLaunchRequest();

  RemoteAppLinkLaunchRequest getRemoteAppLinkLaunchRequest();
}
