/*
 * Kotlin builder DSL for the GetMediaMetadataReq protobuf message, exposing its repeated string
 * field MediaPaths. Dsl wraps a GetMediaMetadataReq.Builder; the MediaPaths property hands back a
 * DslList over the builder's list, and every change to that list goes through extension functions
 * on DslList that call the builder directly. getMediaMetadataReq builds from an empty builder,
 * copy from toBuilder() of an existing message, leaving that message unchanged.
 */
package com.norbenex.snap.pb

public object GetMediaMetadataReqKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.norbenex.snap.pb.GetMediaMetadataReq.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.norbenex.snap.pb.GetMediaMetadataReq.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.norbenex.snap.pb.GetMediaMetadataReq = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class MediaPathsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's current list; the proxy type parameter keeps these extension
      * functions from applying to DslLists of other string fields.
      */
     public val MediaPaths: com.google.protobuf.kotlin.DslList<kotlin.String, MediaPathsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(_builder.getMediaPathsList())
    /**
     * @param value The MediaPaths to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMediaPaths")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, MediaPathsProxy>.add(value: kotlin.String) {
      // Appends at the end, so MediaPaths += "a" then MediaPaths += "b" leaves the two paths in
      // that order after any existing ones.
      _builder.addMediaPaths(value)
    }
    /**
     * @param value The MediaPaths to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMediaPaths")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, MediaPathsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The MediaPaths to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMediaPaths")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, MediaPathsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends every element of values in iteration order; this is what the Iterable overload of
      // += calls.
      _builder.addAllMediaPaths(values)
    }
    /**
     * @param values The MediaPaths to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMediaPaths")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, MediaPathsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The MediaPaths to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMediaPaths")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, MediaPathsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces the path at index, which must be within the current list size; it cannot append.
      _builder.setMediaPaths(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMediaPaths")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, MediaPathsProxy>.clear() {
      // Removes every path, leaving an empty list.
      _builder.clearMediaPaths()
    }
  }
}

/**
 * Runs block on a Dsl over a new builder and returns the built request.
 */
@kotlin.jvm.JvmName("-initializegetMediaMetadataReq")
public inline fun getMediaMetadataReq(block: com.norbenex.snap.pb.GetMediaMetadataReqKt.Dsl.() -> kotlin.Unit): com.norbenex.snap.pb.GetMediaMetadataReq =
  com.norbenex.snap.pb.GetMediaMetadataReqKt.Dsl._create(com.norbenex.snap.pb.GetMediaMetadataReq.newBuilder()).apply { block() }._build()

public inline fun com.norbenex.snap.pb.GetMediaMetadataReq.copy(block: com.norbenex.snap.pb.GetMediaMetadataReqKt.Dsl.() -> kotlin.Unit): com.norbenex.snap.pb.GetMediaMetadataReq =
  com.norbenex.snap.pb.GetMediaMetadataReqKt.Dsl._create(this.toBuilder()).apply { block() }._build()
