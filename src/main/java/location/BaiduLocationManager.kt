/*
 * Holds the process-wide entry point for location: a lazily created LocationLiveData, plus one
 * privacy-consent switch shared by the location and map SDKs. The first access to this object runs
 * the init block, which sets the location key and withdraws consent. A later setAgreePrivacy(true)
 * passes consent to both SDKs and only then initializes the map SDK.
 */
package location

import androidx.lifecycle.LiveData
import com.baidu.location.LocationClient
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.common.BaiduMapSDKException
import com.norbenex.snap.App
import com.norbenex.snap.pb.LocationResult
import camera.support.DelegatingLogger

object BaiduLocationManager {

    val liveData: LiveData<LocationResult> by lazy {
        LocationLiveData()
    }

    init {
        LocationClient.setKey("YOUR_BAIDU_LBS_KEY")
        setAgreePrivacy(false)
    }

    private fun initBaiduMap() {
        try {
            SDKInitializer.setApiKey("YOUR_BAIDU_LBS_KEY")
            SDKInitializer.initialize(App.appContext)
        } catch (e: BaiduMapSDKException) {
            DelegatingLogger.debug("BDLocationClient", "initBaiduMap->exception: $e")
        }
    }

    fun setAgreePrivacy(flag: Boolean) {
        DelegatingLogger.debug("BDLocationClient", "setAgreePrivacy flag:$flag")
        LocationClient.setAgreePrivacy(flag)
        SDKInitializer.setAgreePrivacy(App.appContext, flag)
        // Map SDK initialization runs only after consent has been granted; a false flag withdraws
        // consent and initializes nothing.
        if (flag) {
            initBaiduMap()
        }
    }
}
