/*
 * Tests LocationConverter.toLocationResult on BDLocation values built in place. Each result goes
 * through toByteArray and parseFrom, as it would over the channel, so only what survives protobuf
 * is checked. Cases cover coordinate validity and coordinate type, the provider chosen from
 * locType and networkLocationType, and POIs, address, time and the mock flag.
 */
package location

import com.baidu.location.BDLocation
import com.baidu.location.Poi
import com.norbenex.snap.pb.LocationInfo
import com.norbenex.snap.pb.LocationProvider
import com.norbenex.snap.pb.LocationResult
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test

class LocationConverterTest {

    /** Converts and sends through protobuf bytes, as the channel does. */
    private fun convert(block: BDLocation.() -> Unit): LocationInfo {
        // locTypeDescription is set before block, so every case shares it and a case may still
        // override it.
        val location = BDLocation().apply { locTypeDescription = "ok"; block() }
        return LocationResult.parseFrom(LocationConverter.toLocationResult(location).toByteArray()).location
    }

    @Test
    fun invalidCoordinatesBecome360_gcj02OnlyForValidFixesInChina() {
        // 90 and −180 sit on the valid bounds and are kept; a valid fix inside China is labelled
        // GCJ02.
        val inChina = convert { latitude = 90.0; longitude = -180.0; locationWhere = BDLocation.LOCATION_WHERE_IN_CN }
        assertEquals(listOf(90.0, -180.0), listOf(inChina.latitude, inChina.longitude))
        assertEquals("GCJ02", inChina.coorType)

        // Just past the bounds, both coordinates become 360 and the type is WGS84.
        val invalid = convert { latitude = 90.5; longitude = -180.5; locationWhere = BDLocation.LOCATION_WHERE_IN_CN }
        assertEquals(listOf(360.0, 360.0), listOf(invalid.latitude, invalid.longitude))
        assertEquals("WGS84", invalid.coorType)
        val noFix = convert { locationWhere = BDLocation.LOCATION_WHERE_IN_CN } // NaN, as the SDK gives without a fix
        assertEquals(listOf(360.0, 360.0, "WGS84"), listOf(noFix.latitude, noFix.longitude, noFix.coorType))

        // Outside China a valid fix stays WGS84.
        val abroad = convert { latitude = 48.85; longitude = 2.35; locationWhere = BDLocation.LOCATION_WHERE_OUT_CN }
        assertEquals(listOf(48.85, 2.35, "WGS84"), listOf(abroad.latitude, abroad.longitude, abroad.coorType))
    }

    @Test
    fun providerFollowsLocationTypeAndNetworkType() {
        fun provider(type: Int, network: String? = null) =
            convert { locType = type; networkLocationType = network }.provider
        assertEquals(LocationProvider.GPS, provider(BDLocation.TypeGpsLocation))
        assertEquals(LocationProvider.OFFLINE, provider(BDLocation.TypeOffLineLocation))
        // A network fix is split by networkLocationType: "wf" gives WIFI, "cl" gives CELL, and
        // null gives NETWORK.
        assertEquals(LocationProvider.WIFI, provider(BDLocation.TypeNetWorkLocation, "wf"))
        assertEquals(LocationProvider.CELL, provider(BDLocation.TypeNetWorkLocation, "cl"))
        assertEquals(LocationProvider.NETWORK, provider(BDLocation.TypeNetWorkLocation, null))
        // A location type not handled above falls to OTHER.
        assertEquals(LocationProvider.OTHER, provider(BDLocation.TypeCriteriaException))
    }

    @Test
    fun poisAddressTimeAndMockSurviveTheBytes() {
        val full = convert {
            // The second POI has empty tags and address, and it still comes through.
            poiList = listOf(Poi("p1", "Bund", 0.9, "scenic", "Zhongshan Rd"), Poi("p2", "Museum", 0.5, "", ""))
            addrStr = "1 Zhongshan Rd"; country = "China"; city = "Shanghai"; streetNumber = "1"
            time = "2024-05-01 12:34:56"
            mockGnssProbability = 3
        }
        assertEquals(listOf("p1" to "Bund", "p2" to "Museum"), full.poiListList.map { it.id to it.name })
        with(full.address) {
            // Fields that were never set read as empty strings, the protobuf default for a string.
            assertEquals(listOf("1 Zhongshan Rd", "China", "", "Shanghai", "", "", "", "1"),
                listOf(address, country, province, city, district, town, street, streetNum))
        }
        // The time text is read in the device's zone, so the expected millis use the system
        // default zone as well.
        val expected = LocalDateTime.of(2024, 5, 1, 12, 34, 56).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(expected, full.time)
        // A mockGnssProbability of 3 reads as a mock location; 0 does not.
        assertEquals(true, full.isMock)

        val bare = convert { time = "not a time"; mockGnssProbability = 0 }
        // Unparseable time text gives 0, and no POIs give a count of 0.
        assertEquals(listOf(0, 0L, false), listOf(bare.poiListCount, bare.time, bare.isMock))
        assertEquals(0L, convert { time = null }.time)
    }
}
