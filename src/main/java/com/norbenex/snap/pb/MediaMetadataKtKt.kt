package com.norbenex.snap.pb

@JvmName("_initializemediaMetadata")
public inline fun mediaMetadata(block: MediaMetadataKt.Dsl.() -> Unit): MediaMetadata =
    MediaMetadataKt.Dsl._create(MediaMetadata.newBuilder()).apply { block() }._build()

/**
 * Leaves the receiver unchanged; only fields set in the block differ in the copy.
 */
public inline fun MediaMetadata.copy(block: MediaMetadataKt.Dsl.() -> Unit): MediaMetadata =
    MediaMetadataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
