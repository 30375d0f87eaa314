/*
 * Builds and edits MediaRecord messages, which hold an id, a name, a path, a uri, two Long
 * timestamps, and a width and a height. mediaRecord starts from an empty builder and copy starts
 * from toBuilder of an existing record. The Dsl wrapping that builder lets the block set or clear
 * each field before _build makes the message.
 */
package com.norbenex.snap.pb

public object MediaRecordKt {

  public class Dsl private constructor(
    private val _builder: MediaRecord.Builder
  ) {
    public companion object {
      @JvmSynthetic
      public fun _create(builder: MediaRecord.Builder): Dsl = Dsl(builder)
    }

    /**
     * Unset fields come out as protobuf defaults, so a record built without width or height
     * reports 0 for both.
     */
    public fun _build(): MediaRecord = _builder.build()

    public var id: kotlin.Long
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }

    public fun clearId() {
      _builder.clearId()
    }

    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }

    public fun clearName() {
      _builder.clearName()
    }

    public var path: kotlin.String
      @JvmName("getPath")
      get() = _builder.getPath()
      @JvmName("setPath")
      set(value) {
        _builder.setPath(value)
      }

    public fun clearPath() {
      _builder.clearPath()
    }

    public var uri: kotlin.String
      @JvmName("getUri")
      get() = _builder.getUri()
      @JvmName("setUri")
      set(value) {
        _builder.setUri(value)
      }

    public fun clearUri() {
      _builder.clearUri()
    }

    public var dateAdded: kotlin.Long
      @JvmName("getDateAdded")
      get() = _builder.getDateAdded()
      @JvmName("setDateAdded")
      set(value) {
        _builder.setDateAdded(value)
      }

    public fun clearDateAdded() {
      _builder.clearDateAdded()
    }

    public var dateTaken: kotlin.Long
      @JvmName("getDateTaken")
      get() = _builder.getDateTaken()
      @JvmName("setDateTaken")
      set(value) {
        _builder.setDateTaken(value)
      }

    public fun clearDateTaken() {
      _builder.clearDateTaken()
    }

    public var width: kotlin.Int
      @JvmName("getWidth")
      get() = _builder.getWidth()
      @JvmName("setWidth")
      set(value) {
        _builder.setWidth(value)
      }

    public fun clearWidth() {
      _builder.clearWidth()
    }

    public var height: kotlin.Int
      @JvmName("getHeight")
      get() = _builder.getHeight()
      @JvmName("setHeight")
      set(value) {
        _builder.setHeight(value)
      }

    public fun clearHeight() {
      _builder.clearHeight()
    }
  }
}

/**
 * Example: mediaRecord { id = 7; name = "a.jpg" } returns a record with only id and name set, its
 * other strings empty and its other numbers 0.
 */
@JvmName("_initializemediaRecord")
public inline fun mediaRecord(block: MediaRecordKt.Dsl.() -> Unit): MediaRecord =
    MediaRecordKt.Dsl._create(MediaRecord.newBuilder()).apply { block() }._build()

/**
 * Called on an existing record, r.copy { clearUri() } returns a new record with an empty uri,
 * while r keeps its uri.
 */
public inline fun MediaRecord.copy(block: MediaRecordKt.Dsl.() -> Unit): MediaRecord =
    MediaRecordKt.Dsl._create(this.toBuilder()).apply { block() }._build()
