package com.norbenex.snap.pb;

import com.google.protobuf.j1_2;
import com.google.protobuf.j_2;
import com.google.protobuf.m1_2;
import com.google.protobuf.q1_2;
import com.google.protobuf.q_2;
import com.google.protobuf.y2_2;

import java.util.List;
import java.util.Map;

/**
 * Declares only getters, so code holding this type can read a media record's fields but cannot
 * change them through it.
 */
public interface MediaRecordOrBuilder extends q1_2 {
    List<String> findInitializationErrors();

    @Override
    Map<q_2.g, Object> getAllFields();

    long getDateAdded();

    long getDateTaken();

    @Override
    j1_2 getDefaultInstanceForType();

    @Override
    m1_2 getDefaultInstanceForType_2();

    @Override
    q_2.b_2 getDescriptorForType();

    @Override
    Object getField(q_2.g fieldDescriptor);

    int getHeight();

    long getId();

    String getInitializationErrorString();

    String getName();

    j_2 getNameBytes();

    q_2.g getOneofFieldDescriptor(q_2.l_2 oneofDescriptor);

    String getPath();

    j_2 getPathBytes();

    Object getRepeatedField(q_2.g fieldDescriptor, int index);

    int getRepeatedFieldCount(q_2.g fieldDescriptor);

    @Override
    y2_2 getUnknownFields();

    String getUri();

    j_2 getUriBytes();

    int getWidth();

    @Override
    boolean hasField(q_2.g fieldDescriptor);

    boolean hasOneof(q_2.l_2 oneofDescriptor);

    @Override
    boolean isInitialized();
}
