@file:kotlin.jvm.JvmName("GetMediaMetadataRspKtKt")

package com.norbenex.snap.pb

/**
 * Java cannot call this hyphenated name, and with an empty block the response has an empty
 * DataSet.
 */
@kotlin.jvm.JvmName("-initializegetMediaMetadataRsp")
public inline fun getMediaMetadataRsp(block: com.norbenex.snap.pb.GetMediaMetadataRspKt.Dsl.() -> kotlin.Unit): com.norbenex.snap.pb.GetMediaMetadataRsp =
  com.norbenex.snap.pb.GetMediaMetadataRspKt.Dsl._create(com.norbenex.snap.pb.GetMediaMetadataRsp.newBuilder()).apply { block() }._build()

/**
 * Entries added in block follow the receiver's existing DataSet entries.
 */
public inline fun com.norbenex.snap.pb.GetMediaMetadataRsp.copy(block: com.norbenex.snap.pb.GetMediaMetadataRspKt.Dsl.() -> kotlin.Unit): com.norbenex.snap.pb.GetMediaMetadataRsp =
  com.norbenex.snap.pb.GetMediaMetadataRspKt.Dsl._create(this.toBuilder()).apply { block() }._build()
