/*
 * Getters for the player model as a String or as raw bytes, the volume maximum, level and mute
 * flag, plus getUnknown1, getUnknown2, getUnknown4 and getUnknown5.
 */
package com.google.polo.wire.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * Read view shared by RemoteSetVolumeLevel and its Builder.
 */
public interface RemoteSetVolumeLevelOrBuilder extends
    MessageLiteOrBuilder {

  int getUnknown1();

  int getUnknown2();

  String getPlayerModel();

  ByteString getPlayerModelBytes();

  int getUnknown4();

  int getUnknown5();

  int getVolumeMax();

  int getVolumeLevel();

  boolean getVolumeMuted();
}
