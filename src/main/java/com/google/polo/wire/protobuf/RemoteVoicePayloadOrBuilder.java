/*
 * Read access to the session id and sample bytes, implemented by both the message and its builder.
 */
package com.google.polo.wire.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RemoteVoicePayloadOrBuilder extends MessageLiteOrBuilder {
    int getSessionId();

    ByteString getSamples();
}
