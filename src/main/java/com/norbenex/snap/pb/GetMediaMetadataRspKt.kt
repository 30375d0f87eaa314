/*
 * Kotlin builder DSL for the GetMediaMetadataRsp protobuf message, exposing its repeated
 * MediaMetadata field dataSet. Dsl wraps a GetMediaMetadataRsp.Builder; dataSet returns a DslList
 * over the builder's list, and adds, replacements and clearing go through DslList extension
 * functions that call the builder. getMediaMetadataRsp builds from an empty builder, copy from
 * toBuilder() of an existing response, which stays unchanged.
 */
package com.norbenex.snap.pb

public object GetMediaMetadataRspKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.norbenex.snap.pb.GetMediaMetadataRsp.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.norbenex.snap.pb.GetMediaMetadataRsp.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.norbenex.snap.pb.GetMediaMetadataRsp = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class DataSetProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's current list; the proxy type parameter keeps these extension
      * functions from applying to DslLists of other MediaMetadata fields.
      */
     public val dataSet: com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.MediaMetadata, DataSetProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(_builder.getDataSetList())
    /**
     * @param value The DataSet to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addDataSet")
    public fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.MediaMetadata, DataSetProxy>.add(value: com.norbenex.snap.pb.MediaMetadata) {
      // Appends one MediaMetadata message after any already in the list.
      _builder.addDataSet(value)
    }
    /**
     * @param value The DataSet to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignDataSet")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.MediaMetadata, DataSetProxy>.plusAssign(value: com.norbenex.snap.pb.MediaMetadata) {
      add(value)
    }
    /**
     * @param values The DataSet to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllDataSet")
    public fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.MediaMetadata, DataSetProxy>.addAll(values: kotlin.collections.Iterable<com.norbenex.snap.pb.MediaMetadata>) {
      // Appends each element of values in iteration order; three messages passed in yield three
      // new trailing entries.
      _builder.addAllDataSet(values)
    }
    /**
     * @param values The DataSet to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllDataSet")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.MediaMetadata, DataSetProxy>.plusAssign(values: kotlin.collections.Iterable<com.norbenex.snap.pb.MediaMetadata>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The DataSet to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setDataSet")
    public operator fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.MediaMetadata, DataSetProxy>.set(index: kotlin.Int, value: com.norbenex.snap.pb.MediaMetadata) {
      // Replaces the entry at index with value; index must already exist in the list.
      _builder.setDataSet(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearDataSet")
    public fun com.google.protobuf.kotlin.DslList<com.norbenex.snap.pb.MediaMetadata, DataSetProxy>.clear() {
      // Drops every entry.
      _builder.clearDataSet()
    }
  }
}

/**
 * For example, getMediaMetadataRsp { dataSet += a; dataSet += b } builds a response whose dataSet
 * is [a, b].
 */
@kotlin.jvm.JvmName("-initializegetMediaMetadataRsp")
public inline fun getMediaMetadataRsp(block: com.norbenex.snap.pb.GetMediaMetadataRspKt.Dsl.() -> kotlin.Unit): com.norbenex.snap.pb.GetMediaMetadataRsp =
  com.norbenex.snap.pb.GetMediaMetadataRspKt.Dsl._create(com.norbenex.snap.pb.GetMediaMetadataRsp.newBuilder()).apply { block() }._build()

/**
 * Starts from a builder copy of this response, so existing entries stay and the block can append
 * to, replace or clear them.
 */
public inline fun com.norbenex.snap.pb.GetMediaMetadataRsp.copy(block: com.norbenex.snap.pb.GetMediaMetadataRspKt.Dsl.() -> kotlin.Unit): com.norbenex.snap.pb.GetMediaMetadataRsp =
  com.norbenex.snap.pb.GetMediaMetadataRspKt.Dsl._create(this.toBuilder()).apply { block() }._build()
