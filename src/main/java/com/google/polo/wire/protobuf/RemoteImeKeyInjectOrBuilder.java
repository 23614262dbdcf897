package com.google.polo.wire.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by RemoteImeKeyInject and its Builder.
 */
public interface RemoteImeKeyInjectOrBuilder extends
    MessageLiteOrBuilder {

  boolean hasAppInfo();

  RemoteAppInfo getAppInfo();

  boolean hasTextFieldStatus();

  RemoteTextFieldStatus getTextFieldStatus();
}
