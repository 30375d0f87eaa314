/*
 * Kotlin builder DSL for the AddressInfo protobuf message, which has eight string fields here. Dsl
 * wraps an AddressInfo.Builder: each property getter and setter goes straight to the builder, and
 * each clear method resets that field to its default. addressInfo starts from an empty builder,
 * while copy starts from toBuilder() of an existing message, so the source message stays
 * unchanged; both run the block on the Dsl and then build. _create and _build are internal but
 * marked PublishedApi so these public inline functions can call them from other modules.
 */
package com.norbenex.snap.pb

public object AddressInfoKt {
  /**
   * The DSL marker stops a nested DSL block from implicitly calling members of an outer Dsl
   * receiver.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.norbenex.snap.pb.AddressInfo.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.norbenex.snap.pb.AddressInfo.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds a new immutable message from the builder's current field values.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.norbenex.snap.pb.AddressInfo = _builder.build()

    /**
     * Reads return the builder's current value, or the field default if it was never set or was
     * cleared.
     */
    public var address: kotlin.String
      @JvmName("getAddress")
      get() = _builder.getAddress()
      @JvmName("setAddress")
      set(value) {
        _builder.setAddress(value)
      }
    public fun clearAddress() {
      _builder.clearAddress()
    }

    public var city: kotlin.String
      @JvmName("getCity")
      get() = _builder.getCity()
      @JvmName("setCity")
      set(value) {
        _builder.setCity(value)
      }
    public fun clearCity() {
      _builder.clearCity()
    }

    public var country: kotlin.String
      @JvmName("getCountry")
      get() = _builder.getCountry()
      @JvmName("setCountry")
      set(value) {
        _builder.setCountry(value)
      }
    public fun clearCountry() {
      _builder.clearCountry()
    }

    public var district: kotlin.String
      @JvmName("getDistrict")
      get() = _builder.getDistrict()
      @JvmName("setDistrict")
      set(value) {
        _builder.setDistrict(value)
      }
    public fun clearDistrict() {
      _builder.clearDistrict()
    }

    public var province: kotlin.String
      @JvmName("getProvince")
      get() = _builder.getProvince()
      @JvmName("setProvince")
      set(value) {
        _builder.setProvince(value)
      }
    public fun clearProvince() {
      _builder.clearProvince()
    }

    public var street: kotlin.String
      @JvmName("getStreet")
      get() = _builder.getStreet()
      @JvmName("setStreet")
      set(value) {
        _builder.setStreet(value)
      }
    public fun clearStreet() {
      _builder.clearStreet()
    }

    public var streetNum: kotlin.String
      @JvmName("getStreetNum")
      get() = _builder.getStreetNum()
      @JvmName("setStreetNum")
      set(value) {
        _builder.setStreetNum(value)
      }
    public fun clearStreetNum() {
      _builder.clearStreetNum()
    }

    public var town: kotlin.String
      @JvmName("getTown")
      get() = _builder.getTown()
      @JvmName("setTown")
      set(value) {
        _builder.setTown(value)
      }
    public fun clearTown() {
      _builder.clearTown()
    }
  }
}

/**
 * For example, addressInfo { city = "Lyon"; street = "Main" } yields a message with only city and
 * street set, all other fields at their defaults.
 */
@kotlin.jvm.JvmName("-initializeaddressInfo")
public inline fun addressInfo(block: com.norbenex.snap.pb.AddressInfoKt.Dsl.() -> kotlin.Unit): com.norbenex.snap.pb.AddressInfo =
  com.norbenex.snap.pb.AddressInfoKt.Dsl._create(com.norbenex.snap.pb.AddressInfo.newBuilder()).apply { block() }._build()

public inline fun com.norbenex.snap.pb.AddressInfo.copy(block: com.norbenex.snap.pb.AddressInfoKt.Dsl.() -> kotlin.Unit): com.norbenex.snap.pb.AddressInfo =
  com.norbenex.snap.pb.AddressInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
