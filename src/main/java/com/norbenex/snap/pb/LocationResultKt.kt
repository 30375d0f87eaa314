/*
 * Builds and edits LocationResult messages, which carry a code, a msg string and an optional
 * nested LocationInfo. It runs a receiver block against a Dsl that wraps one builder, then calls
 * _build at the end. locationResult starts from an empty builder and copy starts from an existing
 * message.
 */
package com.norbenex.snap.pb

public object LocationResultKt {

  public class Dsl private constructor(
    private val _builder: LocationResult.Builder
  ) {
    public companion object {
      @JvmSynthetic
      public fun _create(builder: LocationResult.Builder): Dsl = Dsl(builder)
    }

    public fun _build(): LocationResult = _builder.build()

    public var code: kotlin.Int
      @JvmName("getCode")
      get() = _builder.getCode()
      @JvmName("setCode")
      set(value) {
        _builder.setCode(value)
      }

    public fun clearCode() {
      _builder.clearCode()
    }

    public var msg: kotlin.String
      @JvmName("getMsg")
      get() = _builder.getMsg()
      @JvmName("setMsg")
      set(value) {
        _builder.setMsg(value)
      }

    public fun clearMsg() {
      _builder.clearMsg()
    }

    public var location: com.norbenex.snap.pb.LocationInfo
      @JvmName("getLocation")
      get() = _builder.getLocation()
      @JvmName("setLocation")
      set(value) {
        _builder.setLocation(value)
      }

    public fun clearLocation() {
      _builder.clearLocation()
    }

    public fun hasLocation(): kotlin.Boolean {
      return _builder.hasLocation()
    }
    /**
     * Returns null when no location has been set, via the top-level locationOrNull below, instead
     * of the default LocationInfo that the location getter gives.
     */
    public val LocationResultKt.Dsl.locationOrNull: com.norbenex.snap.pb.LocationInfo?
      get() = _builder.locationOrNull
  }
}

@JvmName("_initializelocationResult")
public inline fun locationResult(block: LocationResultKt.Dsl.() -> Unit): LocationResult =
    LocationResultKt.Dsl._create(LocationResult.newBuilder()).apply { block() }._build()

/**
 * Edits a builder made from this message, so the original is left as it is. result.copy {
 * clearLocation() } returns a new message that differs from result only in having no location.
 */
public inline fun LocationResult.copy(block: LocationResultKt.Dsl.() -> Unit): LocationResult =
    LocationResultKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public val LocationResultOrBuilder.locationOrNull: LocationInfo?
    get() = if (hasLocation()) this.location else null
