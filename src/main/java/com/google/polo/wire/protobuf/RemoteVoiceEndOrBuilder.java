/*
 * Read access to the session id, implemented by both the message and its builder.
 */
package com.google.polo.wire.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RemoteVoiceEndOrBuilder extends MessageLiteOrBuilder {
    int getSessionId();
}
