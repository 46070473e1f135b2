/*
 * Hands the application context to ResExpFun at start-up, before any activity can read it.
 */
package com.dalsalor.yiyuan

import android.app.Application
import com.dalsalor.yiyuan.utils.extension.ResExpFun

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        ResExpFun.context = this
    }
}
