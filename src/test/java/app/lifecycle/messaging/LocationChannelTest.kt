/*
 * Drives the location channels of MainActivity end to end in Robolectric. A last known GPS
 * location is seeded into the shadow LocationManager, the event channel is listened to, and
 * requestLocation is called on the method channel before and after privacy consent. Results arrive
 * on the event stream as serialized LocationResult messages. The test checks that none arrive
 * before consent, that one arrives per request, and that cancelling the stream removes the
 * observers.
 */
package app.lifecycle.messaging

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.norbenex.snap.MainActivity
import com.norbenex.snap.pb.LocationProvider
import com.norbenex.snap.pb.LocationResult
import io.flutter.plugin.common.EventChannel
import location.BaiduLocationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationChannelTest {

    @Test
    fun fixReachesTheStreamOnlyAfterConsent_oncePerRequest_untilCancel() {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted up front, so before consent only the privacy flag
        // can hold back a reading.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val gps = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2304; longitude = 121.4737; altitude = 12.5; accuracy = 8f; speed = 1.5f
            time = 1_700_000_000_000L
        }
        // The shadow manager hands back this location as the last known GPS one; every field
        // checked below comes from it.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, gps)
        val messenger = Robolectric.buildActivity(MainActivity::class.java).setup()
            .get().flutterEngine.dartExecutor.binaryMessenger
        // Consent lives in a singleton: revoke it so the test holds in any order.
        BaiduLocationManager.setAgreePrivacy(false)

        val events = mutableListOf<LocationResult>()
        // Each event is parsed from bytes, and an error event fails the test at once.
        messenger.listen("com.norbenex.snap/BDLocation", null, object : EventChannel.EventSink {
            override fun success(event: Any?) { events += LocationResult.parseFrom(event as ByteArray) }
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) = throw AssertionError(errorMessage)
            override fun endOfStream() {}
        })
        fun call(method: String) = messenger.callDart("com.norbenex.snap/BDLocation2", method)
        // settle runs the main looper twenty times with 20 ms pauses, about 400 ms, so the
        // location client can post its result.
        fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        // Before consent the request answers false and, as the next check shows, nothing reaches
        // the stream.
        assertEquals(false, call("requestLocation"))
        settle()
        assertEquals(emptyList<LocationResult>(), events)

        // setAgreePrivacy answers null and is called with no arguments.
        assertEquals(null, call("setAgreePrivacy"))
        assertEquals(false, call("requestLocation")) // stopped: starts it
        assertEquals(true, call("requestLocation")) // started: asks again
        settle()
        println("after consent: $events")
        assertEquals(1, events.size) // once-location: the client stops after one fix
        val fix = events[0]
        assertEquals(61, fix.code)
        with(fix.location) {
            assertEquals(LocationProvider.GPS, provider)
            // 8f and 1.5f are exact in binary, so widening them to double loses nothing and plain
            // list equality holds.
            assertEquals(listOf(31.2304, 121.4737, 12.5, 8.0, 1.5), listOf(latitude, longitude, altitude, accuracy, speed))
            assertEquals(1_700_000_000_000L, time)
        }
        // After its single reading the client has stopped again, so a new request answers false as
        // it did at first.
        assertEquals(false, call("requestLocation"))

        // Cancelling the stream must take its observer off the manager's liveData, which the next
        // check confirms.
        messenger.cancel("com.norbenex.snap/BDLocation", null)
        settle()
        assertFalse(BaiduLocationManager.liveData.hasObservers())
        // stopLocation is not among the methods the second channel answers.
        assertEquals(NOT_IMPLEMENTED, call("stopLocation"))
    }
}
