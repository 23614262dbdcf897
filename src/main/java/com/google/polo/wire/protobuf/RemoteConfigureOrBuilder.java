/*
 * Read-only accessors shared by the message and its builder.
 */
package com.google.polo.wire.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RemoteConfigureOrBuilder extends MessageLiteOrBuilder {
    int getCode1();

    /**
     * Yields the default instance when unset; use hasDeviceInfo to distinguish.
     */
    RemoteDeviceInfo getDeviceInfo();

    boolean hasDeviceInfo();
}
