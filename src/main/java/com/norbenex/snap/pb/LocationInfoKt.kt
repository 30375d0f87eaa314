/*
 * Builds and edits LocationInfo messages through a Kotlin receiver block. locationInfo starts a
 * fresh builder and copy starts from toBuilder of an existing message. Either one wraps that
 * builder in a Dsl via _create, runs the block against it and finishes with _build. Every
 * property, clear call and poiList operation in the Dsl acts on that one wrapped builder, so
 * changes build up until the message is made.
 */
package com.norbenex.snap.pb

@OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object LocationInfoKt {

  /**
   * The private constructor leaves _create as the only way in, so the caller chooses whether
   * editing starts from an empty builder or from an existing message.
   */
  public class Dsl private constructor(
    private val _builder: LocationInfo.Builder
  ) {
    public companion object {
      @JvmSynthetic
      public fun _create(builder: LocationInfo.Builder): Dsl = Dsl(builder)
    }

    public fun _build(): LocationInfo = _builder.build()

    public var address: com.norbenex.snap.pb.AddressInfo
      @JvmName("getAddress")
      get() = _builder.getAddress()
      @JvmName("setAddress")
      set(value) {
        _builder.setAddress(value)
      }

    public fun clearAddress() {
      _builder.clearAddress()
    }

    public fun hasAddress(): kotlin.Boolean {
      return _builder.hasAddress()
    }

    /**
     * Resolves through the top-level addressOrNull extension below, since the builder is also a
     * LocationInfoOrBuilder. It yields null rather than a default AddressInfo when no address has
     * been set.
     */
    public val LocationInfoKt.Dsl.addressOrNull: com.norbenex.snap.pb.AddressInfo?
      get() = _builder.addressOrNull

    public var latitude: kotlin.Double
      @JvmName("getLatitude")
      get() = _builder.getLatitude()
      @JvmName("setLatitude")
      set(value) {
        _builder.setLatitude(value)
      }

    public fun clearLatitude() {
      _builder.clearLatitude()
    }

    public var longitude: kotlin.Double
      @JvmName("getLongitude")
      get() = _builder.getLongitude()
      @JvmName("setLongitude")
      set(value) {
        _builder.setLongitude(value)
      }

    public fun clearLongitude() {
      _builder.clearLongitude()
    }

    public var altitude: kotlin.Double
      @JvmName("getAltitude")
      get() = _builder.getAltitude()
      @JvmName("setAltitude")
      set(value) {
        _builder.setAltitude(value)
      }

    public fun clearAltitude() {
      _builder.clearAltitude()
    }

    public var speed: kotlin.Double
      @JvmName("getSpeed")
      get() = _builder.getSpeed()
      @JvmName("setSpeed")
      set(value) {
        _builder.setSpeed(value)
      }

    public fun clearSpeed() {
      _builder.clearSpeed()
    }

    public var accuracy: kotlin.Double
      @JvmName("getAccuracy")
      get() = _builder.getAccuracy()
      @JvmName("setAccuracy")
      set(value) {
        _builder.setAccuracy(value)
      }

    public fun clearAccuracy() {
      _builder.clearAccuracy()
    }

    public var coorType: kotlin.String
      @JvmName("getCoorType")
      get() = _builder.getCoorType()
      @JvmName("setCoorType")
      set(value) {
        _builder.setCoorType(value)
      }

    public fun clearCoorType() {
      _builder.clearCoorType()
    }

    /**
     * provider and providerValue are two views of one enum field. Setting providerValue to a
     * number that matches no LocationProvider constant makes provider read as UNRECOGNIZED, while
     * the number itself is kept.
     */
    public var provider: com.norbenex.snap.pb.LocationProvider
      @JvmName("getProvider")
      get() = _builder.getProvider()
      @JvmName("setProvider")
      set(value) {
        _builder.setProvider(value)
      }

    public var providerValue: kotlin.Int
      @JvmName("getProviderValue")
      get() = _builder.getProviderValue()
      @JvmName("setProviderValue")
      set(value) {
        _builder.setProviderValue(value)
      }

    public fun clearProvider() {
      _builder.clearProvider()
    }

    public var time: kotlin.Long
      @JvmName("getTime")
      get() = _builder.getTime()
      @JvmName("setTime")
      set(value) {
        _builder.setTime(value)
      }

    public fun clearTime() {
      _builder.clearTime()
    }

    /**
     * The explicit JVM name keeps the getter as getIsMock. Without it, Kotlin would name the
     * getter of an is-prefixed Boolean property isMock.
     */
    public var isMock: kotlin.Boolean
      @JvmName("getIsMock")
      get() = _builder.getIsMock()
      @JvmName("setIsMock")
      set(value) {
        _builder.setIsMock(value)
      }

    public fun clearIsMock() {
      _builder.clearIsMock()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class PoiListProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

     /**
      * Each read wraps the builder's current list in a fresh DslList view. The extensions below
      * are typed on PoiListProxy, so add, set and clear apply only to this field.
      */
     public val poiList: com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.PoiInfo, PoiListProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(_builder.getPoiListList())

    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPoiList")
    public fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.PoiInfo, PoiListProxy>.add(value: com.norbenex.snap.pb.PoiInfo) {
      _builder.addPoiList(value)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPoiList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.PoiInfo, PoiListProxy>.plusAssign(value: com.norbenex.snap.pb.PoiInfo) {
      add(value)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPoiList")
    public fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.PoiInfo, PoiListProxy>.addAll(values: kotlin.collections.Iterable<com.norbenex.snap.pb.PoiInfo>) {
      _builder.addAllPoiList(values)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPoiList")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.PoiInfo, PoiListProxy>.plusAssign(values: kotlin.collections.Iterable<com.norbenex.snap.pb.PoiInfo>) {
      addAll(values)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPoiList")
    public operator fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.PoiInfo, PoiListProxy>.set(index: kotlin.Int, value: com.norbenex.snap.pb.PoiInfo) {
      _builder.setPoiList(index, value)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPoiList")
    public fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.PoiInfo, PoiListProxy>.clear() {
      _builder.clearPoiList()
    }
  }
}

/**
 * Because the function is inline, the block runs in the caller's frame. Example: locationInfo {
 * latitude = 30.5; isMock = true } returns a message with those two fields set and every other
 * field at its protobuf default, such as 0.0 or an empty coorType.
 */
@JvmName("_initializelocationInfo")
public inline fun locationInfo(block: LocationInfoKt.Dsl.() -> Unit): LocationInfo =
    LocationInfoKt.Dsl._create(LocationInfo.newBuilder()).apply { block() }._build()

/**
 * Edits a builder made from the receiver, so the receiver stays unchanged. loc.copy { speed = 2.0
 * } returns a new message equal to loc except for speed.
 */
public inline fun LocationInfo.copy(block: LocationInfoKt.Dsl.() -> Unit): LocationInfo =
    LocationInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Checks presence with hasAddress first, because the plain address getter returns a default
 * instance, not null, when the field is unset.
 */
public val LocationInfoOrBuilder.addressOrNull: AddressInfo?
    get() = if (hasAddress()) this.address else null
