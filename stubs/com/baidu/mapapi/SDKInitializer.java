// Stand-in for the Baidu location/map SDK (a location service) in this project; the real SDK is
// not served by any registry here. The map SDK's entry point: it only keeps the key, the consent
// flag and whether it was initialized; it draws no maps.
package com.baidu.mapapi;

import android.content.Context;
import com.baidu.mapapi.common.BaiduMapSDKException;

public final class SDKInitializer {
    private static volatile String apiKey;
    private static volatile boolean agreePrivacy;
    private static volatile boolean initialized;

    private SDKInitializer() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    /** The map SDK's own consent flag (the location client has its own). */
    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /** Throws BaiduMapSDKException without consent or without a context. */
    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new BaiduMapSDKException("privacy consent not given: call setAgreePrivacy(context, true) first");
        }
        if (context == null) {
            throw new BaiduMapSDKException("context is null");
        }
        initialized = true;
    }
}
