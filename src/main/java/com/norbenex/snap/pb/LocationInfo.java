/*
 * Holds one location reading as a protocol buffer message. It carries five doubles, a mock flag, a
 * time, a coordinate-type string, a provider enum number, an optional address message and a
 * repeated list of POI messages. The immutable LocationInfo is filled only by its nested Builder,
 * which records each set field in a bit mask and copies the marked fields across in buildPartial;
 * the static PARSER runs Builder.mergeFrom over the wire bytes. writeTo and getSerializedSize walk
 * the same fields in the same order with the same skip-if-default tests, so the cached size
 * matches the bytes written.
 */
package com.norbenex.snap.pb;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fields are assigned only by the private constructors and by Builder.buildPartial, so a built
 * instance does not change; that is why its size, hash and initialized flag can be cached in memo
 * fields.
 */
public final class LocationInfo extends GeneratedMessage implements LocationInfoOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Presence bits for the message itself. Only bit 1 is used, meaning an address was set by the
    * builder; scalars need no bit because a zero value counts as absent.
    */
   private int bitField0_;
   public static final int LATITUDE_FIELD_NUMBER = 1;
   private double latitude_ = 0.0D;
   public static final int LONGITUDE_FIELD_NUMBER = 2;
   private double longitude_ = 0.0D;
   public static final int ALTITUDE_FIELD_NUMBER = 3;
   private double altitude_ = 0.0D;
   public static final int ACCURACY_FIELD_NUMBER = 4;
   private double accuracy_ = 0.0D;
   public static final int SPEED_FIELD_NUMBER = 5;
   private double speed_ = 0.0D;
   public static final int ISMOCK_FIELD_NUMBER = 6;
   private boolean isMock_ = false;
   public static final int TIME_FIELD_NUMBER = 7;
   private long time_ = 0L;
   public static final int COORTYPE_FIELD_NUMBER = 8;
   /**
    * Holds either a String or a UTF-8 ByteString for the same text. It is volatile so the lazy
    * swap done by getCoorType and getCoorTypeBytes is visible to other threads.
    */
   private volatile Object coorType_ = "";
   public static final int PROVIDER_FIELD_NUMBER = 9;
   /**
    * Raw enum number, kept as an int so numbers LocationProvider does not define survive a parse
    * and reserialize; getProvider maps such numbers to UNRECOGNIZED.
    */
   private int provider_ = 0;
   public static final int ADDRESS_FIELD_NUMBER = 10;
   /**
    * Null when the address was never set; getAddress then returns AddressInfo's default instance,
    * and hasAddress reads bitField0_ rather than this reference.
    */
   private AddressInfo address_;
   public static final int POILIST_FIELD_NUMBER = 11;
   private List<PoiInfo> poiList_;
   /**
    * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
    */
   private byte memoizedIsInitialized;
   private static final LocationInfo DEFAULT_INSTANCE;
   private static final Parser<LocationInfo> PARSER;

   /**
    * Used by Builder.buildPartial. Fields keep their initializer defaults until
    * buildPartialRepeatedFields and buildPartial0 copy the builder's values in.
    */
   private LocationInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Used only for DEFAULT_INSTANCE: every field stays at its zero default and the POI list is the
    * shared empty list.
    */
   private LocationInfo() {
      this.memoizedIsInitialized = -1;
      this.coorType_ = "";
      this.provider_ = 0;
      this.poiList_ = Collections.emptyList();
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return Internal.internal_static_LocationInfo_descriptor;
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return Internal.internal_static_LocationInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(LocationInfo.class, Builder.class);
   }

   public double getLatitude() {
      return this.latitude_;
   }

   public double getLongitude() {
      return this.longitude_;
   }

   public double getAltitude() {
      return this.altitude_;
   }

   public double getAccuracy() {
      return this.accuracy_;
   }

   public double getSpeed() {
      return this.speed_;
   }

   public boolean getIsMock() {
      return this.isMock_;
   }

   public long getTime() {
      return this.time_;
   }

   /**
    * Decodes the ByteString form once and stores the String back into coorType_, so later calls
    * skip the decoding.
    */
   public String getCoorType() {
      Object ref = this.coorType_;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.coorType_ = s;
         return s;
      }
   }

   /**
    * Reverse of getCoorType: encodes the String once and caches the ByteString. The field may
    * change form between calls, but both forms hold the same text.
    */
   public ByteString getCoorTypeBytes() {
      Object ref = this.coorType_;
      if(ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.coorType_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public int getProviderValue() {
      return this.provider_;
   }

   /**
    * forNumber returns null for numbers it does not know, and such values read as UNRECOGNIZED;
    * getProviderValue still returns the raw number.
    */
   public LocationProvider getProvider() {
      LocationProvider result = LocationProvider.forNumber(this.provider_);
      return result == null?LocationProvider.UNRECOGNIZED:result;
   }

   /**
    * Presence comes from the bit, not from address_ being non-null.
    */
   public boolean hasAddress() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * Never returns null: an unset address reads as the empty default message.
    */
   public AddressInfo getAddress() {
      return this.address_ == null?AddressInfo.getDefaultInstance():this.address_;
   }

   public AddressInfoOrBuilder getAddressOrBuilder() {
      return this.address_ == null?AddressInfo.getDefaultInstance():this.address_;
   }

   /**
    * Returns the stored list without copying; buildPartialRepeatedFields wraps any list the
    * builder owned as unmodifiable before handing it over.
    */
   public List<PoiInfo> getPoiListList() {
      return this.poiList_;
   }

   public List<? extends PoiInfoOrBuilder> getPoiListOrBuilderList() {
      return this.poiList_;
   }

   public int getPoiListCount() {
      return this.poiList_.size();
   }

   /**
    * An index outside 0 to count-1 throws IndexOutOfBoundsException from the list.
    */
   public PoiInfo getPoiList(int index) {
      return this.poiList_.get(index);
   }

   public PoiInfoOrBuilder getPoiListOrBuilder(int index) {
      return this.poiList_.get(index);
   }

   /**
    * No field is required and no nested message is checked, so the first call stores 1 and returns
    * true.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized == 1) {
         return true;
      } else if(isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      // A double is written only when its raw bits are nonzero. So 0.0 is omitted, while -0.0
      // (sign bit set) and NaN are written.
      if(Double.doubleToRawLongBits(this.latitude_) != 0L) {
         output.writeDouble(1, this.latitude_);
      }

      if(Double.doubleToRawLongBits(this.longitude_) != 0L) {
         output.writeDouble(2, this.longitude_);
      }

      if(Double.doubleToRawLongBits(this.altitude_) != 0L) {
         output.writeDouble(3, this.altitude_);
      }

      if(Double.doubleToRawLongBits(this.accuracy_) != 0L) {
         output.writeDouble(4, this.accuracy_);
      }

      if(Double.doubleToRawLongBits(this.speed_) != 0L) {
         output.writeDouble(5, this.speed_);
      }

      if(this.isMock_) {
         output.writeBool(6, this.isMock_);
      }

      if(this.time_ != 0L) {
         output.writeInt64(7, this.time_);
      }

      // isStringEmpty accepts either form of coorType_, so writing never forces a conversion.
      if(!GeneratedMessage.isStringEmpty(this.coorType_)) {
         GeneratedMessage.writeString(output, 8, this.coorType_);
      }

      // The provider is omitted when it equals LocationProvider.GPS's number, so that value is
      // treated as the default and not sent.
      if(this.provider_ != LocationProvider.GPS.getNumber()) {
         output.writeEnum(9, this.provider_);
      }

      // The address is written whenever its bit is set, even if it equals the default, so an
      // explicitly set empty address round-trips as present.
      if((this.bitField0_ & 1) != 0) {
         output.writeMessage(10, this.getAddress());
      }

      // Each POI is written as its own field-11 record in list order, and a parser appends them
      // back in that same order.
      for(int i = 0; i < this.poiList_.size(); ++i) {
         output.writeMessage(11, this.poiList_.get(i));
      }

      // Fields that mergeFrom had no case for were kept as unknown fields and are re-emitted last,
      // so their data is not lost on a round trip.
      this.getUnknownFields().writeTo(output);
   }

   public int getSerializedSize() {
      // The code treats -1 as not yet computed. Caching holds because the fields never change
      // after build.
      int size = this.memoizedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         // Each test mirrors writeTo exactly; changing one without the other makes the size
         // disagree with the bytes written. Example: a latitude of 1.5 adds 9 bytes, one tag byte
         // plus eight fixed bytes.
         if(Double.doubleToRawLongBits(this.latitude_) != 0L) {
            size += CodedOutputStream.computeDoubleSize(1, this.latitude_);
         }

         if(Double.doubleToRawLongBits(this.longitude_) != 0L) {
            size += CodedOutputStream.computeDoubleSize(2, this.longitude_);
         }

         if(Double.doubleToRawLongBits(this.altitude_) != 0L) {
            size += CodedOutputStream.computeDoubleSize(3, this.altitude_);
         }

         if(Double.doubleToRawLongBits(this.accuracy_) != 0L) {
            size += CodedOutputStream.computeDoubleSize(4, this.accuracy_);
         }

         if(Double.doubleToRawLongBits(this.speed_) != 0L) {
            size += CodedOutputStream.computeDoubleSize(5, this.speed_);
         }

         if(this.isMock_) {
            size += CodedOutputStream.computeBoolSize(6, this.isMock_);
         }

         // int64 is encoded as a varint, so a negative time costs ten bytes while a time of 1000
         // costs one tag byte plus two value bytes.
         if(this.time_ != 0L) {
            size += CodedOutputStream.computeInt64Size(7, this.time_);
         }

         if(!GeneratedMessage.isStringEmpty(this.coorType_)) {
            size += GeneratedMessage.computeStringSize(8, this.coorType_);
         }

         if(this.provider_ != LocationProvider.GPS.getNumber()) {
            size += CodedOutputStream.computeEnumSize(9, this.provider_);
         }

         if((this.bitField0_ & 1) != 0) {
            size += CodedOutputStream.computeMessageSize(10, this.getAddress());
         }

         // Each POI adds its tag, a length prefix and the POI's own serialized size.
         for(int i = 0; i < this.poiList_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(11, this.poiList_.get(i));
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares field by field in declaration order, then the unknown fields. A non-LocationInfo
    * argument goes to the superclass comparison rather than returning false directly.
    */
   public boolean equals(Object obj) {
      if(obj == this) {
         return true;
      } else if(!(obj instanceof LocationInfo)) {
         return super.equals(obj);
      } else {
         LocationInfo other = (LocationInfo)obj;
         // doubleToLongBits folds every NaN to one bit pattern, so two NaN latitudes compare
         // equal, while 0.0 and -0.0 compare unequal.
         if(Double.doubleToLongBits(this.getLatitude()) != Double.doubleToLongBits(other.getLatitude())) {
            return false;
         } else if(Double.doubleToLongBits(this.getLongitude()) != Double.doubleToLongBits(other.getLongitude())) {
            return false;
         } else if(Double.doubleToLongBits(this.getAltitude()) != Double.doubleToLongBits(other.getAltitude())) {
            return false;
         } else if(Double.doubleToLongBits(this.getAccuracy()) != Double.doubleToLongBits(other.getAccuracy())) {
            return false;
         } else if(Double.doubleToLongBits(this.getSpeed()) != Double.doubleToLongBits(other.getSpeed())) {
            return false;
         } else if(this.getIsMock() != other.getIsMock()) {
            return false;
         } else if(this.getTime() != other.getTime()) {
            return false;
         } else if(!this.getCoorType().equals(other.getCoorType())) {
            return false;
         } else if(this.provider_ != other.provider_) {
            return false;
         } else if(this.hasAddress() != other.hasAddress()) {
            return false;
         } else if(this.hasAddress() && !this.getAddress().equals(other.getAddress())) {
            return false;
         } else if(!this.getPoiListList().equals(other.getPoiListList())) {
            return false;
         } else {
            return this.getUnknownFields().equals(other.getUnknownFields());
         }
      }
   }

   /**
    * memoizedHashCode of 0 means not computed, so a hash that happens to be 0 is recomputed on
    * every call.
    */
   public int hashCode() {
      if(this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         // Each field mixes in its number (37*hash+n) and then its value (53*hash+v), so equal
         // values in different fields hash differently. The descriptor seeds the hash with the
         // message type.
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + com.google.protobuf.Internal.hashLong(Double.doubleToLongBits(this.getLatitude()));
         hash = 37 * hash + 2;
         hash = 53 * hash + com.google.protobuf.Internal.hashLong(Double.doubleToLongBits(this.getLongitude()));
         hash = 37 * hash + 3;
         hash = 53 * hash + com.google.protobuf.Internal.hashLong(Double.doubleToLongBits(this.getAltitude()));
         hash = 37 * hash + 4;
         hash = 53 * hash + com.google.protobuf.Internal.hashLong(Double.doubleToLongBits(this.getAccuracy()));
         hash = 37 * hash + 5;
         hash = 53 * hash + com.google.protobuf.Internal.hashLong(Double.doubleToLongBits(this.getSpeed()));
         hash = 37 * hash + 6;
         hash = 53 * hash + com.google.protobuf.Internal.hashBoolean(this.getIsMock());
         hash = 37 * hash + 7;
         hash = 53 * hash + com.google.protobuf.Internal.hashLong(this.getTime());
         hash = 37 * hash + 8;
         hash = 53 * hash + this.getCoorType().hashCode();
         hash = 37 * hash + 9;
         hash = 53 * hash + this.provider_;
         // The address and the POI list contribute only when present or non-empty. This keeps the
         // hash consistent with equals, where an empty list equals another empty list.
         if(this.hasAddress()) {
            hash = 37 * hash + 10;
            hash = 53 * hash + this.getAddress().hashCode();
         }

         if(this.getPoiListCount() > 0) {
            hash = 37 * hash + 11;
            hash = 53 * hash + this.getPoiListList().hashCode();
         }

         hash = 29 * hash + this.getUnknownFields().hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   static {
      // Checks that the protobuf runtime on the classpath can run this class and throws if it
      // cannot. This happens before the default instance and the parser are created.
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 1, "", LocationInfo.class.getName());
      DEFAULT_INSTANCE = new LocationInfo();
      PARSER = new AbstractParser<LocationInfo>() {
         // Parses into a fresh builder. On any failure, the exception carries whatever was read so
         // far via setUnfinishedMessage, so callers can inspect the partial message.
         public LocationInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = LocationInfo.newBuilder();

            try {
               builder.mergeFrom(input, extensionRegistry);
               return builder.buildPartial();
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
               // Converted to InvalidProtocolBufferException so that the parse methods throw a
               // single checked type.
               throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
               // Plain I/O errors are wrapped the same way and carry the partial message as well.
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
            }
         }
      };
   }

   public static LocationInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<LocationInfo> parser() {
      return PARSER;
   }

   public Parser<LocationInfo> getParserForType() {
      return PARSER;
   }

   public LocationInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   public static Builder newBuilder() {
      // Starts from the default instance, for which toBuilder returns a blank Builder.
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Copies only the prototype's non-default fields, following the rules of
    * mergeFrom(LocationInfo).
    */
   public static Builder newBuilder(LocationInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public Builder toBuilder() {
      // The default instance skips mergeFrom because it has nothing to copy.
      return this == DEFAULT_INSTANCE?new Builder():(new Builder()).mergeFrom(this);
   }

   /**
    * Builder tied to a parent, so that edits made through it notify the parent via onChanged.
    */
   protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
   }

   public static LocationInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static LocationInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static LocationInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static LocationInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static LocationInfo parseFrom(InputStream input) throws IOException {
      // The InputStream and CodedInputStream variants go through parseWithIOException, so errors
      // from the underlying stream surface as IOException.
      return GeneratedMessage.parseWithIOException(PARSER, input);
   }

   public static LocationInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public static LocationInfo parseDelimitedFrom(InputStream input) throws IOException {
      // Reads a varint length prefix and then parses exactly that many bytes, so several messages
      // can share one stream. Returns null if the stream is already at its end.
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
   }

   public static LocationInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static LocationInfo parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input);
   }

   public static LocationInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public static LocationInfo parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(buffer);
   }

   public static LocationInfo parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(buffer, extensionRegistry);
   }

   /**
    * Mutable counterpart of LocationInfo. Each setter marks a bit in bitField0_ and calls
    * onChanged, so a parent builder knows to rebuild.
    */
   public static final class Builder extends GeneratedMessage.Builder<Builder> implements LocationInfoOrBuilder {
      /**
       * Builder bits: 1 latitude, 2 longitude, 4 altitude, 8 accuracy, 16 speed, 32 isMock, 64
       * time, 128 coorType, 256 provider, 512 address. Bit 1024 means poiList_ is a private
       * mutable copy; it records ownership, not a field value.
       */
      private int bitField0_;
      private double latitude_;
      private double longitude_;
      private double altitude_;
      private double accuracy_;
      private double speed_;
      private boolean isMock_;
      private long time_;
      private Object coorType_;
      private int provider_;
      private AddressInfo address_;
      /**
       * Once created, addressBuilder_ replaces address_ as the holder of the address (address_ is
       * set to null), and every accessor checks the builder first.
       */
      private SingleFieldBuilder<AddressInfo, AddressInfo.Builder, AddressInfoOrBuilder> addressBuilder_;
      private List<PoiInfo> poiList_;
      /**
       * Same switch for POIs: while poiListBuilder_ is non-null, poiList_ is null and the field
       * builder owns the list.
       */
      private RepeatedFieldBuilder<PoiInfo, PoiInfo.Builder, PoiInfoOrBuilder> poiListBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
         return Internal.internal_static_LocationInfo_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return Internal.internal_static_LocationInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(LocationInfo.class, Builder.class);
      }

      private Builder() {
         this.coorType_ = "";
         this.provider_ = 0;
         this.poiList_ = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      private Builder(AbstractMessage.BuilderParent parent) {
         super(parent);
         this.coorType_ = "";
         this.provider_ = 0;
         this.poiList_ = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      /**
       * When GeneratedMessage.alwaysUseFieldBuilders is set, both nested field builders are
       * created up front, so the builder-backed branches are taken from the start.
       */
      private void maybeForceBuilderInitialization() {
         if(GeneratedMessage.alwaysUseFieldBuilders) {
            this.getAddressFieldBuilder();
            this.getPoiListFieldBuilder();
         }

      }

      /**
       * Resets every field to its default and clears all presence bits. The address builder is
       * disposed and dropped, while the POI builder is kept and only emptied.
       */
      public Builder clear() {
         super.clear();
         this.bitField0_ = 0;
         this.latitude_ = 0.0D;
         this.longitude_ = 0.0D;
         this.altitude_ = 0.0D;
         this.accuracy_ = 0.0D;
         this.speed_ = 0.0D;
         this.isMock_ = false;
         this.time_ = 0L;
         this.coorType_ = "";
         this.provider_ = 0;
         this.address_ = null;
         if(this.addressBuilder_ != null) {
            this.addressBuilder_.dispose();
            this.addressBuilder_ = null;
         }

         if(this.poiListBuilder_ == null) {
            this.poiList_ = Collections.emptyList();
            // -1025 is ~1024. It drops the ownership bit, because the shared empty list must not
            // be changed in place.
            this.bitField0_ &= -1025;
         } else {
            this.poiList_ = null;
            this.poiListBuilder_.clear();
         }

         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return Internal.internal_static_LocationInfo_descriptor;
      }

      public LocationInfo getDefaultInstanceForType() {
         return LocationInfo.getDefaultInstance();
      }

      /**
       * isInitialized on the result returns true here, so build differs from buildPartial only by
       * that check.
       */
      public LocationInfo build() {
         LocationInfo result = this.buildPartial();
         if(!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Fills the repeated field first, then the singular fields only if any bit is set; with no
       * bits set the result keeps its defaults. onBuilt then marks the builder clean for its
       * parent.
       */
      public LocationInfo buildPartial() {
         LocationInfo result = new LocationInfo(this);
         this.buildPartialRepeatedFields(result);
         if(this.bitField0_ != 0) {
            this.buildPartial0(result);
         }

         this.onBuilt();
         return result;
      }

      private void buildPartialRepeatedFields(LocationInfo result) {
         if(this.poiListBuilder_ == null) {
            // Freezes the list the builder owns and drops bit 1024. The message and the builder
            // now share the list, and any later builder edit goes through ensurePoiListIsMutable,
            // which copies it first.
            if((this.bitField0_ & 1024) != 0) {
               this.poiList_ = Collections.unmodifiableList(this.poiList_);
               this.bitField0_ &= -1025;
            }

            result.poiList_ = this.poiList_;
         } else {
            result.poiList_ = this.poiListBuilder_.build();
         }

      }

      /**
       * Copies only the fields whose builder bit is set; the others keep the message defaults.
       * Example: bitField0_ = 1|512 copies latitude and address and sets the message's address
       * bit.
       */
      private void buildPartial0(LocationInfo result) {
         int from_bitField0_ = this.bitField0_;
         int to_bitField0_ = 0;
         if((from_bitField0_ & 1) != 0) {
            result.latitude_ = this.latitude_;
         }

         if((from_bitField0_ & 2) != 0) {
            result.longitude_ = this.longitude_;
         }

         if((from_bitField0_ & 4) != 0) {
            result.altitude_ = this.altitude_;
         }

         if((from_bitField0_ & 8) != 0) {
            result.accuracy_ = this.accuracy_;
         }

         if((from_bitField0_ & 16) != 0) {
            result.speed_ = this.speed_;
         }

         if((from_bitField0_ & 32) != 0) {
            result.isMock_ = this.isMock_;
         }

         if((from_bitField0_ & 64) != 0) {
            result.time_ = this.time_;
         }

         if((from_bitField0_ & 128) != 0) {
            result.coorType_ = this.coorType_;
         }

         if((from_bitField0_ & 256) != 0) {
            result.provider_ = this.provider_;
         }

         // The builder's address bit (512) maps to the message's presence bit 1.
         if((from_bitField0_ & 512) != 0) {
            result.address_ = this.addressBuilder_ == null?this.address_:this.addressBuilder_.build();
            to_bitField0_ = 0 | 1;
         }

         // ORs into the message's bits rather than overwriting them.
         result.bitField0_ = result.bitField0_ | to_bitField0_;
      }

      /**
       * A LocationInfo takes the field-by-field path below; any other Message goes through the
       * superclass merge, which uses reflection.
       */
      public Builder mergeFrom(Message other) {
         if(other instanceof LocationInfo) {
            return this.mergeFrom((LocationInfo)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Scalars and the string overwrite only when the other message's value is non-default, the
       * address is merged recursively, and POIs are appended. Merging the default instance returns
       * at once.
       */
      public Builder mergeFrom(LocationInfo other) {
         if(other == LocationInfo.getDefaultInstance()) {
            return this;
         } else {
            // As in writeTo, the raw bits are compared, so -0.0 and NaN in other are copied over.
            if(Double.doubleToRawLongBits(other.getLatitude()) != 0L) {
               this.setLatitude(other.getLatitude());
            }

            if(Double.doubleToRawLongBits(other.getLongitude()) != 0L) {
               this.setLongitude(other.getLongitude());
            }

            if(Double.doubleToRawLongBits(other.getAltitude()) != 0L) {
               this.setAltitude(other.getAltitude());
            }

            if(Double.doubleToRawLongBits(other.getAccuracy()) != 0L) {
               this.setAccuracy(other.getAccuracy());
            }

            if(Double.doubleToRawLongBits(other.getSpeed()) != 0L) {
               this.setSpeed(other.getSpeed());
            }

            if(other.getIsMock()) {
               this.setIsMock(other.getIsMock());
            }

            if(other.getTime() != 0L) {
               this.setTime(other.getTime());
            }

            // Copies the stored reference without converting its form, and sets bit 128 directly.
            if(!other.getCoorType().isEmpty()) {
               this.coorType_ = other.coorType_;
               this.bitField0_ |= 128;
               this.onChanged();
            }

            // The other message's raw number is copied, so an unrecognized provider number is
            // preserved.
            if(other.provider_ != 0) {
               this.setProviderValue(other.getProviderValue());
            }

            if(other.hasAddress()) {
               this.mergeAddress(other.getAddress());
            }

            if(this.poiListBuilder_ == null) {
               if(!other.poiList_.isEmpty()) {
                  // When this list is empty, the other message's list is shared rather than
                  // copied. The ownership bit is cleared, so a later edit copies the list first.
                  if(this.poiList_.isEmpty()) {
                     this.poiList_ = other.poiList_;
                     this.bitField0_ &= -1025;
                  } else {
                     this.ensurePoiListIsMutable();
                     this.poiList_.addAll(other.poiList_);
                  }

                  this.onChanged();
               }
            } else if(!other.poiList_.isEmpty()) {
               // Depending on the nested builder's isEmpty() check, it is either discarded in favour of
               // sharing other's list or appended to.
               if(this.poiListBuilder_.isEmpty()) {
                  this.poiListBuilder_.dispose();
                  this.poiListBuilder_ = null;
                  this.poiList_ = other.poiList_;
                  this.bitField0_ &= -1025;
                  // Recreates the field builder only when alwaysUseFieldBuilders is set; otherwise
                  // the plain list path takes over.
                  this.poiListBuilder_ = GeneratedMessage.alwaysUseFieldBuilders?this.getPoiListFieldBuilder():null;
               } else {
                  this.poiListBuilder_.addAllMessages(other.poiList_);
               }
            }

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
       * Reads tags until the end of input (tag 0) or until parseUnknownField reports an end-group
       * tag. Each tag is (field number << 3) | wire type: 9 is field 1 as 64-bit, 48 is field 6 as
       * varint, 66 is field 8 length-delimited. Repeated scalar tags overwrite, repeated address
       * tags merge, and repeated POI tags append.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         // A null registry is rejected before any bytes are read.
         if(extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            try {
               boolean done = false;

               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 9:
                     this.latitude_ = input.readDouble();
                     this.bitField0_ |= 1;
                     break;
                  case 17:
                     this.longitude_ = input.readDouble();
                     this.bitField0_ |= 2;
                     break;
                  case 25:
                     this.altitude_ = input.readDouble();
                     this.bitField0_ |= 4;
                     break;
                  case 33:
                     this.accuracy_ = input.readDouble();
                     this.bitField0_ |= 8;
                     break;
                  case 41:
                     this.speed_ = input.readDouble();
                     this.bitField0_ |= 16;
                     break;
                  case 48:
                     this.isMock_ = input.readBool();
                     this.bitField0_ |= 32;
                     break;
                  case 56:
                     this.time_ = input.readInt64();
                     this.bitField0_ |= 64;
                     break;
                  case 66:
                     // Invalid UTF-8 throws InvalidProtocolBufferException instead of being
                     // stored.
                     this.coorType_ = input.readStringRequireUtf8();
                     this.bitField0_ |= 128;
                     break;
                  case 72:
                     // readEnum keeps any number, including ones LocationProvider does not define.
                     this.provider_ = input.readEnum();
                     this.bitField0_ |= 256;
                     break;
                  case 82:
                     // Parses straight into the nested address builder, creating it if needed, so
                     // a second address record merges into the first.
                     input.readMessage(this.getAddressFieldBuilder().getBuilder(), extensionRegistry);
                     this.bitField0_ |= 512;
                     break;
                  case 90:
                     // Each POI is parsed as a complete message, then appended on whichever path
                     // currently owns the list.
                     PoiInfo m = input.readMessage(PoiInfo.parser(), extensionRegistry);
                     if(this.poiListBuilder_ == null) {
                        this.ensurePoiListIsMutable();
                        this.poiList_.add(m);
                     } else {
                        this.poiListBuilder_.addMessage(m);
                     }
                     break;
                  default:
                     // Unrecognized tags are kept as unknown fields. A false return means an
                     // end-group tag, which ends this message.
                     if(!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // unwrapIOException rethrows the underlying I/O error when one caused the parse
               // failure.
               throw e.unwrapIOException();
            } finally {
               // Runs even on failure, because the fields read before the error stay in the
               // builder.
               this.onChanged();
            }

            return this;
         }
      }

      public double getLatitude() {
         return this.latitude_;
      }

      /**
       * Every setter follows this pattern: store the value, set the field's bit, notify. Setting
       * 0.0 still sets the bit and copies into the message, but writeTo omits it from the bytes.
       */
      public Builder setLatitude(double value) {
         this.latitude_ = value;
         this.bitField0_ |= 1;
         this.onChanged();
         return this;
      }

      public Builder clearLatitude() {
         // -2 is ~1, which clears latitude's bit. Each clear method uses the complement of its own
         // bit: -3 for 2, -5 for 4, and so on.
         this.bitField0_ &= -2;
         this.latitude_ = 0.0D;
         this.onChanged();
         return this;
      }

      public double getLongitude() {
         return this.longitude_;
      }

      public Builder setLongitude(double value) {
         this.longitude_ = value;
         this.bitField0_ |= 2;
         this.onChanged();
         return this;
      }

      public Builder clearLongitude() {
         this.bitField0_ &= -3;
         this.longitude_ = 0.0D;
         this.onChanged();
         return this;
      }

      public double getAltitude() {
         return this.altitude_;
      }

      public Builder setAltitude(double value) {
         this.altitude_ = value;
         this.bitField0_ |= 4;
         this.onChanged();
         return this;
      }

      public Builder clearAltitude() {
         this.bitField0_ &= -5;
         this.altitude_ = 0.0D;
         this.onChanged();
         return this;
      }

      public double getAccuracy() {
         return this.accuracy_;
      }

      public Builder setAccuracy(double value) {
         this.accuracy_ = value;
         this.bitField0_ |= 8;
         this.onChanged();
         return this;
      }

      public Builder clearAccuracy() {
         this.bitField0_ &= -9;
         this.accuracy_ = 0.0D;
         this.onChanged();
         return this;
      }

      public double getSpeed() {
         return this.speed_;
      }

      public Builder setSpeed(double value) {
         this.speed_ = value;
         this.bitField0_ |= 16;
         this.onChanged();
         return this;
      }

      public Builder clearSpeed() {
         this.bitField0_ &= -17;
         this.speed_ = 0.0D;
         this.onChanged();
         return this;
      }

      public boolean getIsMock() {
         return this.isMock_;
      }

      public Builder setIsMock(boolean value) {
         this.isMock_ = value;
         this.bitField0_ |= 32;
         this.onChanged();
         return this;
      }

      public Builder clearIsMock() {
         this.bitField0_ &= -33;
         this.isMock_ = false;
         this.onChanged();
         return this;
      }

      public long getTime() {
         return this.time_;
      }

      public Builder setTime(long value) {
         this.time_ = value;
         this.bitField0_ |= 64;
         this.onChanged();
         return this;
      }

      public Builder clearTime() {
         this.bitField0_ &= -65;
         this.time_ = 0L;
         this.onChanged();
         return this;
      }

      public String getCoorType() {
         Object ref = this.coorType_;
         if(!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.coorType_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getCoorTypeBytes() {
         Object ref = this.coorType_;
         if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.coorType_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Null is rejected because coorType_ must hold a String or a ByteString.
       */
      public Builder setCoorType(String value) {
         if(value == null) {
            throw new NullPointerException();
         } else {
            this.coorType_ = value;
            this.bitField0_ |= 128;
            this.onChanged();
            return this;
         }
      }

      public Builder clearCoorType() {
         // Resets to the default instance's value and clears bit 128.
         this.coorType_ = LocationInfo.getDefaultInstance().getCoorType();
         this.bitField0_ &= -129;
         this.onChanged();
         return this;
      }

      public Builder setCoorTypeBytes(ByteString value) {
         if(value == null) {
            throw new NullPointerException();
         } else {
            // Checks UTF-8 validity up front and throws IllegalArgumentException otherwise, so
            // getCoorType can decode the bytes later.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.coorType_ = value;
            this.bitField0_ |= 128;
            this.onChanged();
            return this;
         }
      }

      public int getProviderValue() {
         return this.provider_;
      }

      /**
       * Accepts any int, including numbers LocationProvider does not define.
       */
      public Builder setProviderValue(int value) {
         this.provider_ = value;
         this.bitField0_ |= 256;
         this.onChanged();
         return this;
      }

      public LocationProvider getProvider() {
         LocationProvider result = LocationProvider.forNumber(this.provider_);
         return result == null?LocationProvider.UNRECOGNIZED:result;
      }

      public Builder setProvider(LocationProvider value) {
         if(value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 256;
            this.provider_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      public Builder clearProvider() {
         this.bitField0_ &= -257;
         this.provider_ = 0;
         this.onChanged();
         return this;
      }

      public boolean hasAddress() {
         return (this.bitField0_ & 512) != 0;
      }

      /**
       * Reads from whichever holder is active, and never returns null.
       */
      public AddressInfo getAddress() {
         return this.addressBuilder_ == null?(this.address_ == null?AddressInfo.getDefaultInstance():this.address_):this.addressBuilder_.getMessage();
      }

      /**
       * The null check guards only the plain path; the field-builder path hands the value to
       * setMessage.
       */
      public Builder setAddress(AddressInfo value) {
         if(this.addressBuilder_ == null) {
            if(value == null) {
               throw new NullPointerException();
            }

            this.address_ = value;
         } else {
            this.addressBuilder_.setMessage(value);
         }

         this.bitField0_ |= 512;
         this.onChanged();
         return this;
      }

      public Builder setAddress(AddressInfo.Builder builderForValue) {
         if(this.addressBuilder_ == null) {
            this.address_ = builderForValue.build();
         } else {
            this.addressBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 512;
         this.onChanged();
         return this;
      }

      /**
       * Merges into an existing non-default address; otherwise the value replaces it. Example:
       * with no address set, value becomes address_ and the bit is set; with an address already
       * set, value's non-default fields are merged into it.
       */
      public Builder mergeAddress(AddressInfo value) {
         if(this.addressBuilder_ == null) {
            if((this.bitField0_ & 512) != 0 && this.address_ != null && this.address_ != AddressInfo.getDefaultInstance()) {
               this.getAddressBuilder().mergeFrom(value);
            } else {
               this.address_ = value;
            }
         } else {
            this.addressBuilder_.mergeFrom(value);
         }

         if(this.address_ != null) {
            this.bitField0_ |= 512;
            this.onChanged();
         }

         return this;
      }

      /**
       * Drops the field builder entirely, so any AddressInfo.Builder handed out earlier no longer
       * affects this builder.
       */
      public Builder clearAddress() {
         this.bitField0_ &= -513;
         this.address_ = null;
         if(this.addressBuilder_ != null) {
            this.addressBuilder_.dispose();
            this.addressBuilder_ = null;
         }

         this.onChanged();
         return this;
      }

      /**
       * Marks the address present before anything is written to the returned builder, and moves
       * this builder onto the field-builder path.
       */
      public AddressInfo.Builder getAddressBuilder() {
         this.bitField0_ |= 512;
         this.onChanged();
         return this.getAddressFieldBuilder().getBuilder();
      }

      public AddressInfoOrBuilder getAddressOrBuilder() {
         return this.addressBuilder_ != null?this.addressBuilder_.getMessageOrBuilder():(this.address_ == null?AddressInfo.getDefaultInstance():this.address_);
      }

      /**
       * Created lazily from the current address, or from the default, and takes over ownership:
       * address_ is set to null so there is a single holder.
       */
      private SingleFieldBuilder<AddressInfo, AddressInfo.Builder, AddressInfoOrBuilder> getAddressFieldBuilder() {
         if(this.addressBuilder_ == null) {
            this.addressBuilder_ = new SingleFieldBuilder<>(this.getAddress(), this.getParentForChildren(), this.isClean());
            this.address_ = null;
         }

         return this.addressBuilder_;
      }

      /**
       * Copies the list into a new ArrayList on its first edit, because poiList_ may be the shared
       * empty list or a list shared with a built message. Bit 1024 records that the copy is now
       * private.
       */
      private void ensurePoiListIsMutable() {
         if((this.bitField0_ & 1024) == 0) {
            this.poiList_ = new ArrayList<>(this.poiList_);
            this.bitField0_ |= 1024;
         }

      }

      public List<PoiInfo> getPoiListList() {
         // The plain path hands out a read-only view, so callers cannot bypass
         // ensurePoiListIsMutable.
         return this.poiListBuilder_ == null?Collections.unmodifiableList(this.poiList_):this.poiListBuilder_.getMessageList();
      }

      public int getPoiListCount() {
         return this.poiListBuilder_ == null?this.poiList_.size():this.poiListBuilder_.getCount();
      }

      public PoiInfo getPoiList(int index) {
         return this.poiListBuilder_ == null?this.poiList_.get(index):this.poiListBuilder_.getMessage(index);
      }

      public Builder setPoiList(int index, PoiInfo value) {
         if(this.poiListBuilder_ == null) {
            if(value == null) {
               throw new NullPointerException();
            }

            this.ensurePoiListIsMutable();
            this.poiList_.set(index, value);
            this.onChanged();
         } else {
            this.poiListBuilder_.setMessage(index, value);
         }

         return this;
      }

      /**
       * builderForValue is built at call time, so later changes to it are not seen.
       */
      public Builder setPoiList(int index, PoiInfo.Builder builderForValue) {
         if(this.poiListBuilder_ == null) {
            this.ensurePoiListIsMutable();
            this.poiList_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.poiListBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      public Builder addPoiList(PoiInfo value) {
         if(this.poiListBuilder_ == null) {
            if(value == null) {
               throw new NullPointerException();
            }

            this.ensurePoiListIsMutable();
            this.poiList_.add(value);
            this.onChanged();
         } else {
            this.poiListBuilder_.addMessage(value);
         }

         return this;
      }

      public Builder addPoiList(int index, PoiInfo value) {
         if(this.poiListBuilder_ == null) {
            if(value == null) {
               throw new NullPointerException();
            }

            this.ensurePoiListIsMutable();
            this.poiList_.add(index, value);
            this.onChanged();
         } else {
            this.poiListBuilder_.addMessage(index, value);
         }

         return this;
      }

      public Builder addPoiList(PoiInfo.Builder builderForValue) {
         if(this.poiListBuilder_ == null) {
            this.ensurePoiListIsMutable();
            this.poiList_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.poiListBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public Builder addPoiList(int index, PoiInfo.Builder builderForValue) {
         if(this.poiListBuilder_ == null) {
            this.ensurePoiListIsMutable();
            this.poiList_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.poiListBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      public Builder addAllPoiList(Iterable<? extends PoiInfo> values) {
         if(this.poiListBuilder_ == null) {
            this.ensurePoiListIsMutable();
            // The library helper appends each element to the private copy and rejects null
            // elements.
            AbstractMessageLite.Builder.addAll(values, this.poiList_);
            this.onChanged();
         } else {
            this.poiListBuilder_.addAllMessages(values);
         }

         return this;
      }

      /**
       * On the plain path, returns to the shared empty list and drops ownership.
       */
      public Builder clearPoiList() {
         if(this.poiListBuilder_ == null) {
            this.poiList_ = Collections.emptyList();
            this.bitField0_ &= -1025;
            this.onChanged();
         } else {
            this.poiListBuilder_.clear();
         }

         return this;
      }

      /**
       * On the plain path, an index outside 0 to count-1 throws IndexOutOfBoundsException from the
       * list.
       */
      public Builder removePoiList(int index) {
         if(this.poiListBuilder_ == null) {
            this.ensurePoiListIsMutable();
            this.poiList_.remove(index);
            this.onChanged();
         } else {
            this.poiListBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Moves onto the field-builder path; edits made on the returned builder show up in later
       * reads and in buildPartial.
       */
      public PoiInfo.Builder getPoiListBuilder(int index) {
         return this.getPoiListFieldBuilder().getBuilder(index);
      }

      public PoiInfoOrBuilder getPoiListOrBuilder(int index) {
         return this.poiListBuilder_ == null?this.poiList_.get(index):this.poiListBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends PoiInfoOrBuilder> getPoiListOrBuilderList() {
         return this.poiListBuilder_ != null?this.poiListBuilder_.getMessageOrBuilderList():Collections.unmodifiableList(this.poiList_);
      }

      /**
       * Appends a new empty POI and returns its builder for in-place editing.
       */
      public PoiInfo.Builder addPoiListBuilder() {
         return this.getPoiListFieldBuilder().addBuilder(PoiInfo.getDefaultInstance());
      }

      public PoiInfo.Builder addPoiListBuilder(int index) {
         return this.getPoiListFieldBuilder().addBuilder(index, PoiInfo.getDefaultInstance());
      }

      public List<PoiInfo.Builder> getPoiListBuilderList() {
         return this.getPoiListFieldBuilder().getBuilderList();
      }

      /**
       * Passes whether the current list is privately owned, so the field builder knows whether it
       * may change it in place. poiList_ is then set to null so the field builder is the only
       * holder.
       */
      private RepeatedFieldBuilder<PoiInfo, PoiInfo.Builder, PoiInfoOrBuilder> getPoiListFieldBuilder() {
         if(this.poiListBuilder_ == null) {
            this.poiListBuilder_ = new RepeatedFieldBuilder<>(this.poiList_, (this.bitField0_ & 1024) != 0, this.getParentForChildren(), this.isClean());
            this.poiList_ = null;
         }

         return this.poiListBuilder_;
      }
   }
}
