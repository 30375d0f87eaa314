/*
 * Entry point of the camera module: init hands the Application to ContextHolder, and create
 * returns a CameraImpl as the CameraController bound to the given lifecycle owner and parameters.
 */
package camera

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import camera.support.ContextHolder
import com.norbenex.camera.impl.CameraImpl

object CameraFactory {

    fun init(context: Application) {
        ContextHolder.setContext(context)
    }

    /**
     * 创建 CameraController
     *
     * @param owner 生命周期所有者
     * @param params 初始化参数
     */
    fun create(
        owner: LifecycleOwner,
        params: CameraPrimaryParameters,
    ): CameraController {
        return CameraImpl(owner, params)
    }
}
