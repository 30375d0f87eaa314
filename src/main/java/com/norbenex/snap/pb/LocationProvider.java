/*
 * Enumerates location providers, each tied to a fixed number from 0 to 6, plus UNRECOGNIZED, which
 * has no usable number of its own. forNumber converts numbers back to constants, and the value map
 * returned by internalGetValueMap delegates to it. The descriptor methods link the constants to
 * the enum descriptor that Internal builds. Lookups by descriptor index and by ordinal assume the
 * constants are declared in the same order as the descriptor's values.
 */
package com.norbenex.snap.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RuntimeVersion;

public enum LocationProvider implements ProtocolMessageEnum {
    GPS(0),
    NETWORK(1),
    WIFI(2),
    CELL(3),
    CACHE(4),
    OFFLINE(5),
    OTHER(6),
    /**
     * The -1 is only stored in value; getNumber refuses to return it, and forNumber(-1) gives
     * null, not this constant.
     */
    UNRECOGNIZED(-1);
    
    /**
     * These constants repeat the numbers passed to each constructor above, so both must change
     * together when a provider is added.
     */
    public static final int CACHE_VALUE = 4;
    public static final int CELL_VALUE = 3;
    public static final int GPS_VALUE = 0;
    public static final int NETWORK_VALUE = 1;
    public static final int OFFLINE_VALUE = 5;
    public static final int OTHER_VALUE = 6;
    public static final int WIFI_VALUE = 2;
    private static final com.google.protobuf.Internal.EnumLiteMap<LocationProvider> internalValueMap;
    private static final LocationProvider[] VALUES;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 1, "", LocationProvider.class.getName());
        internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<LocationProvider>() {
            @Override
            public LocationProvider findValueByNumber(int i) {
                return LocationProvider.forNumber(i);
            }
        };
        // values() clones its array on every call, so the array is cached once; it holds
        // UNRECOGNIZED in its last position.
        VALUES = values();
    }

    private final int value;

    private LocationProvider(int i) {
        this.value = i;
    }

    /**
     * Returns null rather than UNRECOGNIZED for any number outside 0 to 6; for example,
     * forNumber(7) and forNumber(-1) both give null, so callers must handle null.
     */
    public static LocationProvider forNumber(int i) {
        switch (i) {
            case 0:
                return GPS;
            case 1:
                return NETWORK;
            case 2:
                return WIFI;
            case 3:
                return CELL;
            case 4:
                return CACHE;
            case 5:
                return OFFLINE;
            case 6:
                return OTHER;
            default:
                return null;
        }
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        return (Descriptors.EnumDescriptor) Internal.getDescriptor().getEnumTypes().get(0);
    }

    public static com.google.protobuf.Internal.EnumLiteMap<LocationProvider> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Same as forNumber, including its null result for unknown numbers.
     */
    @Deprecated
    public static LocationProvider valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Rejects descriptors that belong to other enum types; index -1 maps to UNRECOGNIZED, and any
     * other index picks a constant by position in VALUES, so index 2 gives WIFI.
     */
    public static LocationProvider valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() == getDescriptor()) {
            return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
        } else {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real number, so asking for one throws instead of returning -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        // ordinal() indexes the descriptor's value list, which is why UNRECOGNIZED, declared last
        // and absent from that list, is excluded.
        if (this != UNRECOGNIZED) {
            return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
        }
        throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
    }
}
