/*
 * Declares read access to a response holding one long value and a repeated list of media records,
 * readable whole, by index, by count, or as read-only views.
 */
package com.norbenex.snap.pb;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface GetMediaRecordsRspOrBuilder extends MessageOrBuilder {

  long getNextId();

  List<MediaRecord> getRecordsList();

  MediaRecord getRecords(int index);

  int getRecordsCount();

  List<? extends MediaRecordOrBuilder>
      getRecordsOrBuilderList();

  MediaRecordOrBuilder getRecordsOrBuilder(
      int index);
}
