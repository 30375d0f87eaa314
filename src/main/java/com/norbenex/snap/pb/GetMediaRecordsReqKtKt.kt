@file:kotlin.jvm.JvmName("GetMediaRecordsReqKtKt")

package com.norbenex.snap.pb

/**
 * The hyphenated JVM name hides this from Java, and fields the block leaves alone keep their
 * defaults.
 */
@kotlin.jvm.JvmName("-initializegetMediaRecordsReq")
public inline fun getMediaRecordsReq(block: com.norbenex.snap.pb.GetMediaRecordsReqKt.Dsl.() -> kotlin.Unit): com.norbenex.snap.pb.GetMediaRecordsReq =
  com.norbenex.snap.pb.GetMediaRecordsReqKt.Dsl._create(com.norbenex.snap.pb.GetMediaRecordsReq.newBuilder()).apply { block() }._build()

/**
 * Starts from the receiver's values, so setting only pageSize keeps its startId.
 */
public inline fun com.norbenex.snap.pb.GetMediaRecordsReq.copy(block: com.norbenex.snap.pb.GetMediaRecordsReqKt.Dsl.() -> kotlin.Unit): com.norbenex.snap.pb.GetMediaRecordsReq =
  com.norbenex.snap.pb.GetMediaRecordsReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
