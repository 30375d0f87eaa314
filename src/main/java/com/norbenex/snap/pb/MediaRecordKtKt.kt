package com.norbenex.snap.pb

/**
 * Starts from an empty builder; fields left unset in the block keep proto defaults.
 */
@JvmName("_initializemediaRecord")
public inline fun mediaRecord(block: MediaRecordKt.Dsl.() -> Unit): MediaRecord =
    MediaRecordKt.Dsl._create(MediaRecord.newBuilder()).apply { block() }._build()

public inline fun MediaRecord.copy(block: MediaRecordKt.Dsl.() -> Unit): MediaRecord =
    MediaRecordKt.Dsl._create(this.toBuilder()).apply { block() }._build()
