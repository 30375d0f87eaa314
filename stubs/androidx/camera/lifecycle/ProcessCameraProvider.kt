// Stand-in for CameraX (the camera device) in this project: androidx.camera is served by no registry here.
package androidx.camera.lifecycle

import android.content.Context
import android.os.Looper
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.camera.core.impl.StandInCamera
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

/**
 * Binds use cases to a camera for a lifecycle owner. The camera is open while its owner is
 * RESUMED and it has use cases; it closes when the owner leaves RESUMED or the last use case is
 * unbound; a destroyed owner's use cases are unbound. Bind and unbind run on the main thread only.
 */
class ProcessCameraProvider private constructor(private val appContext: Context) {
    private val cameras = StandInCamera.createCameras()
    private val lifecycleCameras = mutableListOf<LifecycleCamera>()

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera {
        checkMainThread()
        require(lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            "Trying to create LifecycleCamera with destroyed lifecycle."
        }
        val camera = cameras.firstOrNull { cameraSelector.requiredLensFacing.let { facing -> facing == null || facing == it.lensFacing } }
            ?: throw IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case")
        var lifecycleCamera = lifecycleCameras.firstOrNull { it.owner === lifecycleOwner && it.camera === camera }
        for (useCase in useCases) {
            val boundTo = lifecycleCameras.firstOrNull { useCase in it.useCases }
            check(boundTo == null || boundTo === lifecycleCamera) { "Use case $useCase already bound to a different lifecycle." }
        }
        // Sizes are chosen before anything is attached, so a use case without a size binds nothing.
        val newUseCases = useCases.distinct().filter { it.boundCamera == null }
        val resolutions = newUseCases.map { it.selectResolution(camera) }

        val isNew = lifecycleCamera == null
        if (lifecycleCamera == null) {
            lifecycleCamera = LifecycleCamera(lifecycleOwner, camera)
            lifecycleCameras += lifecycleCamera
        }
        newUseCases.forEachIndexed { i, useCase ->
            useCase.bind(camera, resolutions[i])
            lifecycleCamera.useCases += useCase
        }
        if (isNew) lifecycleOwner.lifecycle.addObserver(lifecycleCamera)
        refresh(camera)
        return lifecycleCamera
    }

    fun unbind(vararg useCases: UseCase) {
        checkMainThread()
        for (useCase in useCases) {
            val lifecycleCamera = lifecycleCameras.firstOrNull { useCase in it.useCases } ?: continue
            lifecycleCamera.useCases -= useCase
            useCase.unbind()
            refresh(lifecycleCamera.camera)
        }
    }

    fun unbindAll() {
        checkMainThread()
        unbind(*lifecycleCameras.flatMap { it.useCases }.toTypedArray())
    }

    /** Attaches to the camera the use cases of its RESUMED owners (none: the camera closes). */
    private fun refresh(camera: StandInCamera) {
        // Only owners at RESUMED or later count, whereas CameraX's LifecycleCamera attaches its
        // use cases at ON_START and detaches them at ON_STOP. So a started but paused owner leaves
        // the camera closed in this stub.
        camera.setUseCases(
            lifecycleCameras
                .filter { it.camera === camera && it.owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
                .flatMap { it.useCases }
        )
    }

    private fun checkMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Not in application's main thread" }
    }

    private inner class LifecycleCamera(val owner: LifecycleOwner, val camera: StandInCamera) : Camera, LifecycleEventObserver {
        val useCases = mutableListOf<UseCase>()

        override val cameraControl: CameraControl get() = camera
        override val cameraInfo: CameraInfo get() = camera

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                useCases.forEach { it.unbind() }
                useCases.clear()
                lifecycleCameras -= this
                owner.lifecycle.removeObserver(this)
            }
            refresh(camera)
        }
    }

    companion object {
        private var instance: ProcessCameraProvider? = null

        /**
         * An already-completed future. One provider per application context (a new application,
         * as in each Robolectric test, gets fresh cameras).
         */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> {
            val appContext = context.applicationContext ?: context
            val provider = synchronized(this) {
                instance?.takeIf { it.appContext === appContext }
                    ?: ProcessCameraProvider(appContext).also { instance = it }
            }
            return ResolvableFuture.create<ProcessCameraProvider>().apply { set(provider) }
        }
    }
}
