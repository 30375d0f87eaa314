package com.norbenex.snap.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

/**
 * The read view of MediaMetadata. Every text field has a String getter and a ByteString getter for
 * the same field. rotationDegrees is an int, dataTime a long, lat and lng doubles. No has-methods
 * are declared, so through this interface a zero or empty value cannot be told apart from one that
 * was never set.
 */
public interface MediaMetadataOrBuilder extends
        // @@protoc_insertion_point(interface_extends:MediaMetadata)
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
     * @return The make.
     */
    String getMake();

    /**
     * @return The bytes for make.
     */
    com.google.protobuf.ByteString
    getMakeBytes();

    /**
     * @return The model.
     */
    String getModel();

    /**
     * @return The bytes for model.
     */
    com.google.protobuf.ByteString
    getModelBytes();

    /**
     * @return The fNumber.
     */
    String getFNumber();

    /**
     * @return The bytes for fNumber.
     */
    com.google.protobuf.ByteString
    getFNumberBytes();

    /**
     * @return The aperture.
     */
    String getAperture();

    /**
     * @return The bytes for aperture.
     */
    com.google.protobuf.ByteString
    getApertureBytes();

    /**
     * @return The iso.
     */
    String getIso();

    /**
     * @return The bytes for iso.
     */
    com.google.protobuf.ByteString
    getIsoBytes();

    /**
     * @return The exposureTime.
     */
    String getExposureTime();

    /**
     * @return The bytes for exposureTime.
     */
    com.google.protobuf.ByteString
    getExposureTimeBytes();

    /**
     * @return The focalLength.
     */
    String getFocalLength();

    /**
     * @return The bytes for focalLength.
     */
    com.google.protobuf.ByteString
    getFocalLengthBytes();

    /**
     * @return The focalLength35.
     */
    String getFocalLength35();

    /**
     * @return The bytes for focalLength35.
     */
    com.google.protobuf.ByteString
    getFocalLength35Bytes();

    /**
     * @return The rotationDegrees.
     */
    int getRotationDegrees();

    /**
     * @return The dataTime.
     */
    long getDataTime();

    /**
     * @return The flash.
     */
    String getFlash();

    /**
     * @return The bytes for flash.
     */
    com.google.protobuf.ByteString
    getFlashBytes();

    /**
     * @return The lat.
     */
    double getLat();

    /**
     * @return The lng.
     */
    double getLng();
}
