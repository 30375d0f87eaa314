// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.core

import android.util.Size
import android.view.Surface
import androidx.core.util.Consumer
import java.util.concurrent.Executor

/**
 * The camera's request for a preview surface of [resolution]. The result listener hears when the
 * camera no longer uses the surface (close or unbind), or at once when the surface is refused.
 */
class SurfaceRequest internal constructor(
    val resolution: Size,
    private val onSurfaceProvided: (SurfaceRequest) -> Unit,
) {
    private enum class State { PENDING, PROVIDED, WILL_NOT_PROVIDE, CANCELLED, FINISHED }

    private var state = State.PENDING
    private var surface: Surface? = null
    private var resultExecutor: Executor? = null
    private var resultListener: Consumer<Result>? = null

    fun provideSurface(surface: Surface, executor: Executor, resultListener: Consumer<Result>) {
        val refusal = synchronized(this) {
            when (state) {
                State.PENDING -> {
                    state = State.PROVIDED
                    this.surface = surface
                    this.resultExecutor = executor
                    this.resultListener = resultListener
                    null
                }
                State.CANCELLED -> Result.RESULT_REQUEST_CANCELLED
                State.WILL_NOT_PROVIDE -> Result.RESULT_WILL_NOT_PROVIDE_SURFACE
                State.PROVIDED, State.FINISHED -> Result.RESULT_SURFACE_ALREADY_PROVIDED
            }
        }
        if (refusal != null) {
            executor.execute { resultListener.accept(Result(refusal, surface)) }
        } else {
            onSurfaceProvided(this)
        }
    }

    /** True when this call completed the request; false when it was already provided or cancelled. */
    fun willNotProvideSurface(): Boolean = synchronized(this) {
        if (state != State.PENDING) return false
        state = State.WILL_NOT_PROVIDE
        true
    }

    /** The provided surface while the camera may draw to it. */
    internal val providedSurface: Surface?
        get() = synchronized(this) { if (state == State.PROVIDED) surface else null }

    /** The camera is done with the request: a provided surface is handed back, a pending request is cancelled. */
    internal fun finish() {
        val delivery = synchronized(this) {
            when (state) {
                State.PENDING -> { state = State.CANCELLED; null }
                State.PROVIDED -> { state = State.FINISHED; Triple(surface!!, resultExecutor!!, resultListener!!) }
                else -> null
            }
        }
        delivery?.let { (surface, executor, listener) ->
            executor.execute { listener.accept(Result(Result.RESULT_SURFACE_USED_SUCCESSFULLY, surface)) }
        }
    }

    class Result internal constructor(val resultCode: Int, val surface: Surface) {
        companion object {
            const val RESULT_SURFACE_USED_SUCCESSFULLY = 0
            const val RESULT_REQUEST_CANCELLED = 1
            const val RESULT_SURFACE_ALREADY_PROVIDED = 3
            const val RESULT_WILL_NOT_PROVIDE_SURFACE = 4
        }
    }
}
