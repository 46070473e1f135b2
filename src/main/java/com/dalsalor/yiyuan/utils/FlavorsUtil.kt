/*
 * Checks, and can request, permission to read images. It uses READ_MEDIA_IMAGES from API 33 and
 * READ_EXTERNAL_STORAGE below that. The user's answer reaches the activity's
 * onRequestPermissionsResult under REQUEST_STORAGE.
 */
package com.dalsalor.yiyuan.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object FlavorsUtil {

    const val REQUEST_STORAGE = 1001

    /**
     * @param request 未授权时是否向用户申请
     * @return 是否已有读取图片的权限
     */
    @JvmStatic
    fun checkStoragePermission(activity: Activity, request: Boolean): Boolean {
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true
        if (request) ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_STORAGE)
        // Returns false even after a request, because the user answers later.
        return false
    }
}
