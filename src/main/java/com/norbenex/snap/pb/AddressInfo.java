/*
 * Holds one postal address as eight text fields, numbered 1 to 8 from address to streetNum, and
 * converts it to and from the protobuf binary format. Callers cannot set fields on a message
 * directly. Values arrive either through the nested Builder, whose bits in bitField0_ decide which
 * fields buildPartial copies over, or through PARSER, which feeds the input to a fresh Builder's
 * mergeFrom and then builds the result. Each field is stored as a String or a UTF-8 ByteString,
 * and the getters switch the stored form on demand; serialization, equals and hashCode all read
 * through these values. The serialized size and the hash code are cached after their first
 * computation.
 */
package com.norbenex.snap.pb;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * <p>
 * Protobuf type {@code AddressInfo}
 * </p>
 */
public final class AddressInfo extends GeneratedMessage
        implements
        AddressInfoOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs once when the class is loaded. It throws if the protobuf runtime on the classpath
        // does not accept the major, minor and patch numbers passed here, so the class then fails
        // to initialize and none of its members can be used.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                26,
                1,
                "",
                AddressInfo.class.getName());
    }

    /**
     * Each string field holds either a String or a ByteString, and the getters below replace it with
     * whichever form they produce. So the stored type can change after a read while the value
     * stays the same. volatile makes the replaced reference visible to other threads reading the
     * same message.
     */
    private volatile Object address_ = "";
    private volatile Object country_ = "";
    private volatile Object province_ = "";
    private volatile Object city_ = "";
    private volatile Object district_ = "";
    private volatile Object town_ = "";
    private volatile Object street_ = "";
    private volatile Object streetNum_ = "";
    /**
     * Caches the answer of isInitialized: -1 means not yet computed, 1 means initialized and 0
     * means not. Within this class only -1 and 1 are ever stored.
     */
    private byte memoizedIsInitialized = -1;

    // Use AddressInfo.newBuilder() to construct.
    private AddressInfo(GeneratedMessage.Builder<?> builder) {
        // The superclass takes over the builder's unknown fields. The eight string fields keep
        // their initial values here and are filled in afterwards by Builder.buildPartial0, but
        // only for the fields whose bit is set.
        super(builder);
    }

    /**
     * Called only by the static initializer to create DEFAULT_INSTANCE. The assignments repeat the
     * field initializers, so every field of the default instance starts in String form.
     */
    private AddressInfo() {
        address_ = "";
        country_ = "";
        province_ = "";
        city_ = "";
        district_ = "";
        town_ = "";
        street_ = "";
        streetNum_ = "";
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // Returns the descriptor held by Internal. Reflective code uses it to find the eight
        // fields by number and name.
        return Internal.internal_static_AddressInfo_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective accessors for AddressInfo and Builder on first use; later calls
        // find them already bound. Reflective access such as getField and setField, and the
        // superclass merge used for messages that are not AddressInfo, goes through this table.
        return Internal.internal_static_AddressInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(AddressInfo.class, Builder.class);
    }

    public static AddressInfo parseFrom(
            com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        // ByteString, byte[] and ByteBuffer input go straight to PARSER. Malformed input surfaces
        // as InvalidProtocolBufferException, carrying whatever was parsed before the error as its
        // unfinished message.
        return PARSER.parseFrom(data);
    }

    public static AddressInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The registry is handed on to Builder.mergeFrom, which rejects null with a
        // NullPointerException before reading any byte.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AddressInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // An empty array gives a message equal to the default instance. readTag returns 0 at once,
        // the parse loop ends, and no field or bit is set.
        return PARSER.parseFrom(data);
    }

    public static AddressInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AddressInfo parseFrom(java.io.InputStream input)
            throws IOException {
        // Stream input goes through parseWithIOException. It turns an
        // InvalidProtocolBufferException that only wraps an I/O failure back into that
        // IOException, so callers can tell a broken stream from malformed bytes.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static AddressInfo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message, so
     * several messages can be read one after another from the same stream. It returns null if the
     * stream is already at its end before the prefix.
     */
    public static AddressInfo parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static AddressInfo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from the current position of a CodedInputStream the caller already holds. It goes
     * until readTag returns 0 or an end-group tag stops Builder.mergeFrom, so any limits set on
     * that stream apply.
     */
    public static AddressInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static AddressInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static AddressInfo parseFrom(java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AddressInfo parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<AddressInfo> parser() {
        // Returns the same PARSER object as getParserForType, for code that parses through the
        // generic Parser interface.
        return PARSER;
    }

    public static AddressInfo getDefaultInstance() {
        // Returns the one shared message with every field empty. toBuilder and
        // Builder.mergeFrom(AddressInfo) compare against it by identity to skip work.
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder(AddressInfo prototype) {
        // Starts from an empty builder and copies in every non-empty field of the prototype, plus
        // its unknown fields. Empty fields of the prototype add nothing, and the prototype's
        // values stay as they were.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes its shortcut branch, so this returns a new Builder
        // with every field empty and no bit set.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * <code>string address = 1;</code>
     *
     * @return The address.
     */
    @Override
    public String getAddress() {
        // If the field still holds the ByteString form, it is converted once with toStringUtf8(). The String result
        // is stored back, so later calls take the first branch and return it directly.
        Object ref = address_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            // A ByteString reaches this field only from setAddressBytes, which checks for valid
            // UTF-8 first, or from getAddressBytes, which encodes a String. So in this class the
            // decoding here always sees valid UTF-8.
            String s = bs.toStringUtf8();
            address_ = s;
            return s;
        }
    }

    /**
     * <code>string address = 1;</code>
     *
     * @return The bytes for address.
     */
    @Override
    public com.google.protobuf.ByteString
    getAddressBytes() {
        // The reverse of getAddress: a String is converted with ByteString.copyFromUtf8 once and the result is
        // stored back. A later getAddress call will convert it again and store the String.
        Object ref = address_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            address_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * <code>string country = 2;</code>
     *
     * @return The country.
     */
    @Override
    public String getCountry() {
        // Same lazy conversion as getAddress, applied to country_. Two threads may both decode the
        // same ByteString, but both store equal text, so either reference they leave behind holds
        // the same value.
        Object ref = country_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            country_ = s;
            return s;
        }
    }

    /**
     * <code>string country = 2;</code>
     *
     * @return The bytes for country.
     */
    @Override
    public com.google.protobuf.ByteString
    getCountryBytes() {
        // Stores the encoded ByteString so that writeTo can later emit these bytes directly
        // instead of encoding the String again.
        Object ref = country_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            country_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * <code>string province = 3;</code>
     *
     * @return The province.
     */
    @Override
    public String getProvince() {
        Object ref = province_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            province_ = s;
            return s;
        }
    }

    /**
     * <code>string province = 3;</code>
     *
     * @return The bytes for province.
     */
    @Override
    public com.google.protobuf.ByteString
    getProvinceBytes() {
        Object ref = province_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            province_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * <code>string city = 4;</code>
     *
     * @return The city.
     */
    @Override
    public String getCity() {
        // Never returns null. Every path that stores into city_ (the initializers, buildPartial0
        // and the getters) stores a non-null value, and the builder rejects null before storing.
        Object ref = city_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            city_ = s;
            return s;
        }
    }

    /**
     * <code>string city = 4;</code>
     *
     * @return The bytes for city.
     */
    @Override
    public com.google.protobuf.ByteString
    getCityBytes() {
        // Calling getCity and getCityBytes alternately converts on every call, because each stores
        // its own form over the other.
        Object ref = city_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            city_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * <pre>
     * 区县
     * </pre>
     *
     * <code>string district = 5;</code>
     *
     * @return The district.
     */
    @Override
    public String getDistrict() {
        Object ref = district_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            // The decoded String replaces the ByteString. equals and hashCode call this getter, so
            // they decode at most once until getDistrictBytes switches the form back.
            String s = bs.toStringUtf8();
            district_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 区县
     * </pre>
     *
     * <code>string district = 5;</code>
     *
     * @return The bytes for district.
     */
    @Override
    public com.google.protobuf.ByteString
    getDistrictBytes() {
        Object ref = district_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            district_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * <pre>
     * 乡
     * </pre>
     *
     * <code>string town = 6;</code>
     *
     * @return The town.
     */
    @Override
    public String getTown() {
        Object ref = town_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            town_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 乡
     * </pre>
     *
     * <code>string town = 6;</code>
     *
     * @return The bytes for town.
     */
    @Override
    public com.google.protobuf.ByteString
    getTownBytes() {
        Object ref = town_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            town_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * <pre>
     * 街道
     * </pre>
     *
     * <code>string street = 7;</code>
     *
     * @return The street.
     */
    @Override
    public String getStreet() {
        Object ref = street_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            street_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 街道
     * </pre>
     *
     * <code>string street = 7;</code>
     *
     * @return The bytes for street.
     */
    @Override
    public com.google.protobuf.ByteString
    getStreetBytes() {
        Object ref = street_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            street_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * <pre>
     * 门牌号
     * </pre>
     *
     * <code>string streetNum = 8;</code>
     *
     * @return The streetNum.
     */
    @Override
    public String getStreetNum() {
        // The value is kept and returned as plain text like every other field here; nothing parses
        // or checks it as a number.
        Object ref = streetNum_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            streetNum_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 门牌号
     * </pre>
     *
     * <code>string streetNum = 8;</code>
     *
     * @return The bytes for streetNum.
     */
    @Override
    public com.google.protobuf.ByteString
    getStreetNumBytes() {
        Object ref = streetNum_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            streetNum_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // The answer cannot change after a message is built, because its fields can no longer be
        // set, so a stored 1 is returned at once.
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // Nothing is checked before this store, so the first call records 1 and every call returns
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Fields go out in ascending field-number order, and empty ones are skipped entirely. A
        // message with only city set writes one tag, 34 (4 × 8 + 2), then the length and the
        // bytes.
        if (!isStringEmpty(address_)) {
            // writeString accepts either stored form: a String is UTF-8 encoded on the way out,
            // and a ByteString is written as it is.
            GeneratedMessage.writeString(output, 1, address_);
        }
        if (!isStringEmpty(country_)) {
            GeneratedMessage.writeString(output, 2, country_);
        }
        if (!isStringEmpty(province_)) {
            GeneratedMessage.writeString(output, 3, province_);
        }
        if (!isStringEmpty(city_)) {
            GeneratedMessage.writeString(output, 4, city_);
        }
        if (!isStringEmpty(district_)) {
            GeneratedMessage.writeString(output, 5, district_);
        }
        if (!isStringEmpty(town_)) {
            GeneratedMessage.writeString(output, 6, town_);
        }
        if (!isStringEmpty(street_)) {
            GeneratedMessage.writeString(output, 7, street_);
        }
        if (!isStringEmpty(streetNum_)) {
            GeneratedMessage.writeString(output, 8, streetNum_);
        }
        // Unknown fields kept from parsing are written last, after field 8. Reserializing a parsed
        // message therefore keeps data this class does not itself read.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. The cached value stays valid because the
        // getters only swap a field between its String and ByteString forms, never its content.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Each term must equal what writeTo emits for the same field, because callers size the
        // output from this value before writing. For address "abc": one tag byte for field 1, one
        // length byte for 3, and 3 data bytes, so computeStringSize gives 5.
        if (!isStringEmpty(address_)) {
            size += GeneratedMessage.computeStringSize(1, address_);
        }
        if (!isStringEmpty(country_)) {
            size += GeneratedMessage.computeStringSize(2, country_);
        }
        if (!isStringEmpty(province_)) {
            size += GeneratedMessage.computeStringSize(3, province_);
        }
        if (!isStringEmpty(city_)) {
            size += GeneratedMessage.computeStringSize(4, city_);
        }
        if (!isStringEmpty(district_)) {
            size += GeneratedMessage.computeStringSize(5, district_);
        }
        if (!isStringEmpty(town_)) {
            size += GeneratedMessage.computeStringSize(6, town_);
        }
        if (!isStringEmpty(street_)) {
            size += GeneratedMessage.computeStringSize(7, street_);
        }
        if (!isStringEmpty(streetNum_)) {
            size += GeneratedMessage.computeStringSize(8, streetNum_);
        }
        // Unknown fields count toward the size exactly as writeTo writes them after the known
        // fields.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // The identity check comes first, so comparing a message with itself runs none of the
        // getters.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddressInfo)) {
            // Objects that are not AddressInfo are left to the superclass's equals instead of
            // being rejected here.
            return super.equals(obj);
        }
        AddressInfo other = (AddressInfo) obj;

        // Fields compare as decoded Strings through the getters, so a message holding a ByteString
        // equals one holding the same text as a String. As a side effect, both messages may switch
        // their stored form to String.
        if (!getAddress()
                .equals(other.getAddress())) {
            return false;
        }
        if (!getCountry()
                .equals(other.getCountry())) {
            return false;
        }
        if (!getProvince()
                .equals(other.getProvince())) {
            return false;
        }
        if (!getCity()
                .equals(other.getCity())) {
            return false;
        }
        if (!getDistrict()
                .equals(other.getDistrict())) {
            return false;
        }
        if (!getTown()
                .equals(other.getTown())) {
            return false;
        }
        if (!getStreet()
                .equals(other.getStreet())) {
            return false;
        }
        if (!getStreetNum()
                .equals(other.getStreetNum())) {
            return false;
        }
        // Unknown fields take part too, so two messages with equal known fields but different
        // unrecognized input are not equal.
        if (!getUnknownFields()
                .equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed. A message whose computed hash is itself 0 is
        // recomputed on every call, always with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Seeds with 41 and mixes in the descriptor hash. Then, for each field, it multiplies by
        // 37 and adds the field number, then multiplies by 53 and adds the text hash. With h after
        // the descriptor step, the address step gives 53 × (37 × h + 1) + the address hash, so
        // equal text under different fields adds different amounts.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ADDRESS_FIELD_NUMBER;
        hash = (53 * hash) + getAddress().hashCode();
        hash = (37 * hash) + COUNTRY_FIELD_NUMBER;
        hash = (53 * hash) + getCountry().hashCode();
        hash = (37 * hash) + PROVINCE_FIELD_NUMBER;
        hash = (53 * hash) + getProvince().hashCode();
        hash = (37 * hash) + CITY_FIELD_NUMBER;
        hash = (53 * hash) + getCity().hashCode();
        hash = (37 * hash) + DISTRICT_FIELD_NUMBER;
        hash = (53 * hash) + getDistrict().hashCode();
        hash = (37 * hash) + TOWN_FIELD_NUMBER;
        hash = (53 * hash) + getTown().hashCode();
        hash = (37 * hash) + STREET_FIELD_NUMBER;
        hash = (53 * hash) + getStreet().hashCode();
        hash = (37 * hash) + STREETNUM_FIELD_NUMBER;
        hash = (53 * hash) + getStreetNum().hashCode();
        // Unknown fields are mixed in last, matching equals, which also compares them. The int
        // arithmetic wraps around on overflow, which does not matter for a hash value.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder newBuilderForType() {
        // Returns a new empty builder, not a copy of this message; toBuilder is the copying
        // variant.
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // A copy of the default instance would carry nothing, so a plain new Builder is returned.
        // Any other message is merged in, copying its non-empty fields and its unknown fields.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder()
                .mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        // The parent is passed to the superclass so that this nested builder's onChanged calls
        // reach the builder that owns it.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public AddressInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<AddressInfo> getParserForType() {
        return PARSER;
    }

    /**
     * <p>
     * Protobuf type {@code AddressInfo}
     * </p>
     */
    public static final class Builder
            extends GeneratedMessage.Builder<Builder>
            implements AddressInfoOrBuilder {

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return Internal.internal_static_AddressInfo_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Internal.internal_static_AddressInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(AddressInfo.class, Builder.class);
        }

        // Construct using com.norbenex.snap.pb.AddressInfo.newBuilder()
        private Builder() {

        }

        private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
            super(parent);

        }

        @Override
        public Builder clear() {
            // super.clear() drops the unknown fields. Then every bit is cleared and each field
            // reset, so the next buildPartial skips buildPartial0 and yields a message equal to
            // the default instance.
            super.clear();

            this.bitField0_ = 0;
            address_ = "";
            country_ = "";
            province_ = "";
            city_ = "";
            district_ = "";
            town_ = "";
            street_ = "";
            streetNum_ = "";
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return Internal.internal_static_AddressInfo_descriptor;
        }

        @Override
        public AddressInfo getDefaultInstanceForType() {
            return com.norbenex.snap.pb.AddressInfo.getDefaultInstance();
        }

        @Override
        public AddressInfo build() {
            // The message's isInitialized returns true for every AddressInfo, so this check never
            // throws and build returns the same message buildPartial does.
            AddressInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public AddressInfo buildPartial() {
            com.norbenex.snap.pb.AddressInfo result =
                    new com.norbenex.snap.pb.AddressInfo(this);
            // If no bit is set, nothing was set, merged or parsed since the last clear, so there
            // is nothing to copy.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt marks the builder clean for the superclass's change tracking, so that the
            // next onChanged again notifies a parent builder, if there is one.
            onBuilt();
            return result;
        }

        private void buildPartial0(
                com.norbenex.snap.pb.AddressInfo result) {
            // Values are copied as stored, String or ByteString, without conversion. The built message
            // and the builder may therefore hold the same reference.
            int from_bitField0_ = bitField0_;
            // Bit 0x00000001 is address, and each following field uses the next power of two, up
            // to 0x00000080 for streetNum. A field set with setAddress("") still has its bit set
            // and copies an empty value, which gives the same message as leaving it unset.
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.address_ = address_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.country_ = country_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.province_ = province_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.city_ = city_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.district_ = district_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.town_ = town_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.street_ = street_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.streetNum_ = streetNum_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // An AddressInfo takes the direct field-by-field merge below. Any other Message is
            // merged by the superclass through descriptors and the field accessor table.
            if (other instanceof AddressInfo) {
                return mergeFrom((AddressInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(AddressInfo other) {
            // Identity with the shared default instance means there is nothing to merge, so even
            // the unknown-field merge and onChanged are skipped.
            if (other == AddressInfo.getDefaultInstance())
                return this;
            // Only a non-empty value overwrites, so merging a message whose address is empty keeps
            // this builder's current address. getAddress() runs first and leaves other.address_ in
            // String form, so the reference copied on the next line is that String.
            if (!other.getAddress().isEmpty()) {
                address_ = other.address_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            // Merging a message with country "A" into a builder holding country "B" and city "C"
            // leaves country "A" and city "C". It also sets bit 0x00000002, so buildPartial0
            // copies the new country.
            if (!other.getCountry().isEmpty()) {
                country_ = other.country_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            if (!other.getProvince().isEmpty()) {
                province_ = other.province_;
                bitField0_ |= 0x00000004;
                onChanged();
            }
            if (!other.getCity().isEmpty()) {
                city_ = other.city_;
                bitField0_ |= 0x00000008;
                onChanged();
            }
            if (!other.getDistrict().isEmpty()) {
                district_ = other.district_;
                bitField0_ |= 0x00000010;
                onChanged();
            }
            if (!other.getTown().isEmpty()) {
                town_ = other.town_;
                bitField0_ |= 0x00000020;
                onChanged();
            }
            if (!other.getStreet().isEmpty()) {
                street_ = other.street_;
                bitField0_ |= 0x00000040;
                onChanged();
            }
            if (!other.getStreetNum().isEmpty()) {
                streetNum_ = other.streetNum_;
                bitField0_ |= 0x00000080;
                onChanged();
            }
            // The other message's unknown fields are added to this builder's, not swapped in for
            // them. onChanged then runs once more, even when no field above was copied.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field of the builder has to be set, so any state it holds can be built.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Checked before any byte is read, so a null registry fails without changing the
            // builder.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop in case 0. Every
                    // other tag packs the field number and the wire type as number × 8 + type, and
                    // all eight string fields use wire type 2, the length-delimited type.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Whatever readStringRequireUtf8() returns is stored directly with no conversion. If a
                            // field number appears twice in the input, the later value overwrites
                            // the earlier one, so the last occurrence wins.
                            address_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // 18 is field 2, country: 2 × 8 + 2.
                        case 18: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                            // that are not valid UTF-8. Fields read before that point, and their
                            // bits, stay in the builder.
                            country_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 26: {
                            province_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        // 34 is field 4, city: 4 × 8 + 2.
                        case 34: {
                            city_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000008;
                            break;
                        }
                        // 42 is field 5, district: 5 × 8 + 2.
                        case 42: {
                            district_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000010;
                            break;
                        }
                        // 50 is field 6, town: 6 × 8 + 2.
                        case 50: {
                            town_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000020;
                            break;
                        }
                        // 58 is field 7, street: 7 × 8 + 2.
                        case 58: {
                            street_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000040;
                            break;
                        }
                        // 66 is field 8, streetNum: 8 × 8 + 2, the highest tag handled here.
                        case 66: {
                            streetNum_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000080;
                            break;
                        }
                        default: {
                            // Any other tag is kept as an unknown field. This includes a known
                            // field number sent with an unexpected wire type, such as tag 8, which
                            // is field 1 as a varint. parseUnknownField returns false on an
                            // end-group tag, which stops this message's loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException turns a parse error that only wraps an I/O failure back into
                // that IOException; other parse errors are rethrown as they are.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure alike, so a parent builder is told about fields
                // that were stored before an error.
                onChanged();
            }
            return this;
        }

        /**
         * One bit per field. Setters, both mergeFrom methods and the parse loop set the bits;
         * clear and the clearXxx methods reset them. buildPartial0 copies only the fields whose
         * bit is set.
         */
        private int bitField0_;

        /**
         * Builder fields are plain rather than volatile, and each may hold a String or a
         * ByteString, just like the message's fields.
         */
        private Object address_ = "";

        /**
         * <code>string address = 1;</code>
         *
         * @return The address.
         */
        @Override
        public String getAddress() {
            Object ref = address_;
            // The branches come in the opposite order from the message's getter, but the effect is
            // the same: a ByteString is decoded once and the String is stored back.
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                address_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string address = 1;</code>
         *
         * @return The bytes for address.
         */
        @Override
        public com.google.protobuf.ByteString
        getAddressBytes() {
            Object ref = address_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                address_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string address = 1;</code>
         *
         * @param value The address to set.
         * @return This builder for chaining.
         */
        public Builder setAddress(
                String value) {
            // Null is rejected before any change. An empty String is accepted and still sets the
            // bit.
            if (value == null) {
                throw new NullPointerException();
            }
            address_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>string address = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAddress() {
            // Takes the value from the default instance and clears the bit. buildPartial0 then
            // skips address, and the message keeps its own initial value for it.
            address_ = getDefaultInstance().getAddress();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * <code>string address = 1;</code>
         *
         * @param value The bytes for address to set.
         * @return This builder for chaining.
         */
        public Builder setAddressBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException when the bytes are not valid UTF-8. This happens
            // before address_ or the bit changes, so a rejected value leaves the builder as it
            // was.
            checkByteStringIsUtf8(value);
            address_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        private Object country_ = "";

        /**
         * <code>string country = 2;</code>
         *
         * @return The country.
         */
        @Override
        public String getCountry() {
            Object ref = country_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                country_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string country = 2;</code>
         *
         * @return The bytes for country.
         */
        @Override
        public com.google.protobuf.ByteString
        getCountryBytes() {
            Object ref = country_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                country_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string country = 2;</code>
         *
         * @param value The country to set.
         * @return This builder for chaining.
         */
        public Builder setCountry(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            country_ = value;
            // Bit 0x00000002 marks country for buildPartial0.
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>string country = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCountry() {
            country_ = getDefaultInstance().getCountry();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        /**
         * <code>string country = 2;</code>
         *
         * @param value The bytes for country to set.
         * @return This builder for chaining.
         */
        public Builder setCountryBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            // The ByteString is stored without decoding; getCountry decodes it on its first call
            // and stores the String.
            country_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        private Object province_ = "";

        /**
         * <code>string province = 3;</code>
         *
         * @return The province.
         */
        @Override
        public String getProvince() {
            Object ref = province_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                province_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string province = 3;</code>
         *
         * @return The bytes for province.
         */
        @Override
        public com.google.protobuf.ByteString
        getProvinceBytes() {
            Object ref = province_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                province_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string province = 3;</code>
         *
         * @param value The province to set.
         * @return This builder for chaining.
         */
        public Builder setProvince(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            province_ = value;
            // Bit 0x00000004, the third bit, marks province.
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>string province = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearProvince() {
            province_ = getDefaultInstance().getProvince();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }

        /**
         * <code>string province = 3;</code>
         *
         * @param value The bytes for province to set.
         * @return This builder for chaining.
         */
        public Builder setProvinceBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            province_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        private Object city_ = "";

        /**
         * <code>string city = 4;</code>
         *
         * @return The city.
         */
        @Override
        public String getCity() {
            Object ref = city_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                city_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string city = 4;</code>
         *
         * @return The bytes for city.
         */
        @Override
        public com.google.protobuf.ByteString
        getCityBytes() {
            Object ref = city_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                city_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string city = 4;</code>
         *
         * @param value The city to set.
         * @return This builder for chaining.
         */
        public Builder setCity(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            city_ = value;
            // Bit 0x00000008 marks city, field 4.
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>string city = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCity() {
            city_ = getDefaultInstance().getCity();
            bitField0_ = (bitField0_ & ~0x00000008);
            onChanged();
            return this;
        }

        /**
         * <code>string city = 4;</code>
         *
         * @param value The bytes for city to set.
         * @return This builder for chaining.
         */
        public Builder setCityBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            city_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        private Object district_ = "";

        /**
         * <pre>
         * 区县
         * </pre>
         *
         * <code>string district = 5;</code>
         *
         * @return The district.
         */
        @Override
        public String getDistrict() {
            Object ref = district_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                district_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 区县
         * </pre>
         *
         * <code>string district = 5;</code>
         *
         * @return The bytes for district.
         */
        @Override
        public com.google.protobuf.ByteString
        getDistrictBytes() {
            Object ref = district_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                district_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <pre>
         * 区县
         * </pre>
         *
         * <code>string district = 5;</code>
         *
         * @param value The district to set.
         * @return This builder for chaining.
         */
        public Builder setDistrict(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            district_ = value;
            // Bit 0x00000010, decimal 16, marks district, field 5.
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 区县
         * </pre>
         *
         * <code>string district = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDistrict() {
            district_ = getDefaultInstance().getDistrict();
            // Masking with ~0x00000010 drops only district's bit; the other seven bits stay as
            // they were.
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 区县
         * </pre>
         *
         * <code>string district = 5;</code>
         *
         * @param value The bytes for district to set.
         * @return This builder for chaining.
         */
        public Builder setDistrictBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            district_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        private Object town_ = "";

        /**
         * <pre>
         * 乡
         * </pre>
         *
         * <code>string town = 6;</code>
         *
         * @return The town.
         */
        @Override
        public String getTown() {
            Object ref = town_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                town_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 乡
         * </pre>
         *
         * <code>string town = 6;</code>
         *
         * @return The bytes for town.
         */
        @Override
        public com.google.protobuf.ByteString
        getTownBytes() {
            Object ref = town_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                town_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <pre>
         * 乡
         * </pre>
         *
         * <code>string town = 6;</code>
         *
         * @param value The town to set.
         * @return This builder for chaining.
         */
        public Builder setTown(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            town_ = value;
            // Bit 0x00000020 marks town, field 6.
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 乡
         * </pre>
         *
         * <code>string town = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTown() {
            town_ = getDefaultInstance().getTown();
            bitField0_ = (bitField0_ & ~0x00000020);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 乡
         * </pre>
         *
         * <code>string town = 6;</code>
         *
         * @param value The bytes for town to set.
         * @return This builder for chaining.
         */
        public Builder setTownBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            town_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        private Object street_ = "";

        /**
         * <pre>
         * 街道
         * </pre>
         *
         * <code>string street = 7;</code>
         *
         * @return The street.
         */
        @Override
        public String getStreet() {
            Object ref = street_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                street_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 街道
         * </pre>
         *
         * <code>string street = 7;</code>
         *
         * @return The bytes for street.
         */
        @Override
        public com.google.protobuf.ByteString
        getStreetBytes() {
            Object ref = street_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                street_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <pre>
         * 街道
         * </pre>
         *
         * <code>string street = 7;</code>
         *
         * @param value The street to set.
         * @return This builder for chaining.
         */
        public Builder setStreet(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            street_ = value;
            // Bit 0x00000040 marks street, field 7.
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 街道
         * </pre>
         *
         * <code>string street = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStreet() {
            street_ = getDefaultInstance().getStreet();
            bitField0_ = (bitField0_ & ~0x00000040);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 街道
         * </pre>
         *
         * <code>string street = 7;</code>
         *
         * @param value The bytes for street to set.
         * @return This builder for chaining.
         */
        public Builder setStreetBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            street_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        private Object streetNum_ = "";

        /**
         * <pre>
         * 门牌号
         * </pre>
         *
         * <code>string streetNum = 8;</code>
         *
         * @return The streetNum.
         */
        @Override
        public String getStreetNum() {
            Object ref = streetNum_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                streetNum_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 门牌号
         * </pre>
         *
         * <code>string streetNum = 8;</code>
         *
         * @return The bytes for streetNum.
         */
        @Override
        public com.google.protobuf.ByteString
        getStreetNumBytes() {
            Object ref = streetNum_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                streetNum_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <pre>
         * 门牌号
         * </pre>
         *
         * <code>string streetNum = 8;</code>
         *
         * @param value The streetNum to set.
         * @return This builder for chaining.
         */
        public Builder setStreetNum(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            streetNum_ = value;
            // Bit 0x00000080, the highest bit in use, marks streetNum, field 8. No code in this
            // class sets a bit above it.
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 门牌号
         * </pre>
         *
         * <code>string streetNum = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStreetNum() {
            streetNum_ = getDefaultInstance().getStreetNum();
            bitField0_ = (bitField0_ & ~0x00000080);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 门牌号
         * </pre>
         *
         * <code>string streetNum = 8;</code>
         *
         * @param value The bytes for streetNum to set.
         * @return This builder for chaining.
         */
        public Builder setStreetNumBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            streetNum_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

    }

    /**
     * The shared message with every field empty. getDefaultInstance and getDefaultInstanceForType
     * return it, and toBuilder and mergeFrom compare against it by identity.
     */
    private static final AddressInfo DEFAULT_INSTANCE;

    static {
        // Static initializers run in source order, so the runtime version check at the top of the
        // class runs before this instance is created.
        DEFAULT_INSTANCE = new AddressInfo();
    }

    /**
     * One parser shared by every parseFrom method. Each call makes its own Builder, so calls on
     * different threads share no parse state.
     */
    private static final Parser<AddressInfo>
            PARSER = new com.google.protobuf.AbstractParser<AddressInfo>() {
        @Override
        public AddressInfo parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // A fresh builder for each call. It is also the source of the partial message attached
            // to any exception below.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The message built from the fields read before the failure travels with the
                // exception, and callers can get it back through getUnfinishedMessage.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // Converted so that callers of the parser see InvalidProtocolBufferException for
                // every parse failure, again with the partial message attached.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other I/O error is wrapped in InvalidProtocolBufferException, so InvalidProtocolBufferException is the only checked exception
                // leaving this method, matching its throws clause.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            // parsePartialFrom does not check initialization itself; AbstractParser's parseFrom
            // methods do that after this returns.
            return builder.buildPartial();
        }
    };

    /**
     * In this class these constants feed only hashCode. writeTo, getSerializedSize and the parse
     * switch use their own literal numbers and tags, so changing a constant alone changes the hash
     * and not the binary format.
     */
    public static final int ADDRESS_FIELD_NUMBER = 1;
    public static final int COUNTRY_FIELD_NUMBER = 2;
    public static final int PROVINCE_FIELD_NUMBER = 3;
    public static final int CITY_FIELD_NUMBER = 4;
    /**
     * <pre>
     * 区县
     * </pre>
     *
     * <code>string district = 5;</code>
     */
    public static final int DISTRICT_FIELD_NUMBER = 5;
    /**
     * <pre>
     * 乡
     * </pre>
     *
     * <code>string town = 6;</code>
     */
    public static final int TOWN_FIELD_NUMBER = 6;
    /**
     * <pre>
     * 街道
     * </pre>
     *
     * <code>string street = 7;</code>
     */
    public static final int STREET_FIELD_NUMBER = 7;
    /**
     * <pre>
     * 门牌号
     * </pre>
     *
     * <code>string streetNum = 8;</code>
     */
    public static final int STREETNUM_FIELD_NUMBER = 8;

}
