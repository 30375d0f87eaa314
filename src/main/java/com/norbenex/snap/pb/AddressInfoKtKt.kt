@file:kotlin.jvm.JvmName("AddressInfoKtKt")

package com.norbenex.snap.pb

/**
 * The leading hyphen is not a valid Java identifier, so Java code can't call this, while Kotlin
 * callers use addressInfo.
 */
@kotlin.jvm.JvmName("-initializeaddressInfo")
public inline fun addressInfo(block: com.norbenex.snap.pb.AddressInfoKt.Dsl.() -> kotlin.Unit): com.norbenex.snap.pb.AddressInfo =
  com.norbenex.snap.pb.AddressInfoKt.Dsl._create(com.norbenex.snap.pb.AddressInfo.newBuilder()).apply { block() }._build()

/**
 * Edits a builder copy of the receiver. Fields left untouched keep its values, and the receiver
 * stays as it was.
 */
public inline fun com.norbenex.snap.pb.AddressInfo.copy(block: com.norbenex.snap.pb.AddressInfoKt.Dsl.() -> kotlin.Unit): com.norbenex.snap.pb.AddressInfo =
  com.norbenex.snap.pb.AddressInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
