/*
 * Builds the protobuf file descriptor for the snap schema from an embedded serialized form, then
 * looks up each message type in it and pairs that type with a reflection accessor table. All of
 * this happens in the static initializer, so the first use of any static member runs it, and
 * getDescriptor only returns the finished result. The descriptor and table fields are
 * package-private, so classes in this package can read them; LocationProvider, for one, reads its
 * enum descriptor through getDescriptor. Extension registration does nothing.
 */
package com.norbenex.snap.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public final class Internal {
    /**
     * Each descriptor and table pair below is assigned exactly once in the static block; the
     * fields are declared alphabetically here but filled in the order their message types appear
     * in the file descriptor, indices 0 to 9.
     */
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
    /**
     * Private and non-final; it is set in the static block before any of the lookups that read it
     * back through getDescriptor.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Checks during class initialization that the protobuf runtime on the classpath is
        // compatible with the generated-code version given here; if it is not, the check throws,
        // the class fails to initialize, and nothing below runs.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 26, 1, "", Internal.class.getName());
        // Serialized schema split into concatenated literals and parsed as one unit, so any edit
        // must keep the message order and field layout that the index lookups and name arrays
        // below rely on.
        String[] descriptorData = {
          "\n\nsnap.proto\"\222\001\n\013AddressInfo\022\017\n\007address\030" +
          "\001 \001(\t\022\017\n\007country\030\002 \001(\t\022\020\n\010province\030\003 \001(\t" +
          "\022\014\n\004city\030\004 \001(\t\022\020\n\010district\030\005 \001(\t\022\014\n\004town" +
          "\030\006 \001(\t\022\016\n\006street\030\007 \001(\t\022\021\n\tstreetNum\030\010 \001(" +
          "\t\"Z\n\007PoiInfo\022\n\n\002id\030\001 \001(\t\022\014\n\004name\030\002 \001(\t\022\020" +
          "\n\010latitude\030\003 \001(\001\022\021\n\tlongitude\030\004 \001(\001\022\020\n\010d" +
          "istance\030\005 \001(\001\"\365\001\n\014LocationInfo\022\020\n\010latitu" +
          "de\030\001 \001(\001\022\021\n\tlongitude\030\002 \001(\001\022\020\n\010altitude\030" +
          "\003 \001(\001\022\020\n\010accuracy\030\004 \001(\001\022\r\n\005speed\030\005 \001(\001\022\016" +
          "\n\006isMock\030\006 \001(\010\022\014\n\004time\030\007 \001(\003\022\020\n\010coorType" +
          "\030\010 \001(\t\022#\n\010provider\030\t \001(\0162\021.LocationProvi" +
          "der\022\035\n\007address\030\n \001(\0132\014.AddressInfo\022\031\n\007po" +
          "iList\030\013 \003(\0132\010.PoiInfo\"L\n\016LocationResult\022" +
          "\014\n\004code\030\001 \001(\005\022\013\n\003msg\030\002 \001(\t\022\037\n\010location\030\003" +
          " \001(\0132\r.LocationInfo\"7\n\022GetMediaRecordsRe" +
          "q\022\017\n\007startId\030\001 \001(\003\022\020\n\010pageSize\030\002 \001(\005\"C\n\022" +
          "GetMediaRecordsRsp\022\016\n\006nextId\030\001 \001(\003\022\035\n\007re" +
          "cords\030\002 \003(\0132\014.MediaRecord\"\207\001\n\013MediaRecor" +
          "d\022\n\n\002id\030\001 \001(\003\022\014\n\004name\030\002 \001(\t\022\013\n\003uri\030\003 \001(\t" +
          "\022\014\n\004path\030\004 \001(\t\022\021\n\tdateAdded\030\005 \001(\003\022\021\n\tdat" +
          "eTaken\030\006 \001(\003\022\r\n\005width\030\007 \001(\005\022\016\n\006height\030\010 " +
          "\001(\005\"\362\001\n\rMediaMetadata\022\014\n\004make\030\001 \001(\t\022\r\n\005m" +
          "odel\030\002 \001(\t\022\r\n\005flash\030\003 \001(\t\022\017\n\007fNumber\030\004 \001" +
          "(\t\022\024\n\014exposureTime\030\005 \001(\t\022\025\n\rfocalLength3" +
          "5\030\006 \001(\t\022\023\n\013focalLength\030\007 \001(\t\022\020\n\010aperture" +
          "\030\010 \001(\t\022\013\n\003iso\030\t \001(\t\022\013\n\003lat\030\n \001(\001\022\013\n\003lng\030" +
          "\013 \001(\001\022\020\n\010dataTime\030\014 \001(\003\022\027\n\017rotationDegre" +
          "es\030\r \001(\005\")\n\023GetMediaMetadataReq\022\022\n\nmedia" +
          "Paths\030\001 \003(\t\"6\n\023GetMediaMetadataRsp\022\037\n\007da" +
          "taSet\030\001 \003(\0132\016.MediaMetadata*_\n\020LocationP" +
          "rovider\022\007\n\003GPS\020\000\022\013\n\007NETWORK\020\001\022\010\n\004WIFI\020\002\022" +
          "\010\n\004CELL\020\003\022\t\n\005CACHE\020\004\022\013\n\007OFFLINE\020\005\022\t\n\005OTH" +
          "ER\020\006B\"\n\024com.norbenex.snap.pbB\010InternalP\001" +
          "b\006proto3"
        };
        // Parses the serialized data into a FileDescriptor; the empty dependency array means the
        // schema imports no other proto files, so every type it references must be defined inside
        // it.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        // Message types are fetched by position, so index 0 must be the first message the schema
        // declares; if the schema were reordered, each accessor table would silently be paired
        // with the wrong type.
        internal_static_AddressInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        // Accessor names are camel-cased field names listed in field order; the reflection table
        // matches them to the descriptor's fields by position and later uses them to find the
        // generated getter and setter methods, so AddressInfo needs exactly eight fields in this
        // order.
        String[] strArr = new String[]{"Address", "Country", "Province", "City", "District", "Town", "Street", "StreetNum"};
        internal_static_AddressInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_AddressInfo_descriptor, strArr);
        internal_static_PoiInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        // strArr is only a reused variable; each table receives a freshly allocated array, so
        // reassigning the variable leaves earlier tables' names untouched.
        strArr = new String[]{"Id", "Name", "Latitude", "Longitude", "Distance"};
        internal_static_PoiInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_PoiInfo_descriptor, strArr);
        internal_static_LocationInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
        // Eleven names, one per LocationInfo field; Provider, Address and PoiList are the enum,
        // nested message and repeated fields exposed by LocationInfoOrBuilder, and the table needs
        // only their names here.
        strArr = new String[]{"Latitude", "Longitude", "Altitude", "Accuracy", "Speed", "IsMock", "Time", "CoorType", "Provider", "Address", "PoiList"};
        internal_static_LocationInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_LocationInfo_descriptor, strArr);
        internal_static_LocationResult_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
        strArr = new String[]{"Code", "Msg", "Location"};
        internal_static_LocationResult_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_LocationResult_descriptor, strArr);
        // Indices 4 and 5 are the StartId/PageSize request and the NextId/Records response;
        // Records backs the list accessors declared in GetMediaRecordsRspOrBuilder.
        internal_static_GetMediaRecordsReq_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(4);
        strArr = new String[]{"StartId", "PageSize"};
        internal_static_GetMediaRecordsReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_GetMediaRecordsReq_descriptor, strArr);
        internal_static_GetMediaRecordsRsp_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(5);
        strArr = new String[]{"NextId", "Records"};
        internal_static_GetMediaRecordsRsp_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_GetMediaRecordsRsp_descriptor, strArr);
        internal_static_MediaRecord_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(6);
        strArr = new String[]{"Id", "Name", "Uri", "Path", "DateAdded", "DateTaken", "Width", "Height"};
        internal_static_MediaRecord_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_MediaRecord_descriptor, strArr);
        internal_static_MediaMetadata_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(7);
        // Thirteen names for MediaMetadata; FNumber and FocalLength35 are the camel-case forms the
        // accessor lookup expects, so they must match the generated method names exactly.
        strArr = new String[]{"Make", "Model", "Flash", "FNumber", "ExposureTime", "FocalLength35", "FocalLength", "Aperture", "Iso", "Lat", "Lng", "DataTime", "RotationDegrees"};
        internal_static_MediaMetadata_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_MediaMetadata_descriptor, strArr);
        internal_static_GetMediaMetadataReq_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(8);
        strArr = new String[]{"MediaPaths"};
        internal_static_GetMediaMetadataReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_GetMediaMetadataReq_descriptor, strArr);
        // Index 9 is the last message type; a schema with fewer message types would make one of
        // these get calls throw IndexOutOfBoundsException during class initialization.
        internal_static_GetMediaMetadataRsp_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(9);
        strArr = new String[]{"DataSet"};
        internal_static_GetMediaMetadataRsp_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_GetMediaMetadataRsp_descriptor, strArr);
        // Runs only after every table is built, resolving feature settings across the whole file
        // descriptor and its types so they stay fixed for later reflection use.
        descriptor.resolveAllFeaturesImmutable();
    }

    /**
     * Holds only static state, so it is never instantiated.
     */
    private Internal() {
    }

    /**
     * Returns the descriptor built in the static block; calling this method runs that block first
     * if it has not yet run, so callers outside initialization get a non-null result.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * ExtensionRegistry is a subtype of ExtensionRegistryLite, so this overload only forwards to
     * the lite one.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * The body is empty, so calling it leaves the registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
