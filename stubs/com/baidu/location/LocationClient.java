// Stand-in for the Baidu location/map SDK (a location service) in this project; the real SDK is
// not served by any registry here. Instead of Baidu's service it reports the device's own last
// known location (android.location.LocationManager):
// - without LocationClient.setAgreePrivacy(true) start() does nothing (the client stays stopped)
//   and no fix is reported;
// - start() posts one fix to the listeners on the main looper; with a scan span of 1000 ms or more
//   and onceLocation false it repeats every scan span until stop();
// - requestLocation() on a started client posts another fix (returns 0), on a stopped one it
//   returns 1; requestNotifyLocation() does the same only when the option's locationNotify is set;
// - a fix is the last known GPS location (TypeGpsLocation), else the last known network one
//   (TypeNetWorkLocation, "wf" when Wi-Fi is on, else "cl"); with neither (or no permission) it is
//   TypeCriteriaException with NaN coordinates (out of range, i.e. invalid to the app);
// - coordinates are passed on as the device gives them (WGS84): no conversion to the coorType
//   asked for, which is only copied into the BDLocation; locationWhere stays LOCATION_WHERE_UNKNOW;
//   no reverse geocoding (address parts null) and no POIs (empty list).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private static volatile String key;
    private static volatile boolean agreePrivacy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public static void setKey(String apiKey) {
        // The key is stored and never read, so no fix depends on it, unlike the SDK, which uses it
        // to authenticate with Baidu's service.
        key = apiKey;
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /** Throws when context is null. */
    public LocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started || !agreePrivacy) {
            return;
        }
        started = true;
        handler.post(this::reportFix);
        int span = option.getScanSpan();
        if (!option.isOnceLocation() && span >= 1000) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (started) {
                        reportFix();
                        handler.postDelayed(this, span);
                    }
                }
            }, span);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    /** 0 when a fix was asked for, 1 when the client is not started. */
    public int requestLocation() {
        // Only 0 or 1 is returned. The SDK also returns 2 when no listener is registered and 6
        // when requests come too close together, which this stub never does.
        if (!started) {
            return 1;
        }
        handler.post(this::reportFix);
        return 0;
    }

    /** True when a fix was asked for: the client is started and the option's locationNotify is set. */
    public boolean requestNotifyLocation() {
        if (!started || !option.isLocationNotify()) {
            return false;
        }
        handler.post(this::reportFix);
        return true;
    }

    private void reportFix() {
        if (!started || !agreePrivacy) {
            return;
        }
        BDLocation location = buildLocation();
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private BDLocation buildLocation() {
        BDLocation result = new BDLocation();
        result.setCoorType(option.getCoorType());
        result.setLocationWhere(BDLocation.LOCATION_WHERE_UNKNOW);
        Location device = lastKnown(LocationManager.GPS_PROVIDER);
        boolean gps = device != null;
        if (device == null) {
            device = lastKnown(LocationManager.NETWORK_PROVIDER);
        }
        if (device == null) {
            result.setLocType(BDLocation.TypeCriteriaException);
            result.setLocTypeDescription("No location: the device has no last known location, or no permission to read it");
            result.setTime(format(System.currentTimeMillis()));
            return result;
        }
        if (gps) {
            result.setLocType(BDLocation.TypeGpsLocation);
            result.setLocTypeDescription("GPS location successful");
            result.setGnssProvider(LocationManager.GPS_PROVIDER);
        } else {
            result.setLocType(BDLocation.TypeNetWorkLocation);
            result.setLocTypeDescription("Network location successful");
            result.setNetworkLocationType(wifiEnabled() ? "wf" : "cl");
        }
        result.setLatitude(device.getLatitude());
        result.setLongitude(device.getLongitude());
        result.setAltitude(device.getAltitude());
        result.setRadius(device.getAccuracy());
        result.setSpeed(device.getSpeed());
        result.setDirection(device.getBearing());
        result.setTime(format(device.getTime()));
        result.setMockGnssProbability(isMock(device) ? 3 : 0);
        result.setPoiList(new ArrayList<>());
        return result;
    }

    private Location lastKnown(String provider) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return manager == null ? null : manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private boolean wifiEnabled() {
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            return wifi != null && wifi.isWifiEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    private static boolean isMock(Location location) {
        return Build.VERSION.SDK_INT >= 31 ? location.isMock() : location.isFromMockProvider();
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
