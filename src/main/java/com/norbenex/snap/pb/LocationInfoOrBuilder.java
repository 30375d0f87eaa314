/*
 * Declares read-only access to a location: double-valued coordinates, accuracy and speed, a mock
 * flag and a long time, a coordinate type as a string or raw bytes, a provider as an enum or raw
 * number, an optional address, and an indexed list of points of interest.
 */
package com.norbenex.snap.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface LocationInfoOrBuilder extends MessageOrBuilder {
    AddressInfo getAddress();

    AddressInfoOrBuilder getAddressOrBuilder();

    double getAccuracy();

    double getAltitude();

    String getCoorType();

    ByteString getCoorTypeBytes();

    boolean getIsMock();

    double getLatitude();

    double getLongitude();

    PoiInfo getPoiList(int index);

    int getPoiListCount();

    List<PoiInfo> getPoiListList();

    PoiInfoOrBuilder getPoiListOrBuilder(int index);

    List<? extends PoiInfoOrBuilder> getPoiListOrBuilderList();

    LocationProvider getProvider();

    int getProviderValue();

    double getSpeed();

    long getTime();

    boolean hasAddress();
}
