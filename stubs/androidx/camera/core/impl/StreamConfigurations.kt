// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core.impl

import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Size

/**
 * Builds a real StreamConfigurationMap (what Camera2CameraInfo gives for
 * SCALER_STREAM_CONFIGURATION_MAP). Its constructor and the StreamConfiguration classes are
 * hidden framework API whose shape changes between SDK levels, so they are reached by reflection;
 * on failure the map is null (callers then see no sizes).
 */
internal object StreamConfigurations {
    private const val HAL_PIXEL_FORMAT_BLOB = 0x21 // JPEG
    private const val HAL_PIXEL_FORMAT_IMPLEMENTATION_DEFINED = 0x22 // SurfaceTexture
    /**
     * Every format and size gets this one fixed minimum frame duration (1/30 s), whereas the map a
     * real camera reports holds the durations its hardware gives for each format and size.
     */
    private const val FRAME_DURATION_NS = 33_333_333L

    fun build(previewSizes: List<Size>, jpegSizes: List<Size>): StreamConfigurationMap? = try {
        val outputs = previewSizes.map { HAL_PIXEL_FORMAT_IMPLEMENTATION_DEFINED to it } +
            jpegSizes.map { HAL_PIXEL_FORMAT_BLOB to it }
        val int = Int::class.javaPrimitiveType!!
        val configClass = Class.forName("android.hardware.camera2.params.StreamConfiguration")
        val configConstructor = configClass.getConstructor(int, int, int, Boolean::class.javaPrimitiveType)
        val durationClass = Class.forName("android.hardware.camera2.params.StreamConfigurationDuration")
        val durationConstructor = durationClass.getConstructor(int, int, int, Long::class.javaPrimitiveType)

        val configs = newArray(configClass, outputs.map { (format, size) ->
            configConstructor.newInstance(format, size.width, size.height, false)
        })
        val minFrameDurations = newArray(durationClass, outputs.map { (format, size) ->
            durationConstructor.newInstance(format, size.width, size.height, FRAME_DURATION_NS)
        })

        // The first configuration array and the first duration array are the colour outputs and
        // their minimum frame durations; every other array (stall, depth, HEIC, ...) is empty,
        // the input/output reprocess map null, the flags false.
        val constructor = StreamConfigurationMap::class.java.constructors
            .filter { it.parameterTypes.firstOrNull() == configs.javaClass }
            .minByOrNull { it.parameterCount } ?: error("no StreamConfigurationMap constructor")
        var configsGiven = false
        var durationsGiven = false
        val args = constructor.parameterTypes.map { type ->
            when {
                type == configs.javaClass && !configsGiven -> configs.also { configsGiven = true }
                type == minFrameDurations.javaClass && !durationsGiven -> minFrameDurations.also { durationsGiven = true }
                type.isArray -> java.lang.reflect.Array.newInstance(type.componentType, 0)
                type == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        }
        constructor.newInstance(*args.toTypedArray()) as StreamConfigurationMap
    } catch (e: Exception) {
        null
    }

    private fun newArray(type: Class<*>, items: List<Any>): Any {
        val array = java.lang.reflect.Array.newInstance(type, items.size)
        items.forEachIndexed { i, item -> java.lang.reflect.Array.set(array, i, item) }
        return array
    }
}
