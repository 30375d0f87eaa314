/*
 * Turns a BDLocation from the location SDK into two forms: a LocationResult protobuf for observers
 * and a JSON string for logging. toLocationResult range-checks the coordinates, parses the SDK
 * time string, picks a coordinate type and a provider, and copies the address and POI data.
 * toJsonString dumps a wider set of raw SDK fields. On that path, doubles and floats pass through
 * finiteOrZero, so NaN or infinite values, which JSONObject rejects, are replaced before they are
 * put.
 */
package location

import com.baidu.location.BDLocation
import com.norbenex.snap.pb.AddressInfo
import com.norbenex.snap.pb.LocationInfo
import com.norbenex.snap.pb.LocationProvider
import com.norbenex.snap.pb.LocationResult
import com.norbenex.snap.pb.PoiInfo
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

object LocationConverter {
    fun toLocationResult(location: BDLocation): LocationResult {
        return convertLocation(location)
    }

    fun toJsonString(location: BDLocation): String {
        return buildJson(location)
    }

    private fun convertLocation(location: BDLocation): LocationResult {
        // A value outside the range becomes null, and so does NaN, since it fails the range test.
        // For example, 91.0 becomes null and later takes the invalid marker in the builder.
        val latitude = location.latitude.takeIf { it in -90.0..90.0 }
        val longitude = location.longitude.takeIf { it in -180.0..180.0 }
        // mockGnssProbability 为 3 时视为模拟定位
        val mock = location.mockGnssProbability == 3

        // Parses the SDK time in the device's default time zone into epoch milliseconds. A null,
        // empty or malformed string throws inside the try and yields 0.
        val time = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(location.time)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }

        // GCJ02 is chosen only when both coordinates passed the range check and the SDK places the
        // fix inside China. Any out-of-range coordinate or any other region gives WGS84.
        val coorType = if (latitude != null && longitude != null && location.locationWhere == BDLocation.LOCATION_WHERE_IN_CN) {
            "GCJ02"
        } else {
            "WGS84"
        }

        val provider = when (location.locType) {
            BDLocation.TypeGpsLocation -> LocationProvider.GPS
            BDLocation.TypeOffLineLocation -> LocationProvider.OFFLINE
            // Network fixes are split by networkLocationType: "wf" maps to WIFI and "cl" to CELL.
            // A null value (turned into an empty string here) or any other value maps to NETWORK.
            BDLocation.TypeNetWorkLocation -> when (location.networkLocationType.orEmpty()) {
                "wf" -> LocationProvider.WIFI
                "cl" -> LocationProvider.CELL
                else -> LocationProvider.NETWORK
            }
            else -> LocationProvider.OTHER
        }

        // Stays null when the SDK returns no POI list; the builder below treats null and an empty
        // list alike and adds nothing.
        val poiList = location.poiList?.map { poi ->
            PoiInfo.newBuilder().apply {
                setId(poi.id)
                setName(poi.name)
            }.build()
        }

        // code and msg carry the raw SDK locType and its description. Consumers therefore have to
        // read code to tell a failed fix from a good one, because the location block is always
        // filled.
        return LocationResult.newBuilder().apply {
            code = location.locType
            msg = location.locTypeDescription
            this.location = LocationInfo.newBuilder().apply {
                // 坐标无效时用 360 表示
                setLatitude(latitude ?: 360.0)
                setLongitude(longitude ?: 360.0)
                setAltitude(location.altitude)
                setAccuracy(location.radius)
                setSpeed(location.speed)
                this.isMock = mock
                this.time = time
                this.provider = provider
                if (!poiList.isNullOrEmpty()) {
                    addAllPoiList(poiList)
                }
                // Each address string is turned from null into an empty string, because generated
                // protobuf setters throw on null.
                address = AddressInfo.newBuilder().apply {
                    setAddress(location.addrStr.orEmpty())
                    setCountry(location.country.orEmpty())
                    setProvince(location.province.orEmpty())
                    setCity(location.city.orEmpty())
                    setDistrict(location.district.orEmpty())
                    setTown(location.town.orEmpty())
                    setStreet(location.street.orEmpty())
                    streetNum = location.streetNumber.orEmpty()
                }.build()
                this.coorType = coorType
            }.build()
        }.build()
    }

    private fun buildJson(location: BDLocation): String {
        return JSONObject().apply {
            // NaN or infinite coordinates become 360 rather than 0, matching the invalid marker
            // used in the protobuf result.
            put("latitude", location.latitude.finiteOrZero(360.0))
            put("longitude", location.longitude.finiteOrZero(360.0))
            put("coorType", location.coorType)
            put("locType", location.locType)
            put("locTypeDescription", location.locTypeDescription)
            put("networkLocationType", location.networkLocationType)
            put("radius", location.radius.finiteOrZero())
            put("time", location.time)
            put("locationDescribe", location.locationDescribe)
            put("address", location.addrStr)
            put("adCode", location.adCode)
            put("country", location.country)
            put("countryCode", location.countryCode)
            put("province", location.province)
            put("city", location.city)
            put("cityCode", location.cityCode)
            put("district", location.district)
            put("town", location.town)
            put("street", location.street)
            put("streetNumber", location.streetNumber)
            put("direction", location.direction.finiteOrZero())
            put("gnssAccuracyStatus", location.gnssAccuracyStatus)
            put("gnssBiasProb", location.gnssBiasProb.finiteOrZero())
            put("gnssCheckStatus", location.gnssCheckStatus)
            put("gnssProvider", location.gnssProvider)
            put("disToRealLocation", location.disToRealLocation.finiteOrZero())
            put("mockGnssProbability", location.mockGnssProbability)
            put("mockGnssStrategy", location.mockGnssStrategy)
            put("buildingID", location.buildingID)
            put("buildingName", location.buildingName)
            put("floor", location.floor)
            put("indoorLocationSource", location.indoorLocationSource)
            put("indoorNetworkState", location.indoorNetworkState)
            put("inOutStatus", location.inOutStatus)
            // poiRegion is written only when the SDK supplies it. poiList is always written, as an
            // empty array when there is no list.
            location.poiRegion?.let { region ->
                put("poiRegion", JSONObject().apply {
                    put("derectionDesc", region.derectionDesc)
                    put("name", region.name)
                    put("tags", region.tags)
                })
            }
            put("poiList", JSONArray().apply {
                location.poiList?.forEach { poi ->
                    put(JSONObject().apply {
                        put("name", poi.name)
                        put("id", poi.id)
                        put("tags", poi.tags)
                        put("addr", poi.addr)
                        put("rank", poi.rank.finiteOrZero())
                    })
                }
            })
        }.toString()
    }

    /**
     * Returns null for a null receiver, the given default for NaN or either infinity, and the
     * value itself otherwise. For example, Double.NaN.finiteOrZero(360.0) gives 360.0, and 12.5
     * stays 12.5.
     */
    fun Double?.finiteOrZero(default: Double = 0.0): Double? {
        return this?.let { it.takeUnless { value -> value.isInfinite() || value.isNaN() } ?: default }
    }

    /**
     * Same rule as the Double version, applied to the Float-typed SDK fields.
     */
    fun Float?.finiteOrZero(default: Float = 0f): Float? {
        return this?.let { it.takeUnless { value -> value.isInfinite() || value.isNaN() } ?: default }
    }
}
