/*
 * Converts camera data to and from org.json objects. Capabilities and profiles are written out as
 * JSONObjects, and a JSONObject is read back into CameraPrimaryParameters. Every Size is written
 * as a {width, height} object by shared private helpers, and each Resolution nests a raw and a
 * crop size beside its crop field.
 */
package camera

import android.util.Size
import org.json.JSONArray
import org.json.JSONObject

object CameraJson {
    fun serializeCapabilities(c: CameraCapabilitiesInterface): JSONObject {
        val supportedFlash = JSONArray()
        c.flashModes.forEach {
            // Each flash mode is stored as its enum name, so AlwaysOn becomes the string
            // "AlwaysOn".
            supportedFlash.put(it.toString())
        }

        return JSONObject().apply {
            put("supportedPreviewSizes", serializeSizes(c.previewSizes))
            put("supportedPictureSizes", serializeSizes(c.pictureSizes))
            put("supportedFlash", supportedFlash)
            put("isExposureCompensationSupported", c.isExposureCompensationSupported)
            put("minExposureCompensation", c.minExposureCompensation)
            put("maxExposureCompensation", c.maxExposureCompensation)
            put("exposureCompensationStep", c.exposureCompensationStep)
            put("minZoomRatio", c.minZoomRatio)
            put("maxZoomRatio", c.maxZoomRatio)
        }
    }

    /**
     * Each absent key leaves its field null. A present lensDirection must match an enum name
     * exactly, such as "Front", or valueOf throws IllegalArgumentException.
     */
    fun parseParameters(json: JSONObject) = CameraPrimaryParameters(
        lensDirection = if (json.has("lensDirection"))
            LensDirection.valueOf(json.optString("lensDirection"))
        else null,

        targetPictureSize = if (json.has("targetPictureSize")) {
            // The !! throws if the key exists but is not a JSON object. A missing width or height
            // inside it falls back to 0 through optInt.
            json.optJSONObject("targetPictureSize")!!.let {
                Size(it.optInt("width"), it.optInt("height"))
            }
        } else null,

        enableMediaActionSound = if (json.has("enableMediaActionSound"))
            json.optBoolean("enableMediaActionSound") else null,

        enableFrontFacingMirror = if (json.has("enableFrontFacingMirror"))
            json.optBoolean("enableFrontFacingMirror") else null
    )

    fun serializeProfile(info: CameraProfile): JSONObject {
        return JSONObject().apply {
            put("lensDirection", info.lensDirection)
            put("zoomRatio", info.zoomRatio)
            put("exposureCompensationIndex", info.exposureCompensationIndex)
            put("previewResolution", serializeResolution(info.previewResolution))
            put("pictureResolution", serializeResolution(info.pictureResolution))
            put("flashMode", info.flashMode)
        }
    }

    private fun serializeResolution(resolution: Resolution) = JSONObject().apply {
        put("rawSize", serializeSize(resolution.rawSize))
        put("cropSize", serializeSize(resolution.cropSize))
        put("cropField", resolution.cropField)
    }

    private fun serializeSize(size: Size) = JSONObject().apply {
        put("width", size.width)
        put("height", size.height)
    }

    /**
     * Keeps list order, so index i in the JSON array is the i-th size given.
     */
    private fun serializeSizes(list: List<Size>) = JSONArray().apply {
        list.forEach { put(serializeSize(it)) }
    }
}
