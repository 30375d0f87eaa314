package com.norbenex.snap.pb

@JvmName("_initializelocationResult")
public inline fun locationResult(block: LocationResultKt.Dsl.() -> Unit): LocationResult =
    LocationResultKt.Dsl._create(LocationResult.newBuilder()).apply { block() }._build()

public inline fun LocationResult.copy(block: LocationResultKt.Dsl.() -> Unit): LocationResult =
    LocationResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Null only when location is unset; an explicitly set empty LocationInfo still comes back
 * non-null.
 */
public val LocationResultOrBuilder.locationOrNull: LocationInfo?
    get() = if (hasLocation()) this.location else null
