@file:kotlin.jvm.JvmName("GetMediaMetadataReqKtKt")

package com.norbenex.snap.pb

/**
 * The hyphenated JVM name keeps this out of Java, and an empty block yields a request with no
 * paths.
 */
@kotlin.jvm.JvmName("-initializegetMediaMetadataReq")
public inline fun getMediaMetadataReq(block: com.norbenex.snap.pb.GetMediaMetadataReqKt.Dsl.() -> kotlin.Unit): com.norbenex.snap.pb.GetMediaMetadataReq =
  com.norbenex.snap.pb.GetMediaMetadataReqKt.Dsl._create(com.norbenex.snap.pb.GetMediaMetadataReq.newBuilder()).apply { block() }._build()

/**
 * Paths added here are appended to the receiver's, so clear the list first to replace them.
 */
public inline fun com.norbenex.snap.pb.GetMediaMetadataReq.copy(block: com.norbenex.snap.pb.GetMediaMetadataReqKt.Dsl.() -> kotlin.Unit): com.norbenex.snap.pb.GetMediaMetadataReq =
  com.norbenex.snap.pb.GetMediaMetadataReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
