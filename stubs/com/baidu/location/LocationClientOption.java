// Stand-in for the Baidu location/map SDK (a location service) in this project; the real SDK is
// not served by any registry here. The options of a LocationClient: every setter stores its
// value; the stand-in acts on coorType, onceLocation, scanSpan and locationNotify only.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private int scanSpan = 0;
    private boolean onceLocation = false;
    private boolean locationNotify = false;
    private boolean isNeedAddress;
    private boolean isNeedLocationDescribe;
    private boolean needNewVersionRgc;
    private boolean isNeedLocationPoiList;
    private boolean isNeedAltitude;
    private boolean needDeviceDirect;
    private boolean enableSimulateGnss;
    private boolean needPoiRegion;
    private boolean openGnss;
    private boolean ignoreCacheException;
    private boolean ignoreKillProcess;
    private int wifiCacheTimeOut;

    /**
     * The mode is stored and never acted on: whatever it is, a fix is the last known GPS location,
     * else the network one. In the SDK, Battery_Saving locates by network alone and Device_Sensors
     * by satellite alone.
     */
    public void setLocationMode(LocationMode mode) { this.locationMode = mode; }

    /** "gcj02" (the default), "bd09ll", "bd09" or "wgs84": copied into each BDLocation. */
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public String getCoorType() { return coorType; }

    /** Milliseconds between periodic fixes; below 1000 a start gives a single fix. */
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public int getScanSpan() { return scanSpan; }

    /** True: one fix per start, whatever the scan span. */
    public void setOnceLocation(boolean onceLocation) { this.onceLocation = onceLocation; }
    public boolean isOnceLocation() { return onceLocation; }

    /** True lets LocationClient.requestNotifyLocation report a fix. */
    public void setLocationNotify(boolean locationNotify) { this.locationNotify = locationNotify; }
    public boolean isLocationNotify() { return locationNotify; }

    public void setIsNeedAddress(boolean need) { this.isNeedAddress = need; }
    public void setIsNeedLocationDescribe(boolean need) { this.isNeedLocationDescribe = need; }
    public void setNeedNewVersionRgc(boolean need) { this.needNewVersionRgc = need; }
    public void setIsNeedLocationPoiList(boolean need) { this.isNeedLocationPoiList = need; }
    public void setIsNeedAltitude(boolean need) { this.isNeedAltitude = need; }
    public void setNeedDeviceDirect(boolean need) { this.needDeviceDirect = need; }
    public void setEnableSimulateGnss(boolean enable) { this.enableSimulateGnss = enable; }
    public void setOpenGnss(boolean open) { this.openGnss = open; }
    public void setWifiCacheTimeOut(int millis) { this.wifiCacheTimeOut = millis; }

    // Read and written from Kotlin as properties (isNeedPoiRegion, isIgnoreCacheException, ...).
    public boolean isNeedPoiRegion() { return needPoiRegion; }
    public void setNeedPoiRegion(boolean need) { this.needPoiRegion = need; }
    public boolean isIgnoreCacheException() { return ignoreCacheException; }
    public void setIgnoreCacheException(boolean ignore) { this.ignoreCacheException = ignore; }
    public boolean isIgnoreKillProcess() { return ignoreKillProcess; }
    public void setIgnoreKillProcess(boolean ignore) { this.ignoreKillProcess = ignore; }
}
