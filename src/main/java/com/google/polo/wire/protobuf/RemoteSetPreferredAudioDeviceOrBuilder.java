/*
 * Read view that both the field-less message and its Builder implement; it adds no accessors.
 */
package com.google.polo.wire.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RemoteSetPreferredAudioDeviceOrBuilder extends
    MessageLiteOrBuilder {
}
