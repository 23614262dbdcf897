/*
 * Read view shared by RemoteSetActive and its Builder, whose getActive reads the message's int32
 * active field.
 */
package com.google.polo.wire.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RemoteSetActiveOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>int32 active = 1;</code>
   */
  int getActive();
}
