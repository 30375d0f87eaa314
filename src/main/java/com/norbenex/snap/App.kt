/*
 * At process start, saves the application context to a global lateinit slot, then initializes
 * CameraFactory with this Application.
 */
package com.norbenex.snap

import android.app.Application
import android.content.Context
import camera.CameraFactory

class App : Application() {

    companion object {
        lateinit var appContext: Context
    }


    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        CameraFactory.init(this)
    }
}
