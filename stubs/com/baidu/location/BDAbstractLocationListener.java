// Stand-in for the Baidu location/map SDK (a location service) in this project; the real SDK is
// not served by any registry here. The listener a LocationClient reports to; only
// onReceiveLocation is called by the stand-in, the other callbacks are there to be overridden.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    public void onReceiveLocString(String locString) {
    }

    public void onReceiveVdrLocation(BDLocation vdrLocation) {
    }

    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
