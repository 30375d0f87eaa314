/*
 * Kotlin builder DSL for the GetMediaRecordsReq protobuf message with a Long startId and an Int
 * pageSize, each read and written straight through a wrapped builder. getMediaRecordsReq starts
 * from an empty builder and copy from toBuilder() of an existing request, which stays unchanged.
 */
package com.norbenex.snap.pb

public object GetMediaRecordsReqKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.norbenex.snap.pb.GetMediaRecordsReq.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.norbenex.snap.pb.GetMediaRecordsReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.norbenex.snap.pb.GetMediaRecordsReq = _builder.build()

    /**
     * Clearing or never setting startId makes reads return the field default rather than failing.
     */
    public var startId: kotlin.Long
      @JvmName("getStartId")
      get() = _builder.getStartId()
      @JvmName("setStartId")
      set(value) {
        _builder.setStartId(value)
      }
    public fun clearStartId() {
      _builder.clearStartId()
    }

    /**
     * For example, getMediaRecordsReq { startId = 100L; pageSize = 20 } yields a request with both
     * fields set.
     */
    public var pageSize: kotlin.Int
      @JvmName("getPageSize")
      get() = _builder.getPageSize()
      @JvmName("setPageSize")
      set(value) {
        _builder.setPageSize(value)
      }
    public fun clearPageSize() {
      _builder.clearPageSize()
    }
  }
}

@kotlin.jvm.JvmName("-initializegetMediaRecordsReq")
public inline fun getMediaRecordsReq(block: com.norbenex.snap.pb.GetMediaRecordsReqKt.Dsl.() -> kotlin.Unit): com.norbenex.snap.pb.GetMediaRecordsReq =
  com.norbenex.snap.pb.GetMediaRecordsReqKt.Dsl._create(com.norbenex.snap.pb.GetMediaRecordsReq.newBuilder()).apply { block() }._build()

public inline fun com.norbenex.snap.pb.GetMediaRecordsReq.copy(block: com.norbenex.snap.pb.GetMediaRecordsReqKt.Dsl.() -> kotlin.Unit): com.norbenex.snap.pb.GetMediaRecordsReq =
  com.norbenex.snap.pb.GetMediaRecordsReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
