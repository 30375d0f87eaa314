// Stand-in for the Baidu location/map SDK (a location service) in this project; the real SDK is
// not served by any registry here. One location result: a plain holder of the values a
// LocationClient reports (see LocationClient for how the stand-in fills it).
package com.baidu.location;

import java.util.List;

public class BDLocation {
    // Location types (getLocType).
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    // Where the fix lies (getLocationWhere).
    public static final int LOCATION_WHERE_OUT_CN = 0;
    public static final int LOCATION_WHERE_IN_CN = 1;
    public static final int LOCATION_WHERE_UNKNOW = 2;

    /**
     * With no fix, latitude and longitude stay NaN, whereas Baidu's SDK reports 4.9E-324
     * (Double.MIN_VALUE) for them when locating fails.
     */
    private double latitude = Double.NaN;
    private double longitude = Double.NaN;
    private double altitude = 0.0;
    private double radius = 0.0;
    private double speed = 0.0;
    private float direction = 0f;
    private String time = null;
    private String coorType = null;
    private int locType = 0;
    private String locTypeDescription = null;
    private String networkLocationType = null;
    private int locationWhere = LOCATION_WHERE_UNKNOW;
    private int mockGnssProbability = -1;
    private int mockGnssStrategy = 0;
    private String locationDescribe = null;
    private String addrStr = null;
    private String adCode = null;
    private String country = null;
    private String countryCode = null;
    private String province = null;
    private String city = null;
    private String cityCode = null;
    private String district = null;
    private String town = null;
    private String street = null;
    private String streetNumber = null;
    private int gnssAccuracyStatus = 0;
    private double gnssBiasProb = 0.0;
    private int gnssCheckStatus = 0;
    private String gnssProvider = null;
    private double disToRealLocation = 0.0;
    private String buildingID = null;
    private String buildingName = null;
    private String floor = null;
    private int indoorLocationSource = 0;
    private int indoorNetworkState = 0;
    private int inOutStatus = 0;
    private PoiRegion poiRegion = null;
    private List<Poi> poiList = null;

    /** Latitude; NaN (out of range, so invalid to LocationConverter) when there is no fix. */
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }

    /** Longitude; NaN when there is no fix. */
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }

    /** Altitude in metres. */
    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }

    /** Accuracy radius in metres. A double here so that callers can hand it to double fields. */
    public double getRadius() { return radius; }
    public void setRadius(double radius) { this.radius = radius; }

    /** Speed. A double here so that callers can hand it to double fields. */
    public double getSpeed() { return speed; }
    public void setSpeed(double speed) { this.speed = speed; }

    public float getDirection() { return direction; }
    public void setDirection(float direction) { this.direction = direction; }

    /** Time of the fix as text, "yyyy-MM-dd HH:mm:ss" in the device's time zone. */
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }

    /** The coordinate type asked for in LocationClientOption ("gcj02", "bd09ll", "bd09", "wgs84"). */
    public String getCoorType() { return coorType; }
    public void setCoorType(String coorType) { this.coorType = coorType; }

    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }

    public String getLocTypeDescription() { return locTypeDescription; }
    public void setLocTypeDescription(String locTypeDescription) { this.locTypeDescription = locTypeDescription; }

    /** "wf" (Wi-Fi) or "cl" (cell) for network fixes, null otherwise. */
    public String getNetworkLocationType() { return networkLocationType; }
    public void setNetworkLocationType(String networkLocationType) { this.networkLocationType = networkLocationType; }

    public int getLocationWhere() { return locationWhere; }
    public void setLocationWhere(int locationWhere) { this.locationWhere = locationWhere; }

    /** 3 means a mock fix; -1 when not assessed. */
    public int getMockGnssProbability() { return mockGnssProbability; }
    public void setMockGnssProbability(int mockGnssProbability) { this.mockGnssProbability = mockGnssProbability; }

    public int getMockGnssStrategy() { return mockGnssStrategy; }
    public void setMockGnssStrategy(int mockGnssStrategy) { this.mockGnssStrategy = mockGnssStrategy; }

    public String getLocationDescribe() { return locationDescribe; }
    public void setLocationDescribe(String locationDescribe) { this.locationDescribe = locationDescribe; }

    public String getAddrStr() { return addrStr; }
    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }

    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }

    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }

    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }

    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }

    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }

    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }

    public String getTown() { return town; }
    public void setTown(String town) { this.town = town; }

    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }

    public String getStreetNumber() { return streetNumber; }
    public void setStreetNumber(String streetNumber) { this.streetNumber = streetNumber; }

    public int getGnssAccuracyStatus() { return gnssAccuracyStatus; }
    public void setGnssAccuracyStatus(int gnssAccuracyStatus) { this.gnssAccuracyStatus = gnssAccuracyStatus; }

    public double getGnssBiasProb() { return gnssBiasProb; }
    public void setGnssBiasProb(double gnssBiasProb) { this.gnssBiasProb = gnssBiasProb; }

    public int getGnssCheckStatus() { return gnssCheckStatus; }
    public void setGnssCheckStatus(int gnssCheckStatus) { this.gnssCheckStatus = gnssCheckStatus; }

    public String getGnssProvider() { return gnssProvider; }
    public void setGnssProvider(String gnssProvider) { this.gnssProvider = gnssProvider; }

    public double getDisToRealLocation() { return disToRealLocation; }
    public void setDisToRealLocation(double disToRealLocation) { this.disToRealLocation = disToRealLocation; }

    public String getBuildingID() { return buildingID; }
    public void setBuildingID(String buildingID) { this.buildingID = buildingID; }

    public String getBuildingName() { return buildingName; }
    public void setBuildingName(String buildingName) { this.buildingName = buildingName; }

    public String getFloor() { return floor; }
    public void setFloor(String floor) { this.floor = floor; }

    public int getIndoorLocationSource() { return indoorLocationSource; }
    public void setIndoorLocationSource(int indoorLocationSource) { this.indoorLocationSource = indoorLocationSource; }

    public int getIndoorNetworkState() { return indoorNetworkState; }
    public void setIndoorNetworkState(int indoorNetworkState) { this.indoorNetworkState = indoorNetworkState; }

    public int getInOutStatus() { return inOutStatus; }
    public void setInOutStatus(int inOutStatus) { this.inOutStatus = inOutStatus; }

    public PoiRegion getPoiRegion() { return poiRegion; }
    public void setPoiRegion(PoiRegion poiRegion) { this.poiRegion = poiRegion; }

    /** Points of interest; null when none were asked for. */
    public List<Poi> getPoiList() { return poiList; }
    public void setPoiList(List<Poi> poiList) { this.poiList = poiList; }
}
