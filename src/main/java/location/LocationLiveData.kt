/*
 * Exposes single location fixes as LiveData: gaining an active observer starts the client, and
 * losing the last one stops it. The client is built lazily with high-accuracy, one-shot options
 * and an inner listener. For each non-null fix, the listener logs it as JSON, converts it to a
 * LocationResult, posts it and stops the client. requestLocation lets a caller ask again, either
 * by reusing a running client or by starting it anew.
 */
package location

import androidx.lifecycle.LiveData
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.norbenex.snap.App
import com.norbenex.snap.pb.LocationResult
import camera.support.DelegatingLogger

class LocationLiveData : LiveData<LocationResult>() {

    /**
     * Built on first use, so the options and the listener are attached exactly once. The same
     * client then serves every active and inactive cycle of this instance.
     */
    private val client by lazy {
        LocationClient(App.appContext).apply {
            setLocOption(buildOption())
            registerLocationListener(LocationListener())
        }
    }

    private fun buildOption(): LocationClientOption {
        val option = LocationClientOption()
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy) //设置定位模式为高精度
        option.setIsNeedAddress(true) //需要地址信息（含国家、省、市、区、街道、门牌号等）
        option.setIsNeedLocationDescribe(true) //需要地址描述（位置语义化结果）
        option.setNeedNewVersionRgc(true) //需要最新版本的地址信息
        option.setIsNeedLocationPoiList(true) //需要POI结果
        option.setIsNeedAltitude(true) //需要海拔高度
        option.setNeedDeviceDirect(false) //不需要设备方向
        option.setEnableSimulateGnss(false) //不开启模拟gps定位结果
        option.isNeedPoiRegion = true //需要poi拓展信息
        option.setOpenGnss(true) //开启gnss
        option.isIgnoreCacheException = true
        option.isIgnoreKillProcess = true
        option.setLocationNotify(false)
        option.setWifiCacheTimeOut(10000) //设置 wifi 缓存的有效时间
        // A scan span of 0 together with setOnceLocation(true) asks for one fix per start rather
        // than periodic updates.
        option.scanSpan = 0
        option.setOnceLocation(true) //单次定位
        return option
    }

    override fun onActive() {
        DelegatingLogger.debug("BDLocationClient", "onActive start")
        startLocate()
    }

    override fun onInactive() {
        DelegatingLogger.debug("BDLocationClient", "onInactive stop")
        stopLocate()
    }


    /**
     * A running client is stopped first so that each start begins a fresh request. Any Throwable
     * from the SDK is logged and swallowed, so onActive and requestLocation do not propagate it.
     */
    private fun startLocate() {
        DelegatingLogger.debug("BDLocationClient", "startLocate")
        try {
            if (client.isStarted) {
                client.stop()
            }
            client.start()
        } catch (e: Throwable) {
            DelegatingLogger.error("BDLocationClient", "startLocate fail", e)
        }
    }

    private fun stopLocate() {
        DelegatingLogger.debug("BDLocationClient", "stopLocate")
        try {
            client.stop()
        } catch (e: Throwable) {
            DelegatingLogger.error("BDLocationClient", "stopLocate fail", e)
        }
    }

    private inner class LocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocString(locString: String?) {
            DelegatingLogger.debug("BDLocationClient", "onReceiveLocString $locString")
        }


        /**
         * VDR results are only logged and are never posted to observers.
         */
        override fun onReceiveVdrLocation(vdr: BDLocation?) {
            val location = vdr?.let(LocationConverter::toJsonString)
            DelegatingLogger.debug("BDLocationClient", "onReceiveVdrLocation $location")
        }

        override fun onConnectHotSpotMessage(connectWifiMac: String?, hotSpotState: Int) {
            DelegatingLogger.debug(
                "BDLocationClient",
                "onConnectHotSpotMessage connectWifiMac=$connectWifiMac hotSpotState=$hotSpotState"
            )
        }

        override fun onLocDiagnosticMessage(
            locType: Int,
            diagnosticType: Int,
            diagnosticMessage: String?
        ) {
            DelegatingLogger.debug(
                "BDLocationClient",
                "onLocDiagnosticMessage locType=$locType diagnosticType=$diagnosticType diagnosticMessage=$diagnosticMessage"
            )
        }

        /**
         * Null callbacks are ignored. After one result the client is stopped, so another fix needs
         * onActive or requestLocation.
         */
        override fun onReceiveLocation(location: BDLocation?) {
            if (location == null) {
                return
            }

            DelegatingLogger.debug("BDLocationClient", "onReceiveLocation ${LocationConverter.toJsonString(location)}")
            // postValue can be called from any thread, so delivery does not depend on which thread
            // the SDK calls back on.
            postValue(LocationConverter.toLocationResult(location))
            stopLocate()
        }

    }

    /**
     * Returns true when the request went to a client that was already running. Returns false when
     * the client was stopped and a fresh start was issued instead. Either way, the fix arrives
     * later through onReceiveLocation. Because every delivered fix stops the client, a call made
     * after a result has arrived normally takes the false path.
     */
    fun requestLocation(): Boolean {
        DelegatingLogger.debug("BDLocationClient", "requestLocation ${client.isStarted}")
        if (client.isStarted) {
            client.requestLocation()
            client.requestNotifyLocation()
            return true
        } else {
            startLocate()
            return false
        }
    }
}
