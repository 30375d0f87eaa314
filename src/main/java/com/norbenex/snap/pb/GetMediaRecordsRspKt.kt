/*
 * Kotlin builder DSL for the GetMediaRecordsRsp protobuf message: a repeated MediaRecord field
 * records and a Long nextId. Dsl wraps a GetMediaRecordsRsp.Builder; records hands back a DslList
 * over the builder's list, changed only through DslList extension functions that call the builder,
 * while nextId reads and writes the builder directly. getMediaRecordsRsp and copy run the block
 * over an empty builder or a builder copy of an existing response and then build.
 */
package com.norbenex.snap.pb

public object GetMediaRecordsRspKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.norbenex.snap.pb.GetMediaRecordsRsp.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.norbenex.snap.pb.GetMediaRecordsRsp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.norbenex.snap.pb.GetMediaRecordsRsp = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class RecordsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's current list; the proxy type parameter ties the extension
      * functions below to this field alone.
      */
     public val records: com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.MediaRecord, RecordsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(_builder.getRecordsList())
    /**
     * @param value The records to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addRecords")
    public fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.MediaRecord, RecordsProxy>.add(value: com.norbenex.snap.pb.MediaRecord) {
      // Appends one record after the existing ones.
      _builder.addRecords(value)
    }
    /**
     * @param value The records to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignRecords")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.MediaRecord, RecordsProxy>.plusAssign(value: com.norbenex.snap.pb.MediaRecord) {
      add(value)
    }
    /**
     * @param values The records to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllRecords")
    public fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.MediaRecord, RecordsProxy>.addAll(values: kotlin.collections.Iterable<com.norbenex.snap.pb.MediaRecord>) {
      // Appends records in iteration order, so passing a list of two records adds both, in that
      // order, at the end.
      _builder.addAllRecords(values)
    }
    /**
     * @param values The records to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllRecords")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.MediaRecord, RecordsProxy>.plusAssign(values: kotlin.collections.Iterable<com.norbenex.snap.pb.MediaRecord>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The records to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setRecords")
    public operator fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.MediaRecord, RecordsProxy>.set(index: kotlin.Int, value: com.norbenex.snap.pb.MediaRecord) {
      // index must point at an existing entry; the record there is replaced.
      _builder.setRecords(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearRecords")
    public fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.MediaRecord, RecordsProxy>.clear() {
      _builder.clearRecords()
    }
    /**
     * nextId is independent of records; clearing the list leaves it as set.
     */
    public var nextId: kotlin.Long
      @JvmName("getNextId")
      get() = _builder.getNextId()
      @JvmName("setNextId")
      set(value) {
        _builder.setNextId(value)
      }
    public fun clearNextId() {
      _builder.clearNextId()
    }
  }
}

/**
 * Unlike the hyphenated JVM names of the other builders, this one is a legal Java identifier, so
 * Java code can call it by that name.
 */
@JvmName("_initializegetMediaRecordsRsp")
public inline fun getMediaRecordsRsp(block: GetMediaRecordsRspKt.Dsl.() -> Unit):
    GetMediaRecordsRsp = GetMediaRecordsRspKt.Dsl._create(GetMediaRecordsRsp.newBuilder()).apply {
        block()
    }._build()

public inline fun GetMediaRecordsRsp.copy(block: GetMediaRecordsRspKt.Dsl.() -> Unit):
    GetMediaRecordsRsp = GetMediaRecordsRspKt.Dsl._create(this.toBuilder()).apply {
        block()
    }._build()
