package com.google.polo.wire.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by RemoteEditInfo and its Builder.
 */
public interface RemoteEditInfoOrBuilder extends
    MessageLiteOrBuilder {
}
