/*
 * Read-only accessor shared by RemoteStart and its Builder; getStarted defaults to false.
 */
package com.google.polo.wire.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RemoteStartOrBuilder extends MessageLiteOrBuilder {
    boolean getStarted();
}
