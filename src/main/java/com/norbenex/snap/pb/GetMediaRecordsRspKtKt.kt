package com.norbenex.snap.pb

@JvmName("_initializegetMediaRecordsRsp")
public inline fun getMediaRecordsRsp(block: GetMediaRecordsRspKt.Dsl.() -> Unit):
    GetMediaRecordsRsp = GetMediaRecordsRspKt.Dsl._create(GetMediaRecordsRsp.newBuilder()).apply {
        block()
    }._build()

/**
 * Copies by editing a builder taken from this message, so the original message stays unchanged.
 */
public inline fun GetMediaRecordsRsp.copy(block: GetMediaRecordsRspKt.Dsl.() -> Unit):
    GetMediaRecordsRsp = GetMediaRecordsRspKt.Dsl._create(this.toBuilder()).apply {
        block()
    }._build()
