package com.norbenex.snap.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class Internal {
    static final Descriptors.Descriptor internal_static_AddressInfo_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_AddressInfo_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_GetMediaMetadataReq_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_GetMediaMetadataReq_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_GetMediaMetadataRsp_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_GetMediaMetadataRsp_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_GetMediaRecordsReq_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_GetMediaRecordsReq_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_GetMediaRecordsRsp_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_GetMediaRecordsRsp_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_LocationInfo_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_LocationInfo_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_LocationResult_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_LocationResult_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_MediaMetadata_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_MediaMetadata_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_MediaRecord_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_MediaRecord_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_PoiInfo_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_PoiInfo_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 1, "", Internal.class.getName());
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[0]);
        internal_static_AddressInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        String[] strArr = new String[]{"Address", "Country", "Province", "City", "District", "Town", "Street", "StreetNum"};
        internal_static_AddressInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_AddressInfo_descriptor, strArr);
        internal_static_PoiInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        strArr = new String[]{"", "Name", "Latitude", "Longitude", "Distance"};
        internal_static_PoiInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_PoiInfo_descriptor, strArr);
        internal_static_LocationInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
        strArr = new String[]{"Latitude", "Longitude", "Altitude", "Accuracy", "Speed", "IsMock", "Time", "CoorType", "Provider", "Address", ""};
        internal_static_LocationInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_LocationInfo_descriptor, strArr);
        internal_static_LocationResult_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
        strArr = new String[]{"Code", "Msg", "Location"};
        internal_static_LocationResult_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_LocationResult_descriptor, strArr);
        internal_static_GetMediaRecordsReq_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(4);
        strArr = new String[]{"StartId", "PageSize"};
        internal_static_GetMediaRecordsReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_GetMediaRecordsReq_descriptor, strArr);
        internal_static_GetMediaRecordsRsp_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(5);
        strArr = new String[]{"NextId", "Records"};
        internal_static_GetMediaRecordsRsp_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_GetMediaRecordsRsp_descriptor, strArr);
        internal_static_MediaRecord_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(6);
        strArr = new String[]{"", "Name", "Uri", "Path", "DateAdded", "DateTaken", "Width", "Height"};
        internal_static_MediaRecord_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_MediaRecord_descriptor, strArr);
        internal_static_MediaMetadata_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(7);
        strArr = new String[]{"Make", "Model", "Flash", "FNumber", "ExposureTime", "FocalLength35", "FocalLength", "Aperture", "Iso", "Lat", "Lng", "DataTime", "RotationDegrees"};
        internal_static_MediaMetadata_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_MediaMetadata_descriptor, strArr);
        internal_static_GetMediaMetadataReq_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(8);
        strArr = new String[]{"MediaPaths"};
        internal_static_GetMediaMetadataReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_GetMediaMetadataReq_descriptor, strArr);
        internal_static_GetMediaMetadataRsp_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(9);
        strArr = new String[]{"DataSet"};
        internal_static_GetMediaMetadataRsp_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_GetMediaMetadataRsp_descriptor, strArr);
        descriptor.resolveAllFeaturesImmutable();
    }

    private Internal() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
