package com.google.polo.wire.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read accessors shared by RemoteImeBatchEdit and its Builder. Unset counters read as 0, and an
 * unset edit_info reads as an empty list.
 */
public interface RemoteImeBatchEditOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>int32 ime_counter = 1;</code>
   */
  int getImeCounter();

  /**
   * <code>int32 field_counter = 2;</code>
   */
  int getFieldCounter();

  /**
   * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
   */
  List<RemoteEditInfo>
      getEditInfoList();
  /**
   * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
   */
  RemoteEditInfo getEditInfo(int index);
  /**
   * <code>repeated .polo.wire.protobuf.RemoteEditInfo edit_info = 3;</code>
   */
  int getEditInfoCount();
}
