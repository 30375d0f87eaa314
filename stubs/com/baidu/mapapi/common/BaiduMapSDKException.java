// Stand-in for the Baidu location/map SDK (a location service) in this project; the real SDK is
// not served by any registry here. The map SDK's unchecked failure, thrown by SDKInitializer.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}
