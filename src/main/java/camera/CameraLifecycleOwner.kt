/*
 * Lifecycle owner driven by hand: the registry starts at CREATED, and setState moves it to
 * whatever state the caller passes, which LifecycleRegistry expects on the main thread.
 */
package camera

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class CameraLifecycleOwner : LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    init {
        registry.currentState = Lifecycle.State.CREATED
    }

    fun setState(state: Lifecycle.State) {
        registry.currentState = state
    }

    override val lifecycle: Lifecycle
        get() = registry
}
