/*
 * Builds and edits MediaMetadata messages through a Kotlin receiver block. mediaMetadata begins
 * with a new builder and copy begins with toBuilder of an existing message. Both wrap that builder
 * in a Dsl, let the block assign or clear fields, and then call _build once. All fields are
 * scalars: lat and lng are doubles, dataTime is a Long and rotationDegrees is an Int. The camera
 * values, such as iso, fNumber and exposureTime, are kept as strings.
 */
package com.norbenex.snap.pb

public object MediaMetadataKt {

  public class Dsl private constructor(
    private val _builder: MediaMetadata.Builder
  ) {
    public companion object {
      @JvmSynthetic
      public fun _create(builder: MediaMetadata.Builder): Dsl = Dsl(builder)
    }

    /**
     * Fields left untouched come out at protobuf defaults. An unset lat or lng therefore reads as
     * 0.0, the same value a real zero coordinate would give.
     */
    public fun _build(): MediaMetadata = _builder.build()

    public var lat: kotlin.Double
      @JvmName("getLat")
      get() = _builder.getLat()
      @JvmName("setLat")
      set(value) {
        _builder.setLat(value)
      }

    public fun clearLat() {
      _builder.clearLat()
    }

    public var lng: kotlin.Double
      @JvmName("getLng")
      get() = _builder.getLng()
      @JvmName("setLng")
      set(value) {
        _builder.setLng(value)
      }

    public fun clearLng() {
      _builder.clearLng()
    }

    public var dataTime: kotlin.Long
      @JvmName("getDataTime")
      get() = _builder.getDataTime()
      @JvmName("setDataTime")
      set(value) {
        _builder.setDataTime(value)
      }

    public fun clearDataTime() {
      _builder.clearDataTime()
    }

    /**
     * Each string field, like this one, is reset to the empty string by its clear call.
     */
    public var flash: kotlin.String
      @JvmName("getFlash")
      get() = _builder.getFlash()
      @JvmName("setFlash")
      set(value) {
        _builder.setFlash(value)
      }

    public fun clearFlash() {
      _builder.clearFlash()
    }

    public var fNumber: kotlin.String
      @JvmName("getFNumber")
      get() = _builder.getFNumber()
      @JvmName("setFNumber")
      set(value) {
        _builder.setFNumber(value)
      }

    public fun clearFNumber() {
      _builder.clearFNumber()
    }

    public var iso: kotlin.String
      @JvmName("getIso")
      get() = _builder.getIso()
      @JvmName("setIso")
      set(value) {
        _builder.setIso(value)
      }

    public fun clearIso() {
      _builder.clearIso()
    }

    public var exposureTime: kotlin.String
      @JvmName("getExposureTime")
      get() = _builder.getExposureTime()
      @JvmName("setExposureTime")
      set(value) {
        _builder.setExposureTime(value)
      }

    public fun clearExposureTime() {
      _builder.clearExposureTime()
    }

    public var make: kotlin.String
      @JvmName("getMake")
      get() = _builder.getMake()
      @JvmName("setMake")
      set(value) {
        _builder.setMake(value)
      }

    public fun clearMake() {
      _builder.clearMake()
    }

    public var model: kotlin.String
      @JvmName("getModel")
      get() = _builder.getModel()
      @JvmName("setModel")
      set(value) {
        _builder.setModel(value)
      }

    public fun clearModel() {
      _builder.clearModel()
    }

    public var aperture: kotlin.String
      @JvmName("getAperture")
      get() = _builder.getAperture()
      @JvmName("setAperture")
      set(value) {
        _builder.setAperture(value)
      }

    public fun clearAperture() {
      _builder.clearAperture()
    }

    public var focalLength35: kotlin.String
      @JvmName("getFocalLength35")
      get() = _builder.getFocalLength35()
      @JvmName("setFocalLength35")
      set(value) {
        _builder.setFocalLength35(value)
      }

    public fun clearFocalLength35() {
      _builder.clearFocalLength35()
    }

    /**
     * Unlike the string camera fields around it, this field holds an Int. Any value is passed to
     * the builder as is, with no range check in this wrapper.
     */
    public var rotationDegrees: kotlin.Int
      @JvmName("getRotationDegrees")
      get() = _builder.getRotationDegrees()
      @JvmName("setRotationDegrees")
      set(value) {
        _builder.setRotationDegrees(value)
      }

    public fun clearRotationDegrees() {
      _builder.clearRotationDegrees()
    }

    public var focalLength: kotlin.String
      @JvmName("getFocalLength")
      get() = _builder.getFocalLength()
      @JvmName("setFocalLength")
      set(value) {
        _builder.setFocalLength(value)
      }

    public fun clearFocalLength() {
      _builder.clearFocalLength()
    }
  }
}

/**
 * Example: mediaMetadata { lat = 48.1; lng = 11.6; rotationDegrees = 90 } returns a message with
 * those three fields set and every string field empty.
 */
@JvmName("_initializemediaMetadata")
public inline fun mediaMetadata(block: MediaMetadataKt.Dsl.() -> Unit): MediaMetadata =
    MediaMetadataKt.Dsl._create(MediaMetadata.newBuilder()).apply { block() }._build()

/**
 * Leaves the receiver unchanged and returns a new message. meta.copy { clearFlash() } differs from
 * meta only in flash.
 */
public inline fun MediaMetadata.copy(block: MediaMetadataKt.Dsl.() -> Unit): MediaMetadata =
    MediaMetadataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
