/*
 * Checks that CameraJson.parseParameters fills CameraPrimaryParameters from a JSON object: each
 * key given lands in its field, and a lens name that matches no LensDirection throws
 * IllegalArgumentException.
 */
package camera

import android.util.Size
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CameraJsonTest {
    @Test
    fun parametersHoldTheKeysGiven_absentOnesStayNull_anUnknownLensIsRejected() {
        assertEquals(
            CameraPrimaryParameters(LensDirection.Front, Size(3000, 4000), true, false),
            CameraJson.parseParameters(JSONObject(
                """{"lensDirection":"Front","targetPictureSize":{"width":3000,"height":4000},"enableMediaActionSound":true,"enableFrontFacingMirror":false}"""
            ))
        )
        // An empty object gives parameters equal to the no-argument constructor, so every absent
        // key stays null.
        assertEquals(CameraPrimaryParameters(), CameraJson.parseParameters(JSONObject("{}")))
        // The lens name is matched case-sensitively: "front" is rejected where "Front" is
        // accepted.
        assertThrows(IllegalArgumentException::class.java) { CameraJson.parseParameters(JSONObject("""{"lensDirection":"front"}""")) }
    }
}
