package com.norbenex.snap.pb

@JvmName("_initializelocationInfo")
public inline fun locationInfo(block: LocationInfoKt.Dsl.() -> Unit): LocationInfo =
    LocationInfoKt.Dsl._create(LocationInfo.newBuilder()).apply { block() }._build()

public inline fun LocationInfo.copy(block: LocationInfoKt.Dsl.() -> Unit): LocationInfo =
    LocationInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Null when address is unset; the plain getter returns a default instance instead.
 */
public val LocationInfoOrBuilder.addressOrNull: AddressInfo?
    get() = if (hasAddress()) this.address else null
