package com.norbenex.snap.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

/**
 * The read view shared by LocationResult and its Builder; on a Builder the getters return values
 * that have not been built yet. getLocation returns the default instance, not null, when location
 * is unset, so hasLocation is the presence test.
 */
public interface LocationResultOrBuilder extends
        // @@protoc_insertion_point(interface_extends:LocationResult)
        MessageOrBuilder {

    /**
     * These repeat MessageOrBuilder members so they can be called straight on this type.
     */
    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    @Override
    Message getDefaultInstanceForType();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(Descriptors.FieldDescriptor field);

    String getInitializationErrorString();

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(Descriptors.FieldDescriptor field);

    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    @Override
    boolean isInitialized();

    /**
     * @return The code.
     */
    int getCode();

    /**
     * <code>string msg = 2;</code>
     *
     * @return The msg.
     */
    String getMsg();

    /**
     * <code>string msg = 2;</code>
     *
     * @return The bytes for msg.
     */
    com.google.protobuf.ByteString
    getMsgBytes();

    /**
     * <code>.LocationInfo location = 3;</code>
     *
     * @return Whether the location field is set.
     */
    boolean hasLocation();

    /**
     * <code>.LocationInfo location = 3;</code>
     *
     * @return The location.
     */
    LocationInfo getLocation();

    /**
     * <code>.LocationInfo location = 3;</code>
     */
    LocationInfoOrBuilder getLocationOrBuilder();
}
