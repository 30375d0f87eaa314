/*
 * Defines an immutable protocol buffer message for capture details: nine UTF-8 string fields
 * numbered 1 to 9, two doubles (lat, lng), a 64-bit dataTime and a 32-bit rotationDegrees.
 * Incoming bytes go through the static parseFrom methods to PARSER. PARSER fills a Builder via
 * Builder.mergeFrom(CodedInputStream, ...) and then calls buildPartial, which copies only the
 * fields marked in bitField0_ into a new message through the package-level write* helpers. Output
 * goes the other way through writeTo and getSerializedSize, which skip every field still at its
 * default. String fields are stored as either String or ByteString and switched lazily by the
 * getters.
 */
package com.norbenex.snap.pb;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A built message has no setters. Apart from the lazy String/ByteString swap and the memoized
 * size, hash and initialization flag, its field values are fixed once buildPartial returns, so
 * changing a value needs a Builder from toBuilder or newBuilder.
 */
public final class MediaMetadata extends GeneratedMessage implements MediaMetadataOrBuilder
{
  /**
   * Shared all-default instance. It is returned by getDefaultInstance, is the start point for
   * newBuilder, and is compared by identity in toBuilder and Builder.mergeFrom to skip work that
   * would copy nothing.
   */
  private static final MediaMetadata DEFAULT_INSTANCE;
  /**
   * Field numbers on the wire. writeTo and getSerializedSize repeat them as literals 1 to 13, and
   * the tag cases in Builder.mergeFrom are derived from them, so a change here must be made in all
   * three places.
   */
  public static final int MAKE_FIELD_NUMBER = 1;
  public static final int MODEL_FIELD_NUMBER = 2;
  public static final int FLASH_FIELD_NUMBER = 3;
  public static final int FNUMBER_FIELD_NUMBER = 4;
  public static final int EXPOSURETIME_FIELD_NUMBER = 5;
  public static final int FOCALLENGTH35_FIELD_NUMBER = 6;
  public static final int FOCALLENGTH_FIELD_NUMBER = 7;
  public static final int APERTURE_FIELD_NUMBER = 8;
  public static final int ISO_FIELD_NUMBER = 9;
  public static final int LAT_FIELD_NUMBER = 10;
  public static final int LNG_FIELD_NUMBER = 11;
  public static final int DATATIME_FIELD_NUMBER = 12;
  public static final int ROTATIONDEGREES_FIELD_NUMBER = 13;
  private static final long serialVersionUID = 0L;
  /**
   * Single parser shared by every parseFrom overload, parser() and getParserForType.
   */
  private static final Parser<MediaMetadata> PARSER;

  static
  {
    // Runs first during class initialization, so a protobuf runtime that does not match the
    // version this class declares fails here, before DEFAULT_INSTANCE or PARSER exist.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      26,
      1,
      "",
      MediaMetadata.class.getName());
    // Created after the version check; the private no-arg constructor leaves every field at its
    // default.
    DEFAULT_INSTANCE = new MediaMetadata();
    PARSER = new AbstractParser<MediaMetadata>() {
      // Parses into a fresh Builder. Fields read before an error stay in that builder and are
      // attached to the thrown exception as the unfinished message, so callers can inspect partial
      // data.
      public MediaMetadata parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        MediaMetadata.Builder builder = MediaMetadata.newBuilder();

        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException exception) {
          // Malformed input: the same exception is rethrown with the partial result attached.
          throw exception.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException exception) {
          // Converted so that every failure leaves as InvalidProtocolBufferException carrying the
          // partial message.
          throw exception.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException exception) {
          // Any other I/O failure from the stream is wrapped the same way.
          throw (new InvalidProtocolBufferException(exception)).setUnfinishedMessage(builder.buildPartial());
        }

        // buildPartial is enough here: with no required fields, build would return the same
        // message after a check that always passes.
        return builder.buildPartial();
      }
    };
  }
  /**
   * Each string field holds either a String or a ByteString, and the getters swap in the other
   * form on demand and cache it. Because volatile makes that swap visible to other threads reading
   * the same message, and both forms hold the same text, a race only repeats a conversion.
   */
  private volatile Object make_ = "";
  private volatile Object model_ = "";
  private volatile Object flash_ = "";
  private volatile Object fNumber_ = "";
  private volatile Object exposureTime_ = "";
  private volatile Object focalLength35_ = "";
  private volatile Object focalLength_ = "";
  private volatile Object aperture_ = "";
  private volatile Object iso_ = "";
  /**
   * The numeric fields default to zero, which is also the value writeTo treats as absent.
   */
  private double lat_;
  private double lng_;
  private long dataTime_;
  private int rotationDegrees_;
  /**
   * Memo for isInitialized: -1 means not computed yet, and 1 means initialized.
   */
  private byte memoizedIsInitialized = -1;

  /**
   * Used by Builder.buildPartial. The field initializers above first set every field to its
   * default, and buildPartial0 then overwrites only the fields the builder marked as set.
   */
  private MediaMetadata(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }

  /**
   * Used only to build DEFAULT_INSTANCE, with every field at its default.
   */
  private MediaMetadata() {
    this.make_ = "";
    this.model_ = "";
    this.flash_ = "";
    this.fNumber_ = "";
    this.exposureTime_ = "";
    this.focalLength35_ = "";
    this.focalLength_ = "";
    this.aperture_ = "";
    this.iso_ = "";
  }

  public static MediaMetadata getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The descriptor is held by Internal. Builder.getDescriptor and getDescriptorForType return the
   * same object, and hashCode mixes it in.
   */
  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
    return Internal.internal_static_MediaMetadata_descriptor;
  }

  /**
   * Byte-source overloads delegate to PARSER, so any failure surfaces as
   * InvalidProtocolBufferException carrying whatever was parsed so far.
   */
  public static MediaMetadata parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static MediaMetadata parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static MediaMetadata parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static MediaMetadata parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static MediaMetadata parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static MediaMetadata parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static Parser<MediaMetadata> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<MediaMetadata> getParserForType() {
    return PARSER;
  }

  /**
   * Stream overloads go through parseWithIOException, so a plain IOException from the stream
   * reaches the caller unwrapped rather than as a protocol buffer exception.
   */
  public static MediaMetadata parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }

  public static MediaMetadata parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * back to back from one stream. It returns null when the stream is already at its end.
   */
  public static MediaMetadata parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
  }

  public static MediaMetadata parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static MediaMetadata parseFrom(InputStream input) throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }

  public static MediaMetadata parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * The default instance's toBuilder returns an empty Builder without copying anything.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Starts from an empty builder and merges in prototype; as in Builder.mergeFrom, only the
   * prototype's non-default fields and its unknown fields are copied.
   */
  public static Builder newBuilder(MediaMetadata prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public MediaMetadata getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the stored String if there is one. Otherwise it decodes the ByteString (left by
   * setMakeBytes or an earlier getMakeBytes) as UTF-8 and stores the String back, so later calls
   * skip the decode.
   */
  public String getMake() {
    Object ref = this.make_;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    this.make_ = s;
    return s;
  }

  /**
   * Mirror of getMake: it encodes a String to UTF-8 once and caches the ByteString, so repeated
   * calls return the same object. After this call the field holds bytes, and the next getMake
   * decodes them again.
   */
  public ByteString getMakeBytes() {
    Object ref = this.make_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.make_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  /**
   * Same lazy String/ByteString caching as getMake, applied to the model field.
   */
  public String getModel() {
    Object ref = this.model_;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    this.model_ = s;
    return s;
  }

  /**
   * Same caching as getMakeBytes; it leaves the field in byte form.
   */
  public ByteString getModelBytes() {
    Object ref = this.model_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.model_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  public String getFlash() {
    Object ref = this.flash_;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    this.flash_ = s;
    return s;
  }

  public ByteString getFlashBytes() {
    Object ref = this.flash_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.flash_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  public String getFNumber() {
    Object ref = this.fNumber_;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    this.fNumber_ = s;
    return s;
  }

  public ByteString getFNumberBytes() {
    Object ref = this.fNumber_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.fNumber_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  public String getExposureTime() {
    Object ref = this.exposureTime_;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    this.exposureTime_ = s;
    return s;
  }

  public ByteString getExposureTimeBytes() {
    Object ref = this.exposureTime_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.exposureTime_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  public String getFocalLength35() {
    Object ref = this.focalLength35_;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    this.focalLength35_ = s;
    return s;
  }

  public ByteString getFocalLength35Bytes() {
    Object ref = this.focalLength35_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.focalLength35_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  public String getFocalLength() {
    Object ref = this.focalLength_;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    this.focalLength_ = s;
    return s;
  }

  public ByteString getFocalLengthBytes() {
    Object ref = this.focalLength_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.focalLength_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  public String getAperture() {
    Object ref = this.aperture_;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    this.aperture_ = s;
    return s;
  }

  public ByteString getApertureBytes() {
    Object ref = this.aperture_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.aperture_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  /**
   * The last of the nine lazily converted string getters; it follows the same pattern as getMake.
   */
  public String getIso() {
    Object ref = this.iso_;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    this.iso_ = s;
    return s;
  }

  public ByteString getIsoBytes() {
    Object ref = this.iso_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.iso_ = b;
      return b;
    }
    return (ByteString) ref;
  }

  /**
   * Raw stored value. 0.0 is both the default and what writeTo treats as unset.
   */
  public double getLat() {
    return this.lat_;
  }

  public double getLng() {
    return this.lng_;
  }

  public long getDataTime() {
    return this.dataTime_;
  }

  public int getRotationDegrees() {
    return this.rotationDegrees_;
  }

  /**
   * Binds the reflection accessor table to this class and its Builder on first use; later calls
   * find it already set up.
   */
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return Internal.internal_static_MediaMetadata_fieldAccessorTable
      .ensureFieldAccessorsInitialized(MediaMetadata.class, MediaMetadata.Builder.class);
  }

  /**
   * No field is required, so there is nothing to inspect: the first call records 1 and every call
   * returns true. Builder.build relies on this and never throws for missing fields.
   */
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    } else if (isInitialized == 0) {
      return false;
    } else {
      this.memoizedIsInitialized = 1;
      return true;
    }
  }

  /**
   * Writes fields in ascending number order, each only when it differs from its default; a reader
   * that finds a field missing leaves it at that default, so nothing is lost. This method must
   * agree field by field with getSerializedSize, since buffers are sized with that method before
   * this one runs.
   */
  public void writeTo(CodedOutputStream output) throws IOException {
    // isStringEmpty accepts either the String or the ByteString form, so writing forces no
    // conversion.
    if (!GeneratedMessage.isStringEmpty(this.make_)) {
      GeneratedMessage.writeString(output, 1, this.make_);
    }

    if (!GeneratedMessage.isStringEmpty(this.model_)) {
      GeneratedMessage.writeString(output, 2, this.model_);
    }

    if (!GeneratedMessage.isStringEmpty(this.flash_)) {
      GeneratedMessage.writeString(output, 3, this.flash_);
    }

    if (!GeneratedMessage.isStringEmpty(this.fNumber_)) {
      GeneratedMessage.writeString(output, 4, this.fNumber_);
    }

    if (!GeneratedMessage.isStringEmpty(this.exposureTime_)) {
      GeneratedMessage.writeString(output, 5, this.exposureTime_);
    }

    if (!GeneratedMessage.isStringEmpty(this.focalLength35_)) {
      GeneratedMessage.writeString(output, 6, this.focalLength35_);
    }

    if (!GeneratedMessage.isStringEmpty(this.focalLength_)) {
      GeneratedMessage.writeString(output, 7, this.focalLength_);
    }

    if (!GeneratedMessage.isStringEmpty(this.aperture_)) {
      GeneratedMessage.writeString(output, 8, this.aperture_);
    }

    if (!GeneratedMessage.isStringEmpty(this.iso_)) {
      GeneratedMessage.writeString(output, 9, this.iso_);
    }

    // Compares raw bits, not values. 0.0 is skipped, but -0.0 has its sign bit set and is written,
    // so a negative zero survives a round trip; NaN is also written.
    if (Double.doubleToRawLongBits(this.lat_) != 0L) {
      output.writeDouble(10, this.lat_);
    }

    if (Double.doubleToRawLongBits(this.lng_) != 0L) {
      output.writeDouble(11, this.lng_);
    }

    // Written as a varint. A negative dataTime takes the full 10 bytes, so -1 costs 11 bytes
    // including the one-byte tag.
    if (this.dataTime_ != 0L) {
      output.writeInt64(12, this.dataTime_);
    }

    // int32 varints are sign-extended, so -90 also takes 10 bytes plus a one-byte tag.
    if (this.rotationDegrees_ != 0) {
      output.writeInt32(13, this.rotationDegrees_);
    }

    // Unknown fields kept from parsing are appended after the known ones, so unrecognized field
    // numbers pass through unchanged.
    getUnknownFields().writeTo(output);
  }

  /**
   * -1 marks a size not computed yet. After the first call the size is cached, which holds only
   * because a built message's values do not change.
   */
  public int getSerializedSize() {
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    } else {
      size = 0;
      // Each term is tag size plus payload size. For example, make = "ab" adds 1 tag byte, 1
      // length byte and 2 data bytes, 4 bytes in all.
      if (!GeneratedMessage.isStringEmpty(this.make_)) {
        size += GeneratedMessage.computeStringSize(1, this.make_);
      }

      if (!GeneratedMessage.isStringEmpty(this.model_)) {
        size += GeneratedMessage.computeStringSize(2, this.model_);
      }

      if (!GeneratedMessage.isStringEmpty(this.flash_)) {
        size += GeneratedMessage.computeStringSize(3, this.flash_);
      }

      if (!GeneratedMessage.isStringEmpty(this.fNumber_)) {
        size += GeneratedMessage.computeStringSize(4, this.fNumber_);
      }

      if (!GeneratedMessage.isStringEmpty(this.exposureTime_)) {
        size += GeneratedMessage.computeStringSize(5, this.exposureTime_);
      }

      if (!GeneratedMessage.isStringEmpty(this.focalLength35_)) {
        size += GeneratedMessage.computeStringSize(6, this.focalLength35_);
      }

      if (!GeneratedMessage.isStringEmpty(this.focalLength_)) {
        size += GeneratedMessage.computeStringSize(7, this.focalLength_);
      }

      if (!GeneratedMessage.isStringEmpty(this.aperture_)) {
        size += GeneratedMessage.computeStringSize(8, this.aperture_);
      }

      if (!GeneratedMessage.isStringEmpty(this.iso_)) {
        size += GeneratedMessage.computeStringSize(9, this.iso_);
      }

      // Uses the same raw-bit test as writeTo. A set double costs a fixed 9 bytes: 1 tag byte plus
      // 8 data bytes.
      if (Double.doubleToRawLongBits(this.lat_) != 0L) {
        size += CodedOutputStream.computeDoubleSize(10, this.lat_);
      }

      if (Double.doubleToRawLongBits(this.lng_) != 0L) {
        size += CodedOutputStream.computeDoubleSize(11, this.lng_);
      }

      if (this.dataTime_ != 0L) {
        size += CodedOutputStream.computeInt64Size(12, this.dataTime_);
      }

      if (this.rotationDegrees_ != 0) {
        size += CodedOutputStream.computeInt32Size(13, this.rotationDegrees_);
      }

      size += this.getUnknownFields().getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
  }

  /**
   * Strings are compared as decoded text through the getters, so a String and a ByteString holding
   * the same UTF-8 text count as equal. These getter calls may switch the stored form of either
   * message.
   */
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof MediaMetadata)) {
      // Objects of other types are left to the base class comparison.
      return super.equals(obj);
    } else {
      MediaMetadata other = (MediaMetadata) obj;
      if (!this.getMake().equals(other.getMake())) {
        return false;
      } else if (!this.getModel().equals(other.getModel())) {
        return false;
      } else if (!this.getFlash().equals(other.getFlash())) {
        return false;
      } else if (!this.getFNumber().equals(other.getFNumber())) {
        return false;
      } else if (!this.getExposureTime().equals(other.getExposureTime())) {
        return false;
      } else if (!this.getFocalLength35().equals(other.getFocalLength35())) {
        return false;
      } else if (!this.getFocalLength().equals(other.getFocalLength())) {
        return false;
      } else if (!this.getAperture().equals(other.getAperture())) {
        return false;
      } else if (!this.getIso().equals(other.getIso())) {
        return false;
      } else if (Double.doubleToLongBits(this.getLat()) != Double.doubleToLongBits(other.getLat())) {
        return false;
      } else if (Double.doubleToLongBits(this.getLng()) != Double.doubleToLongBits(other.getLng())) {
        return false;
      } else if (this.getDataTime() != other.getDataTime()) {
        return false;
      } else if (this.getRotationDegrees() != other.getRotationDegrees()) {
        return false;
      } else {
        // Unknown fields count too, so two messages parsed from input that differs only in
        // unrecognized fields are unequal.
        return this.getUnknownFields().equals(other.getUnknownFields());
      }
    }
  }

  /**
   * 0 marks no cached hash, so a hash that happens to compute to 0 is recomputed on every call.
   * Each field adds its number times 37 and then its value times 53, so moving a value to a
   * different field changes the hash.
   */
  public int hashCode() {
    if (this.memoizedHashCode != 0) {
      return this.memoizedHashCode;
    } else {
      int hash = 41;
      // Mixing in the descriptor keeps messages of different types with equal field values from
      // hashing alike.
      hash = 19 * hash + getDescriptor().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + this.getMake().hashCode();
      hash = 37 * hash + 2;
      hash = 53 * hash + this.getModel().hashCode();
      hash = 37 * hash + 3;
      hash = 53 * hash + this.getFlash().hashCode();
      hash = 37 * hash + 4;
      hash = 53 * hash + this.getFNumber().hashCode();
      hash = 37 * hash + 5;
      hash = 53 * hash + this.getExposureTime().hashCode();
      hash = 37 * hash + 6;
      hash = 53 * hash + this.getFocalLength35().hashCode();
      hash = 37 * hash + 7;
      hash = 53 * hash + this.getFocalLength().hashCode();
      hash = 37 * hash + 8;
      hash = 53 * hash + this.getAperture().hashCode();
      hash = 37 * hash + 9;
      hash = 53 * hash + this.getIso().hashCode();
      hash = 37 * hash + 10;
      // Hashed from the same bit pattern that equals compares, so equal messages get equal hashes.
      hash = 53 * hash + com.google.protobuf.Internal.hashLong(Double.doubleToLongBits(this.getLat()));
      hash = 37 * hash + 11;
      hash = 53 * hash + com.google.protobuf.Internal.hashLong(Double.doubleToLongBits(this.getLng()));
      hash = 37 * hash + 12;
      hash = 53 * hash + com.google.protobuf.Internal.hashLong(this.getDataTime());
      hash = 37 * hash + 13;
      hash = 53 * hash + this.getRotationDegrees();
      hash = 29 * hash + this.getUnknownFields().hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
  }

  public Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * Child-builder variant; the parent is kept so that later onChanged calls can reach it.
   */
  protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
    return new Builder(parent);
  }

  /**
   * The default instance has nothing to copy, so it gets a plain empty Builder. Any other message
   * is merged in, which copies its non-default fields.
   */
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
  }

  /**
   * Package-level setters that Builder.buildPartial0 uses to fill the private fields of a new
   * message. They store the builder's object as it is, String or ByteString, without conversion.
   */
  static void writeFlash(MediaMetadata message, Object value) {
    message.flash_ = value;
  }

  static void writeIso(MediaMetadata message, Object value) {
    message.iso_ = value;
  }

  static void writeFNumber(MediaMetadata message, Object value) {
    message.fNumber_ = value;
  }

  static void writeExposureTime(MediaMetadata message, Object value) {
    message.exposureTime_ = value;
  }

  static void writeFocalLength35(MediaMetadata message, Object value) {
    message.focalLength35_ = value;
  }

  static void writeFocalLength(MediaMetadata message, Object value) {
    message.focalLength_ = value;
  }

  static void writeAperture(MediaMetadata message, Object value) {
    message.aperture_ = value;
  }

  static void writeLng(MediaMetadata message, double value) {
    message.lng_ = value;
  }

  static void writeLat(MediaMetadata message, double value) {
    message.lat_ = value;
  }

  static void writeDataTime(MediaMetadata message, long value) {
    message.dataTime_ = value;
  }

  static void writeRotationDegrees(MediaMetadata message, int value) {
    message.rotationDegrees_ = value;
  }

  static void writeModel(MediaMetadata message, Object value) {
    message.model_ = value;
  }

  static void writeMake(MediaMetadata message, Object value) {
    message.make_ = value;
  }

  /**
   * Package-level getters that return the stored String or ByteString without conversion.
   * Builder.mergeFrom(MediaMetadata) uses them so the builder shares the other message's current
   * object.
   */
  static Object readFlash(MediaMetadata message) {
    return message.flash_;
  }

  static Object readFNumber(MediaMetadata message) {
    return message.fNumber_;
  }

  static Object readExposureTime(MediaMetadata message) {
    return message.exposureTime_;
  }

  static Object readFocalLength35(MediaMetadata message) {
    return message.focalLength35_;
  }

  static Object readFocalLength(MediaMetadata message) {
    return message.focalLength_;
  }

  static Object readAperture(MediaMetadata message) {
    return message.aperture_;
  }

  static Object readIso(MediaMetadata message) {
    return message.iso_;
  }

  static Object readMake(MediaMetadata message) {
    return message.make_;
  }

  static Object readModel(MediaMetadata message) {
    return message.model_;
  }

  /**
   * Mutable counterpart of the message. Setters, clearers and parsing write into its own fields
   * and mark each touched field in bitField0_, and buildPartial copies the marked ones into a new
   * message. Building does not reset the builder, so it can be changed and built again.
   */
  public static final class Builder extends GeneratedMessage.Builder<Builder> implements MediaMetadataOrBuilder {

    /**
     * One bit per field in field-number order, from bit 0 (1) for make up to bit 12 (4096) for
     * rotationDegrees. A set bit means the field was assigned and must be copied, even when the
     * assigned value equals the default.
     */
    private int bitField0_;
    /**
     * Holds a String or a ByteString, like the message fields, and is converted lazily by the
     * getters below.
     */
    private Object make_;
    private Object model_;
    private Object flash_;
    private Object fNumber_;
    private Object exposureTime_;
    private Object focalLength35_;
    private Object focalLength_;
    private Object aperture_;
    private Object iso_;
    private double lat_;
    private double lng_;
    private long dataTime_;
    private int rotationDegrees_;

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return Internal.internal_static_MediaMetadata_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.norbenex.snap.pb.Internal.internal_static_MediaMetadata_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.norbenex.snap.pb.MediaMetadata.class, com.norbenex.snap.pb.MediaMetadata.Builder.class);
    }

    /**
     * Every string starts empty, the numeric fields start at zero by Java default, and bitField0_
     * starts at 0, so an immediate build yields an all-default message.
     */
    private Builder() {
      this.make_ = "";
      this.model_ = "";
      this.flash_ = "";
      this.fNumber_ = "";
      this.exposureTime_ = "";
      this.focalLength35_ = "";
      this.focalLength_ = "";
      this.aperture_ = "";
      this.iso_ = "";
    }

    /**
     * Same defaults as the no-arg constructor, plus the parent builder that onChanged notifies.
     */
    private Builder(AbstractMessage.BuilderParent parent) {
      super(parent);
      this.make_ = "";
      this.model_ = "";
      this.flash_ = "";
      this.fNumber_ = "";
      this.exposureTime_ = "";
      this.focalLength35_ = "";
      this.focalLength_ = "";
      this.aperture_ = "";
      this.iso_ = "";
    }

    /**
     * Resets every field and every bit, so a following build equals the default instance;
     * super.clear also drops unknown fields.
     */
    public Builder clear() {
      super.clear();
      this.bitField0_ = 0;
      this.make_ = "";
      this.model_ = "";
      this.flash_ = "";
      this.fNumber_ = "";
      this.exposureTime_ = "";
      this.focalLength35_ = "";
      this.focalLength_ = "";
      this.aperture_ = "";
      this.iso_ = "";
      this.lat_ = 0.0D;
      this.lng_ = 0.0D;
      this.dataTime_ = 0L;
      this.rotationDegrees_ = 0;
      return this;
    }

    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
      return Internal.internal_static_MediaMetadata_descriptor;
    }

    public MediaMetadata getDefaultInstanceForType() {
      return MediaMetadata.getDefaultInstance();
    }

    /**
     * isInitialized on the result is always true, so in practice this returns the same message as
     * buildPartial.
     */
    public MediaMetadata build() {
      MediaMetadata result = this.buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      } else {
        return result;
      }
    }

    /**
     * With no bits set, the copy step is skipped and the new message keeps its field defaults;
     * onBuilt then records the build with the base class.
     */
    public MediaMetadata buildPartial() {
      MediaMetadata result = new MediaMetadata(this);
      if (this.bitField0_ != 0) {
        this.buildPartial0(result);
      }

      this.onBuilt();
      return result;
    }

    /**
     * Copies each field whose bit is set, and unmarked fields keep the message's initializer
     * defaults. For example, after only setIso("100"), from_bitField0_ is 256 and only iso_ is
     * copied. A field reset with its clear method has its bit off and so stays at the default.
     */
    private void buildPartial0(MediaMetadata result) {
      int from_bitField0_ = this.bitField0_;
      if ((from_bitField0_ & 1) != 0) {
        MediaMetadata.writeMake(result, this.make_);
      }

      if ((from_bitField0_ & 2) != 0) {
        MediaMetadata.writeModel(result, this.model_);
      }

      if ((from_bitField0_ & 4) != 0) {
        MediaMetadata.writeFlash(result, this.flash_);
      }

      if ((from_bitField0_ & 8) != 0) {
        MediaMetadata.writeFNumber(result, this.fNumber_);
      }

      if ((from_bitField0_ & 16) != 0) {
        MediaMetadata.writeExposureTime(result, this.exposureTime_);
      }

      if ((from_bitField0_ & 32) != 0) {
        MediaMetadata.writeFocalLength35(result, this.focalLength35_);
      }

      if ((from_bitField0_ & 64) != 0) {
        MediaMetadata.writeFocalLength(result, this.focalLength_);
      }

      if ((from_bitField0_ & 128) != 0) {
        MediaMetadata.writeAperture(result, this.aperture_);
      }

      if ((from_bitField0_ & 256) != 0) {
        MediaMetadata.writeIso(result, this.iso_);
      }

      if ((from_bitField0_ & 512) != 0) {
        MediaMetadata.writeLat(result, this.lat_);
      }

      if ((from_bitField0_ & 1024) != 0) {
        MediaMetadata.writeLng(result, this.lng_);
      }

      if ((from_bitField0_ & 2048) != 0) {
        MediaMetadata.writeDataTime(result, this.dataTime_);
      }

      if ((from_bitField0_ & 4096) != 0) {
        MediaMetadata.writeRotationDegrees(result, this.rotationDegrees_);
      }

    }

    /**
     * A message of this type takes the field-by-field path below; any other Message type goes
     * through the base class merge.
     */
    public Builder mergeFrom(Message other) {
      if (other instanceof MediaMetadata) {
        return this.mergeFrom((MediaMetadata) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Only non-default values from other overwrite this builder, so a merge can never reset a
     * field back to empty or zero. The identity check skips the default instance, which has
     * nothing to contribute.
     */
    public Builder mergeFrom(MediaMetadata other) {
      if (other == MediaMetadata.getDefaultInstance()) {
        return this;
      } else {
        // getMake forces the String form for the emptiness test; readMake then takes whatever
        // object is stored, which is that String.
        if (!other.getMake().isEmpty()) {
          this.make_ = MediaMetadata.readMake(other);
          this.bitField0_ |= 1;
          this.onChanged();
        }

        if (!other.getModel().isEmpty()) {
          this.model_ = MediaMetadata.readModel(other);
          this.bitField0_ |= 2;
          this.onChanged();
        }

        if (!other.getFlash().isEmpty()) {
          this.flash_ = MediaMetadata.readFlash(other);
          this.bitField0_ |= 4;
          this.onChanged();
        }

        if (!other.getFNumber().isEmpty()) {
          this.fNumber_ = MediaMetadata.readFNumber(other);
          this.bitField0_ |= 8;
          this.onChanged();
        }

        if (!other.getExposureTime().isEmpty()) {
          this.exposureTime_ = MediaMetadata.readExposureTime(other);
          this.bitField0_ |= 16;
          this.onChanged();
        }

        if (!other.getFocalLength35().isEmpty()) {
          this.focalLength35_ = MediaMetadata.readFocalLength35(other);
          this.bitField0_ |= 32;
          this.onChanged();
        }

        if (!other.getFocalLength().isEmpty()) {
          this.focalLength_ = MediaMetadata.readFocalLength(other);
          this.bitField0_ |= 64;
          this.onChanged();
        }

        if (!other.getAperture().isEmpty()) {
          this.aperture_ = MediaMetadata.readAperture(other);
          this.bitField0_ |= 128;
          this.onChanged();
        }

        if (!other.getIso().isEmpty()) {
          this.iso_ = MediaMetadata.readIso(other);
          this.bitField0_ |= 256;
          this.onChanged();
        }

        // Uses the raw-bit test, so a -0.0 in other does overwrite a value here; setLat also sets
        // the bit and calls onChanged.
        if (Double.doubleToRawLongBits(other.getLat()) != 0L) {
          this.setLat(other.getLat());
        }

        if (Double.doubleToRawLongBits(other.getLng()) != 0L) {
          this.setLng(other.getLng());
        }

        if (other.getDataTime() != 0L) {
          this.setDataTime(other.getDataTime());
        }

        if (other.getRotationDegrees() != 0) {
          this.setRotationDegrees(other.getRotationDegrees());
        }

        // Unknown fields from other are added to this builder's own, and one final onChanged
        // covers the whole merge.
        this.mergeUnknownFields(other.getUnknownFields());
        this.onChanged();
        return this;
      }
    }

    /**
     * No field is required, so a builder is always complete.
     */
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Reads tag/value pairs until the input ends; a field number that repeats overwrites the
     * earlier value, so the last occurrence wins. Each tag is the field number shifted left by
     * three, ORed with the wire type: make is (1 << 3) | 2 = 10 for a length-delimited string, lat
     * is (10 << 3) | 1 = 81 for a fixed 64-bit double, and dataTime is (12 << 3) | 0 = 96 for a
     * varint.
     */
    public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      // A null registry fails here with NullPointerException before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      } else {
        try {
          boolean done = false;

          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of input or of the current length limit, which ends
              // the loop.
              case 0:
                done = true;
                break;
              case 10:
                // Invalid UTF-8 throws InvalidProtocolBufferException here; fields read before it
                // stay in the builder for the partial result.
                this.make_ = input.readStringRequireUtf8();
                this.bitField0_ |= 1;
                break;
              case 18:
                this.model_ = input.readStringRequireUtf8();
                this.bitField0_ |= 2;
                break;
              case 26:
                this.flash_ = input.readStringRequireUtf8();
                this.bitField0_ |= 4;
                break;
              case 34:
                this.fNumber_ = input.readStringRequireUtf8();
                this.bitField0_ |= 8;
                break;
              case 42:
                this.exposureTime_ = input.readStringRequireUtf8();
                this.bitField0_ |= 16;
                break;
              case 50:
                this.focalLength35_ = input.readStringRequireUtf8();
                this.bitField0_ |= 32;
                break;
              case 58:
                this.focalLength_ = input.readStringRequireUtf8();
                this.bitField0_ |= 64;
                break;
              case 66:
                this.aperture_ = input.readStringRequireUtf8();
                this.bitField0_ |= 128;
                break;
              case 74:
                this.iso_ = input.readStringRequireUtf8();
                this.bitField0_ |= 256;
                break;
              // Fixed 8-byte little-endian double, matching the wire type 1 in tag 81.
              case 81:
                this.lat_ = input.readDouble();
                this.bitField0_ |= 512;
                break;
              case 89:
                this.lng_ = input.readDouble();
                this.bitField0_ |= 1024;
                break;
              case 96:
                this.dataTime_ = input.readInt64();
                this.bitField0_ |= 2048;
                break;
              // rotationDegrees is (13 << 3) | 0 = 104, a varint.
              case 104:
                this.rotationDegrees_ = input.readInt32();
                this.bitField0_ |= 4096;
                break;
              // Unrecognized tags, and known fields sent with a different wire type, are kept as
              // unknown fields. For example, field 1 sent as a varint arrives as tag 8, not 10,
              // and lands here. A false return means an end-group tag, which also stops the loop.
              default:
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
            }
          }
        } catch (InvalidProtocolBufferException exception) {
          // If the parse error came from the stream itself, the underlying IOException is
          // rethrown; otherwise the parse error is.
          throw exception.unwrapIOException();
        } finally {
          // Runs on success and on failure alike, since fields may have changed before an error.
          this.onChanged();
        }

        return this;
      }
    }

    /**
     * Same lazy conversion as the message's getMake, applied to the builder's own field.
     */
    public String getMake() {
      Object ref = this.make_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.make_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getMakeBytes() {
      Object ref = this.make_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.make_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * value.getClass() throws NullPointerException for null before anything changes. An empty
     * string still sets the bit, but writeTo later skips it as a default.
     */
    public Builder setMake(String value) {
      value.getClass();
      this.make_ = value;
      this.bitField0_ |= 1;
      this.onChanged();
      return this;
    }

    /**
     * Puts back the default's empty value and clears bit 0 (-2 has every bit but 1 set), so
     * buildPartial0 leaves make at its default.
     */
    public Builder clearMake() {
      this.make_ = MediaMetadata.getDefaultInstance().getMake();
      this.bitField0_ &= -2;
      this.onChanged();
      return this;
    }

    /**
     * Bytes that are not valid UTF-8 are rejected with an exception, so getMake can always decode
     * the stored value.
     */
    public Builder setMakeBytes(ByteString value) {
      value.getClass();
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.make_ = value;
      this.bitField0_ |= 1;
      this.onChanged();
      return this;
    }

    public String getModel() {
      Object ref = this.model_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.model_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getModelBytes() {
      Object ref = this.model_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.model_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public Builder setModel(String value) {
      value.getClass();
      this.model_ = value;
      this.bitField0_ |= 2;
      this.onChanged();
      return this;
    }

    public Builder clearModel() {
      this.model_ = MediaMetadata.getDefaultInstance().getModel();
      // -3 is every bit except 2, so only the model bit is cleared.
      this.bitField0_ &= -3;
      this.onChanged();
      return this;
    }

    public Builder setModelBytes(ByteString value) {
      value.getClass();
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.model_ = value;
      this.bitField0_ |= 2;
      this.onChanged();
      return this;
    }

    public String getFlash() {
      Object ref = this.flash_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.flash_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getFlashBytes() {
      Object ref = this.flash_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.flash_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public Builder setFlash(String value) {
      value.getClass();
      this.flash_ = value;
      this.bitField0_ |= 4;
      this.onChanged();
      return this;
    }

    public Builder clearFlash() {
      this.flash_ = MediaMetadata.getDefaultInstance().getFlash();
      this.bitField0_ &= -5;
      this.onChanged();
      return this;
    }

    /**
     * Same null and UTF-8 checks as setMakeBytes, for bit 4.
     */
    public Builder setFlashBytes(ByteString value) {
      value.getClass();
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.flash_ = value;
      this.bitField0_ |= 4;
      this.onChanged();
      return this;
    }

    public String getFNumber() {
      Object ref = this.fNumber_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.fNumber_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getFNumberBytes() {
      Object ref = this.fNumber_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.fNumber_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public Builder setFNumber(String value) {
      value.getClass();
      this.fNumber_ = value;
      this.bitField0_ |= 8;
      this.onChanged();
      return this;
    }

    public Builder clearFNumber() {
      this.fNumber_ = MediaMetadata.getDefaultInstance().getFNumber();
      // -9 clears only bit 8, the fNumber bit.
      this.bitField0_ &= -9;
      this.onChanged();
      return this;
    }

    public Builder setFNumberBytes(ByteString value) {
      value.getClass();
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.fNumber_ = value;
      this.bitField0_ |= 8;
      this.onChanged();
      return this;
    }

    public String getExposureTime() {
      Object ref = this.exposureTime_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.exposureTime_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getExposureTimeBytes() {
      Object ref = this.exposureTime_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.exposureTime_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public Builder setExposureTime(String value) {
      value.getClass();
      this.exposureTime_ = value;
      this.bitField0_ |= 16;
      this.onChanged();
      return this;
    }

    public Builder clearExposureTime() {
      this.exposureTime_ = MediaMetadata.getDefaultInstance().getExposureTime();
      // -17 clears only bit 16, the exposureTime bit.
      this.bitField0_ &= -17;
      this.onChanged();
      return this;
    }

    public Builder setExposureTimeBytes(ByteString value) {
      value.getClass();
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.exposureTime_ = value;
      this.bitField0_ |= 16;
      this.onChanged();
      return this;
    }

    public String getFocalLength35() {
      Object ref = this.focalLength35_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.focalLength35_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getFocalLength35Bytes() {
      Object ref = this.focalLength35_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.focalLength35_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public Builder setFocalLength35(String value) {
      value.getClass();
      this.focalLength35_ = value;
      this.bitField0_ |= 32;
      this.onChanged();
      return this;
    }

    public Builder clearFocalLength35() {
      this.focalLength35_ = MediaMetadata.getDefaultInstance().getFocalLength35();
      // -33 clears only bit 32, the focalLength35 bit.
      this.bitField0_ &= -33;
      this.onChanged();
      return this;
    }

    public Builder setFocalLength35Bytes(ByteString value) {
      value.getClass();
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.focalLength35_ = value;
      this.bitField0_ |= 32;
      this.onChanged();
      return this;
    }

    public String getFocalLength() {
      Object ref = this.focalLength_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.focalLength_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getFocalLengthBytes() {
      Object ref = this.focalLength_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.focalLength_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public Builder setFocalLength(String value) {
      value.getClass();
      this.focalLength_ = value;
      this.bitField0_ |= 64;
      this.onChanged();
      return this;
    }

    public Builder clearFocalLength() {
      this.focalLength_ = MediaMetadata.getDefaultInstance().getFocalLength();
      // -65 clears only bit 64, the focalLength bit.
      this.bitField0_ &= -65;
      this.onChanged();
      return this;
    }

    public Builder setFocalLengthBytes(ByteString value) {
      value.getClass();
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.focalLength_ = value;
      this.bitField0_ |= 64;
      this.onChanged();
      return this;
    }

    public String getAperture() {
      Object ref = this.aperture_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.aperture_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getApertureBytes() {
      Object ref = this.aperture_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.aperture_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public Builder setAperture(String value) {
      value.getClass();
      this.aperture_ = value;
      this.bitField0_ |= 128;
      this.onChanged();
      return this;
    }

    public Builder clearAperture() {
      this.aperture_ = MediaMetadata.getDefaultInstance().getAperture();
      // -129 clears only bit 128, the aperture bit.
      this.bitField0_ &= -129;
      this.onChanged();
      return this;
    }

    public Builder setApertureBytes(ByteString value) {
      value.getClass();
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.aperture_ = value;
      this.bitField0_ |= 128;
      this.onChanged();
      return this;
    }

    public String getIso() {
      Object ref = this.iso_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.iso_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    public ByteString getIsoBytes() {
      Object ref = this.iso_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.iso_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public Builder setIso(String value) {
      value.getClass();
      this.iso_ = value;
      this.bitField0_ |= 256;
      this.onChanged();
      return this;
    }

    public Builder clearIso() {
      this.iso_ = MediaMetadata.getDefaultInstance().getIso();
      // -257 clears only bit 256, the iso bit.
      this.bitField0_ &= -257;
      this.onChanged();
      return this;
    }

    public Builder setIsoBytes(ByteString value) {
      value.getClass();
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.iso_ = value;
      this.bitField0_ |= 256;
      this.onChanged();
      return this;
    }

    public double getLat() {
      return this.lat_;
    }

    /**
     * Any double is accepted, including NaN and -0.0, and the bit is set even for 0.0; writeTo
     * still omits a plain 0.0.
     */
    public Builder setLat(double value) {
      this.lat_ = value;
      this.bitField0_ |= 512;
      this.onChanged();
      return this;
    }

    /**
     * -513 is every bit but 512, which clears the lat bit; the value goes back to 0.0, not -0.0.
     */
    public Builder clearLat() {
      this.bitField0_ &= -513;
      this.lat_ = 0.0D;
      this.onChanged();
      return this;
    }

    public double getLng() {
      return this.lng_;
    }

    public Builder setLng(double value) {
      this.lng_ = value;
      this.bitField0_ |= 1024;
      this.onChanged();
      return this;
    }

    public Builder clearLng() {
      // -1025 clears only the lng bit, and the value returns to 0.0.
      this.bitField0_ &= -1025;
      this.lng_ = 0.0D;
      this.onChanged();
      return this;
    }

    public long getDataTime() {
      return this.dataTime_;
    }

    /**
     * Any long is stored as given; writeTo encodes negatives in the full 10 varint bytes.
     */
    public Builder setDataTime(long value) {
      this.dataTime_ = value;
      this.bitField0_ |= 2048;
      this.onChanged();
      return this;
    }

    public Builder clearDataTime() {
      // -2049 clears only bit 2048, the dataTime bit.
      this.bitField0_ &= -2049;
      this.dataTime_ = 0L;
      this.onChanged();
      return this;
    }

    public int getRotationDegrees() {
      return this.rotationDegrees_;
    }

    /**
     * Any int is stored, and nothing limits it to a range of angles.
     */
    public Builder setRotationDegrees(int value) {
      this.rotationDegrees_ = value;
      this.bitField0_ |= 4096;
      this.onChanged();
      return this;
    }

    public Builder clearRotationDegrees() {
      // -4097 clears only bit 4096, the highest bit in use, so clear leaves no field marked once
      // all clearers have run.
      this.bitField0_ &= -4097;
      this.rotationDegrees_ = 0;
      this.onChanged();
      return this;
    }
  }
}
