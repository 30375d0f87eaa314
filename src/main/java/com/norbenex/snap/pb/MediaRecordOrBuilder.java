/*
 * Read-only accessor contract for a protobuf media record holding an id, name, path, URI, pixel
 * width and height, and two long timestamps; in protobuf's usual pattern, both the built message
 * and its builder satisfy it.
 */
package com.norbenex.snap.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface MediaRecordOrBuilder extends MessageOrBuilder {
    /**
     * Lists the paths of required fields that are still unset; it is empty exactly when
     * isInitialized returns true.
     */
    List<String> findInitializationErrors();

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    long getDateAdded();

    long getDateTaken();

    @Override
    Message getDefaultInstanceForType();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    @Override
    Object getField(Descriptors.FieldDescriptor fieldDescriptor);

    int getHeight();

    long getId();

    String getInitializationErrorString();

    String getName();

    /**
     * Gives the string field as its raw UTF-8 bytes; path and URI follow the same pairing.
     */
    ByteString getNameBytes();

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneofDescriptor);

    String getPath();

    ByteString getPathBytes();

    /**
     * The index must be below getRepeatedFieldCount for the same descriptor.
     */
    Object getRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor fieldDescriptor);

    @Override
    UnknownFieldSet getUnknownFields();

    String getUri();

    ByteString getUriBytes();

    int getWidth();

    @Override
    boolean hasField(Descriptors.FieldDescriptor fieldDescriptor);

    boolean hasOneof(Descriptors.OneofDescriptor oneofDescriptor);

    @Override
    boolean isInitialized();
}
