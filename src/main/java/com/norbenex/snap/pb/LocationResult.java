/*
 * Holds a result message with an integer code, a text msg and an optional nested LocationInfo, and
 * converts it to and from the protobuf wire format. A built message does not change. A Builder
 * collects field values along with a bit for each field, and buildPartial copies the marked values
 * into a new LocationResult. PARSER reads bytes by running Builder.mergeFrom over a
 * CodedInputStream. The msg field is held as either a String or a UTF-8 ByteString, and each
 * getter stores back the form it produced, so repeated reads skip the conversion. Serialized size
 * and hash code are computed once and memoized, and a shared DEFAULT_INSTANCE stands for the empty
 * message.
 */
package com.norbenex.snap.pb;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Protobuf type {@code LocationResult}
 */
public final class LocationResult extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:LocationResult)
        LocationResultOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs once when the class loads and asks the protobuf runtime to check the version
        // numbers given here. If the runtime rejects them, the exception escapes this static
        // initializer and the class cannot be used.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 1,
                "", LocationResult.class.getName());
    }

    // Use LocationResult.newBuilder() to construct.
    private LocationResult(GeneratedMessage.Builder<?> builder) {
        // Leaves every field at its initializer value; Builder.buildPartial fills in the marked
        // fields after this returns.
        super(builder);
    }

    /**
     * Called only to create DEFAULT_INSTANCE, whose fields all hold defaults: code 0, empty msg
     * and no location.
     */
    private LocationResult() {
        msg = "";
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return Internal.internal_static_LocationResult_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table lets reflective calls such as getField work on this message;
        // ensureFieldAccessorsInitialized binds it to this class and its Builder on first use.
        return Internal.internal_static_LocationResult_fieldAccessorTable
                .ensureFieldAccessorsInitialized(com.norbenex.snap.pb.LocationResult.class, com.norbenex.snap.pb.LocationResult.Builder.class);
    }

    /**
     * Presence bits for the built message. Only bit 0x1 is used, and it means location was set.
     * The scalar fields have no bit, because a zero code and an empty msg count as unset.
     */
    private int bitField0;
    public static final int CODE_FIELD_NUMBER = 1;
    /**
     * Zero is both the default and the value that writeTo leaves off the wire.
     */
    private int code = 0;
    /**
     * @return The code.
     */
    @Override
    public int getCode() {
        return code;
    }

    public static final int MSG_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a UTF-8 ByteString. It is volatile so that a form cached by one
     * reading thread is published to other threads.
     */
    @SuppressWarnings("serial")
    private volatile Object msg = "";
    /**
     * <code>string msg = 2;</code>
     *
     * @return The msg.
     */
    @Override
    public String getMsg() {
        // Reads the field once into ref, so a concurrent swap between the check and the cast
        // cannot mix the two forms. A ByteString is decoded and the String is stored back, so
        // later calls return it directly.
        Object ref = msg;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            msg = s;
            return s;
        }
    }

    /**
     * <code>string msg = 2;</code>
     *
     * @return The bytes for msg.
     */
    @Override
    public com.google.protobuf.ByteString
    getMsgBytes() {
        // Mirrors getMsg: a String is encoded to UTF-8 once and the ByteString is kept, so
        // fetching the bytes again does not encode again.
        Object ref = msg;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            msg = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int LOCATION_FIELD_NUMBER = 3;
    private LocationInfo location;

    /**
     * <code>.LocationInfo location = 3;</code>
     *
     * @return Whether the location field is set.
     */
    @Override
    public boolean hasLocation() {
        // Tests the presence bit rather than location != null; buildPartial0 sets the bit and the
        // reference together.
        return ((bitField0 & 0x00000001) != 0);
    }

    /**
     * <code>.LocationInfo location = 3;</code>
     *
     * @return The location.
     */
    @Override
    public LocationInfo getLocation() {
        // Never returns null. An unset location reads as the shared LocationInfo default, so
        // callers must use hasLocation to tell an absent location from an empty one.
        return location == null ? LocationInfo.getDefaultInstance() : location;
    }

    /**
     * <code>.LocationInfo location = 3;</code>
     */
    @Override
    public LocationInfoOrBuilder getLocationOrBuilder() {
        return location == null ? LocationInfo.getDefaultInstance() : location;
    }

    /**
     * -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // This type has no required fields, so the first call stores 1 and every later call
        // returns true at once; nothing in this class ever stores 0.
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in field-number order and skips values equal to their default. For example,
     * code 5 with an empty msg and no location writes tag byte 8 and then varint 5, which is two
     * bytes, followed by any unknown fields kept from parsing.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        if (code != 0) {
            output.writeInt32(1, code);
        }
        // isStringEmpty accepts both the String and the ByteString form of msg without converting
        // either.
        if (!GeneratedMessage.isStringEmpty(msg)) {
            GeneratedMessage.writeString(output, 2, msg);
        }
        // A set location is written even when it equals the LocationInfo default, so its presence
        // survives a round trip.
        if (((bitField0 & 0x00000001) != 0)) {
            output.writeMessage(3, getLocation());
        }
        // Unknown fields kept from parsing are written after the known ones, so data for fields
        // this type does not declare is not lost.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. Once computed, the size is reused, which holds only because a
        // built message cannot change.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (code != 0) {
            // A negative code still costs ten bytes of varint, because int32 values are
            // sign-extended on the wire.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, code);
        }
        if (!GeneratedMessage.isStringEmpty(msg)) {
            size += GeneratedMessage.computeStringSize(2, msg);
        }
        if (((bitField0 & 0x00000001) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, getLocation());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof com.norbenex.snap.pb.LocationResult)) {
            // Objects that are not a LocationResult are handed to the base class comparison.
            return super.equals(obj);
        }
        com.norbenex.snap.pb.LocationResult other = (com.norbenex.snap.pb.LocationResult) obj;

        if (getCode()
                != other.getCode()) return false;
        if (!getMsg()
                .equals(other.getMsg())) return false;
        // Presence is compared first. An absent location and a set but empty one therefore make
        // two messages unequal, even though getLocation returns equal values for both.
        if (hasLocation() != other.hasLocation()) return false;
        if (hasLocation()) {
            if (!getLocation()
                    .equals(other.getLocation())) return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A stored 0 means not yet computed; a hash that happens to mix to 0 is simply recomputed
        // on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Each field adds its field number and then its value, using different multipliers, so
        // equal values in different fields tend to hash differently. Location is mixed in only
        // when present, which matches equals.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CODE_FIELD_NUMBER;
        hash = (53 * hash) + getCode();
        hash = (37 * hash) + MSG_FIELD_NUMBER;
        hash = (53 * hash) + getMsg().hashCode();
        if (hasLocation()) {
            hash = (37 * hash) + LOCATION_FIELD_NUMBER;
            hash = (53 * hash) + getLocation().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload passes its input to PARSER, which reads through Builder.mergeFrom
     * and throws InvalidProtocolBufferException on malformed input.
     */
    public static com.norbenex.snap.pb.LocationResult parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.norbenex.snap.pb.LocationResult parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.norbenex.snap.pb.LocationResult parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.norbenex.snap.pb.LocationResult parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.norbenex.snap.pb.LocationResult parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.norbenex.snap.pb.LocationResult parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through parseWithIOException, so an IOException raised by the stream
     * reaches the caller as itself rather than wrapped.
     */
    public static com.norbenex.snap.pb.LocationResult parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static com.norbenex.snap.pb.LocationResult parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from the same stream.
     */
    public static com.norbenex.snap.pb.LocationResult parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static com.norbenex.snap.pb.LocationResult parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static com.norbenex.snap.pb.LocationResult parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static com.norbenex.snap.pb.LocationResult parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the default instance, which toBuilder turns into a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(com.norbenex.snap.pb.LocationResult prototype) {
        // Copies only the prototype's non-default fields and its unknown fields, following the
        // rules of mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            com.google.protobuf.AbstractMessage.BuilderParent parent) {
        // Used when this message is nested in another builder; the parent is told when this
        // builder changes.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code LocationResult}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<
                    Builder> implements
            // @@protoc_insertion_point(builder_implements:LocationResult)
            com.norbenex.snap.pb.LocationResultOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return Internal.internal_static_LocationResult_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Internal.internal_static_LocationResult_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(com.norbenex.snap.pb.LocationResult.class, com.norbenex.snap.pb.LocationResult.Builder.class);
        }

        // Construct using com.norbenex.snap.pb.LocationResult.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                com.google.protobuf.AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the runtime flag alwaysUseFieldBuilders is set, the nested location builder is
            // created up front instead of on first use.
            if (GeneratedMessage
                    .alwaysUseFieldBuilders) {
                getLocationFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets every field and presence bit. The nested field builder is disposed and
            // dropped, so a later getLocationBuilder starts again from the default location.
            super.clear();
            bitField0 = 0;
            code = 0;
            msg = "";
            location = null;
            if (locationBuilder != null) {
                locationBuilder.dispose();
                locationBuilder = null;
            }
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return Internal.internal_static_LocationResult_descriptor;
        }

        @Override
        public com.norbenex.snap.pb.LocationResult getDefaultInstanceForType() {
            return com.norbenex.snap.pb.LocationResult.getDefaultInstance();
        }

        @Override
        public com.norbenex.snap.pb.LocationResult build() {
            com.norbenex.snap.pb.LocationResult result = buildPartial();
            // isInitialized always returns true for this type, so this never throws and build
            // gives the same result as buildPartial.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public com.norbenex.snap.pb.LocationResult buildPartial() {
            com.norbenex.snap.pb.LocationResult result = new com.norbenex.snap.pb.LocationResult(this);
            // With no bits set, the new message keeps its initializer defaults and the copy is
            // skipped entirely.
            if (bitField0 != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * Copies only fields whose builder bit is set. The builder's location bit 0x4 becomes the
         * message's bit 0x1. For example, builder bits 0x5 (code and location) fill result.code
         * and result.location and give the message bits 0x1.
         */
        private void buildPartial0(com.norbenex.snap.pb.LocationResult result) {
            int from_bitField0 = bitField0;
            if (((from_bitField0 & 0x00000001) != 0)) {
                result.code = code;
            }
            if (((from_bitField0 & 0x00000002) != 0)) {
                result.msg = msg;
            }
            int to_bitField0 = 0;
            if (((from_bitField0 & 0x00000004) != 0)) {
                // When a field builder exists it owns the current value, so the nested message is
                // built from it; otherwise the plain location reference is shared.
                result.location = locationBuilder == null
                        ? location : locationBuilder.build();
                to_bitField0 |= 0x00000001;
            }
            // ORed in rather than assigned, so any bit the message already holds is kept.
            result.bitField0 |= to_bitField0;
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Another LocationResult takes the typed path below; any other message goes through
            // the base class's reflective field-by-field merge.
            if (other instanceof com.norbenex.snap.pb.LocationResult) {
                return mergeFrom((com.norbenex.snap.pb.LocationResult) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(com.norbenex.snap.pb.LocationResult other) {
            // Merging the default changes nothing, so this returns before touching any bits or
            // sending any change notice.
            if (other == com.norbenex.snap.pb.LocationResult.getDefaultInstance()) return this;
            // A zero code or an empty msg in other counts as unset and does not overwrite this
            // builder. For example, merging code 0 onto a builder that holds code 7 leaves 7.
            if (other.getCode() != 0) {
                setCode(other.getCode());
            }
            if (!other.getMsg().isEmpty()) {
                // Copies the stored form, String or ByteString, as it is, which skips the
                // conversion getMsg would perform.
                msg = other.msg;
                bitField0 |= 0x00000002;
                onChanged();
            }
            if (other.hasLocation()) {
                // A nested location is merged field by field into any existing one rather than
                // replacing it.
                mergeLocation(other.getLocation());
            }
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until the input ends or an end-group tag appears. Each tag is the field
         * number times 8 plus the wire type, so 8 is field 1 as a varint, and 18 and 26 are fields
         * 2 and 3 as length-delimited data. A later value for the same scalar field overwrites an
         * earlier one.
         */
        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of input.
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            code = input.readInt32();
                            bitField0 |= 0x00000001;
                            break;
                        } // case 8
                        case 18: {
                            // Bytes that are not valid UTF-8 are rejected instead of stored.
                            msg = input.readStringRequireUtf8();
                            bitField0 |= 0x00000002;
                            break;
                        } // case 18
                        case 26: {
                            // Reads into the nested builder, so when location appears more than
                            // once the occurrences are merged, as the wire format requires.
                            input.readMessage(
                                    getLocationFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0 |= 0x00000004;
                            break;
                        } // case 26
                        default: {
                            // Unknown fields are stored and later written back by writeTo. A false
                            // return marks an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Unwraps an IOException that was wrapped during parsing, so stream failures reach
                // the caller with their own type.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder learns about fields that were
                // already read.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder presence bits: 0x1 is code, 0x2 is msg and 0x4 is location. Unlike the message,
         * the builder marks the scalar fields too, so buildPartial0 can skip untouched ones.
         */
        private int bitField0;

        private int code;

        /**
         * @return The code.
         */
        @Override
        public int getCode() {
            return code;
        }

        /**
         * @param value The code to set.
         * @return This builder for chaining.
         */
        public Builder setCode(int value) {

            // The bit is set even for 0; the copy that buildPartial0 then makes leaves the built
            // message's code at its default anyway.
            code = value;
            bitField0 |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearCode() {
            // Clears the bit and restores zero, so buildPartial0 leaves the default in the
            // message.
            bitField0 = (bitField0 & ~0x00000001);
            code = 0;
            onChanged();
            return this;
        }

        /**
         * Holds a String or a UTF-8 ByteString, whichever was last set or produced by a getter.
         */
        private Object msg = "";

        /**
         * <code>string msg = 2;</code>
         *
         * @return The msg.
         */
        @Override
        public String getMsg() {
            Object ref = msg;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                msg = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string msg = 2;</code>
         *
         * @return The bytes for msg.
         */
        @Override
        public com.google.protobuf.ByteString
        getMsgBytes() {
            Object ref = msg;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                msg = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string msg = 2;</code>
         *
         * @param value The msg to set.
         * @return This builder for chaining.
         */
        public Builder setMsg(
                String value) {
            // Null is rejected; clearMsg is the way to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }
            msg = value;
            bitField0 |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>string msg = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMsg() {
            // Takes the empty string from the default instance and drops the bit, so the built
            // message writes no msg.
            msg = getDefaultInstance().getMsg();
            bitField0 = (bitField0 & ~0x00000002);
            onChanged();
            return this;
        }

        /**
         * <code>string msg = 2;</code>
         *
         * @param value The bytes for msg to set.
         * @return This builder for chaining.
         */
        public Builder setMsgBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected here, which keeps every stored ByteString decodable by
            // getMsg.
            checkByteStringIsUtf8(value);
            msg = value;
            bitField0 |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * The location lives in exactly one of two places. It is the plain location reference
         * until a field builder is needed, and from then on it is locationBuilder alone, with
         * location set to null.
         */
        private LocationInfo location;
        private SingleFieldBuilder<
                LocationInfo, LocationInfo.Builder, LocationInfoOrBuilder> locationBuilder;

        /**
         * <code>.LocationInfo location = 3;</code>
         *
         * @return Whether the location field is set.
         */
        @Override
        public boolean hasLocation() {
            return ((bitField0 & 0x00000004) != 0);
        }

        /**
         * <code>.LocationInfo location = 3;</code>
         *
         * @return The location.
         */
        @Override
        public LocationInfo getLocation() {
            // Reads from whichever storage is active; an unset value reads as the default, never
            // as null.
            if (locationBuilder == null) {
                return location == null ? LocationInfo.getDefaultInstance() : location;
            } else {
                return locationBuilder.getMessage();
            }
        }

        /**
         * <code>.LocationInfo location = 3;</code>
         */
        public Builder setLocation(LocationInfo value) {
            // Without a field builder, null is checked here; with one, the value replaces the
            // field builder's message.
            if (locationBuilder == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                location = value;
            } else {
                locationBuilder.setMessage(value);
            }
            bitField0 |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>.LocationInfo location = 3;</code>
         */
        public Builder setLocation(
                LocationInfo.Builder builderForValue) {
            if (locationBuilder == null) {
                // builderForValue is built immediately, so later changes to that builder are not
                // seen here.
                location = builderForValue.build();
            } else {
                locationBuilder.setMessage(builderForValue.build());
            }
            bitField0 |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>.LocationInfo location = 3;</code>
         */
        public Builder mergeLocation(LocationInfo value) {
            // Merges only into a value that is present and is not the shared default; otherwise
            // value simply replaces it, which avoids copying an empty message. Going through
            // getLocationBuilder creates the field builder and moves the existing value into it.
            if (locationBuilder == null) {
                if (((bitField0 & 0x00000004) != 0)
                        && location != null
                        && location != LocationInfo.getDefaultInstance()) {
                    getLocationBuilder().mergeFrom(value);
                } else {
                    location = value;
                }
            } else {
                locationBuilder.mergeFrom(value);
            }
            // After getLocationBuilder has run, location is null, but that call already set the
            // presence bit. The check here therefore raises the bit for the plain-reference case.
            if (location != null) {
                bitField0 |= 0x00000004;
                onChanged();
            }
            return this;
        }

        /**
         * <code>.LocationInfo location = 3;</code>
         */
        public Builder clearLocation() {
            // Disposing and dropping the field builder means a later getLocationBuilder starts
            // again from the default.
            bitField0 = (bitField0 & ~0x00000004);
            location = null;
            if (locationBuilder != null) {
                locationBuilder.dispose();
                locationBuilder = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.LocationInfo location = 3;</code>
         */
        public LocationInfo.Builder getLocationBuilder() {
            // Marks location present even if the returned builder is never changed. In that case
            // hasLocation is true and the built message writes an empty location.
            bitField0 |= 0x00000004;
            onChanged();
            return getLocationFieldBuilder().getBuilder();
        }

        /**
         * <code>.LocationInfo location = 3;</code>
         */
        @Override
        public LocationInfoOrBuilder getLocationOrBuilder() {
            // Returns a view of the nested builder's current state without building a message from
            // it.
            if (locationBuilder != null) {
                return locationBuilder.getMessageOrBuilder();
            } else {
                return location == null ?
                        LocationInfo.getDefaultInstance() : location;
            }
        }

        /**
         * <code>.LocationInfo location = 3;</code>
         */
        private SingleFieldBuilder<
                LocationInfo, LocationInfo.Builder, LocationInfoOrBuilder>
        getLocationFieldBuilder() {
            // Created on first need and seeded with the current value or the default.
            // getParentForChildren lets edits to the nested builder mark this builder as changed.
            if (locationBuilder == null) {
                locationBuilder = new SingleFieldBuilder<
                        LocationInfo, LocationInfo.Builder, LocationInfoOrBuilder>(
                        getLocation(),
                        getParentForChildren(),
                        isClean());
                // Clearing the plain reference makes the field builder the only holder of the
                // value from here on.
                location = null;
            }
            return locationBuilder;
        }

        // @@protoc_insertion_point(builder_scope:LocationResult)
    }

    // @@protoc_insertion_point(class_scope:LocationResult)
    private static final com.norbenex.snap.pb.LocationResult DEFAULT_INSTANCE;

    static {
        // Built with the no-argument constructor, so every field holds its default. toBuilder and
        // Builder.mergeFrom compare against this exact object by reference.
        DEFAULT_INSTANCE = new com.norbenex.snap.pb.LocationResult();
    }

    public static com.norbenex.snap.pb.LocationResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<LocationResult>
            PARSER = new com.google.protobuf.AbstractParser<LocationResult>() {
        @Override
        public LocationResult parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // A fresh builder is made for each call, so parsing keeps no state between calls.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Each failure path attaches what was read so far as the unfinished message. A
                // plain IOException is wrapped into an InvalidProtocolBufferException first.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException()
                        .setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Returns without an initialization check; for this type such a check would always
            // pass.
            return builder.buildPartial();
        }
    };

    /**
     * The parser has no fields, so one instance is shared by every caller and by getParserForType.
     */
    public static Parser<LocationResult> parser() {
        return PARSER;
    }

    @Override
    public Parser<LocationResult> getParserForType() {
        return PARSER;
    }

    @Override
    public com.norbenex.snap.pb.LocationResult getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
