/*
 * Resolves a lasting guest identifier by checking several stores in turn and writing the result
 * back. getGuestId first returns the in-memory value, then reads the guest preference. Without
 * storage permission it uses only the cache preference and the cache-directory file. With
 * permission it tries the external file, then the cache file, then the cache preference, and
 * generates a new id only if all are empty. generateUuid picks a hashed OAID, a hashed Android ID
 * plus model, or a random UUID, and stores it under its own key, so repeated generation returns
 * one value.
 */
package com.dalsalor.yiyuan.manager

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.dalsalor.yiyuan.app.BTApp

import app.core.common.config.util.AppVariantUtils
import app.core.common.security.hash.DigestUtils
import app.core.common.util.FileIoUtils
import app.core.common.util.FileUtils
import app.core.common.util.LogUtils
import app.core.common.util.LoginHelper
import app.core.common.util.PreferenceUtils
import app.core.common.util.StringUtils
import app.core.common.util.permission.StoragePermissionChecker
import app.core.config.constant.Constants

import java.io.File
import java.util.UUID

class UUIDManager private constructor() {

    companion object {
        /**
         * 外部存储中保存uuid文件的目录
         */
        private var externalDir = if (AppVariantUtils.isPrimaryVariant()) "/com.qlbs.youxiaofu/" else "/com.yuewan.sfsq/"

        private const val GUEST_ID = "preference_guest_id"

        private const val CACHE_GUEST_ID = "cache_guest_id"

        private val INSTANCE by lazy { UUIDManager() }

        fun get(): UUIDManager = INSTANCE
    }

    /**
     * Set only on the permission-granted path, so the no-permission branch re-reads preferences on
     * every call.
     */
    private var guestId: String? = null

    /**
     * 游客id
     */
    fun getGuestId(): String? {
        if (StringUtils.isNotEmpty(guestId)) {
            return guestId
        }
        guestId = PreferenceUtils.getString(BTApp.getContext(), GUEST_ID, "")
        // 没有外部存储权限时，只使用内部缓存中的uuid
        if (StringUtils.isEmpty(guestId) && !StoragePermissionChecker.hasPermission()) {
            // Here the cache preference is checked before the cache file, the reverse of the order
            // used further down.
            var cacheId: String? = PreferenceUtils.getString(BTApp.getContext(), CACHE_GUEST_ID, "")
            if (StringUtils.isEmpty(cacheId)) { //读取内部缓存存储
                cacheId = readCacheUuid()
            }
            if (StringUtils.isEmpty(cacheId)) { //没有读取到，需要重新生成
                cacheId = generateUuid()
                // Only the cache preference is written on this branch; persistGuestId is not
                // reached, so GUEST_ID and the external file stay empty.
                PreferenceUtils.putString(BTApp.getContext(), CACHE_GUEST_ID, cacheId)
            }
            return cacheId
        }

        if (StringUtils.isEmpty(guestId)) { //读取外部存储
            guestId = readExternalUuid()
        }

        if (StringUtils.isEmpty(guestId)) { //读取内部缓存存储
            guestId = readCacheUuid()
        }

        if (StringUtils.isEmpty(guestId)) { //读取内部存储
            guestId = PreferenceUtils.getString(BTApp.getContext(), CACHE_GUEST_ID, "")
        }

        if (StringUtils.isEmpty(guestId)) { //没有读取到，需要重新生成
            guestId = generateUuid()
        }

        //缓存uuid
        persistGuestId(guestId ?: "")

        return guestId
    }

    /**
     * 是否已经生成过游客id了
     */
    fun hasStoredGuestId(): Boolean {
        // The external file is not checked here, only both preferences and the cache-directory
        // file.
        return StringUtils.isNotEmpty(PreferenceUtils.getString(BTApp.getContext(), GUEST_ID))
                || StringUtils.isNotEmpty(PreferenceUtils.getString(BTApp.getContext(), CACHE_GUEST_ID))
                || StringUtils.isNotEmpty(readCacheUuid())

    }
    /**
     * 读取内部存储-保存的uuid。如果存在返回，不存在，返回null
     */
    private fun readCacheUuid(): String? {
        val dir: File?
        val uuidFile: File
        // Mounted storage selects the app's external cache dir, otherwise the internal cacheDir;
        // each holds its own init_uuid, so a change in mount state reads a different file.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            dir = LoginHelper.getContext().externalCacheDir
            uuidFile = File(dir, "init_uuid")
        } else {
            dir = LoginHelper.getContext().cacheDir
            uuidFile = File(dir, "init_uuid")
        }
        return readUuidFile(uuidFile)
    }

    /**
     * 持久化uuid。保存到preference和外部存储中。
     * @param [uuid]
     */
    private fun persistGuestId(uuid: String) {
        //兼容prefernce
        if (StringUtils.isEmpty(PreferenceUtils.getString(BTApp.getContext(), GUEST_ID, ""))) {
            PreferenceUtils.putString(BTApp.getContext(), GUEST_ID, uuid)
        }
        if (TextUtils.isEmpty(readExternalUuid())) {
            saveUuidToExternal(uuid)
        }
    }

    /**
     * 读取本地uuid
     */
    private fun readUuidFile(file: File): String? {
        if (!FileUtils.isFileExists(file)) {
            return null
        }
        val content = FileIoUtils.readText(file)
        // An existing but empty file counts as missing, so callers fall through to the next
        // source.
        return if (!TextUtils.isEmpty(content)) content else null
    }

    /**
     * 生成uuid，优先级 OAID > Android ID > UUID。
     */
    fun generateUuid(): String {
        // A value already stored under KEY_UUID wins, so the choice between OAID and Android ID is
        // made only once.
        var uuid = PreferenceUtils.getString(BTApp.getContext(), Constants.KEY_UUID)
        if (TextUtils.isEmpty(uuid)) {
            val oaid = GlobalDataManager.get().getOaid()
            val androidId = GlobalDataManager.get().getAndroidId()
            when {
                //OAID
                StringUtils.isNotEmpty(oaid) && !oaid!!.contains("0000000") -> {
                    LogUtils.log("UUIDManager", "oaid生成")
                    uuid = DigestUtils.digest(oaid)
                    PreferenceUtils.putString(BTApp.getContext(), Constants.KEY_UUID, uuid)
                }
                //Android ID
                StringUtils.isNotEmpty(androidId) -> {
                    LogUtils.log("UUIDManager", "androidID生成")
                    // The hash input is the Android ID, an underscore, then Build.MODEL.
                    uuid = DigestUtils.digest(androidId + "_" + Build.MODEL)
                    PreferenceUtils.putString(BTApp.getContext(), Constants.KEY_UUID, uuid)
                }
                //UUID
                else -> {
                    LogUtils.log("UUIDManager", "UUID生成")
                    // Unlike the other branches, this value is stored unhashed.
                    uuid = UUID.randomUUID().toString()
                    PreferenceUtils.putString(BTApp.getContext(), Constants.KEY_UUID, uuid)
                }
            }
        }
        return uuid!!
    }

    /**
     * 读取外部存储中保存的uuid
     */
    fun readExternalUuid(): String? {
        val uuidFile: File?
        if (StoragePermissionChecker.hasPermission()) {
            uuidFile = File(Environment.getExternalStorageDirectory().absolutePath + externalDir, "init_uuid")
            return readUuidFile(uuidFile)
        }
        return null
    }

    /**
     * 把生成的uuid保存到外部存储空间
     */
    private fun saveUuidToExternal(uuid: String) {
        // Writing checks WRITE_EXTERNAL_STORAGE directly, while reading uses
        // StoragePermissionChecker.
        if (ContextCompat.checkSelfPermission(BTApp.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            val file = File(Environment.getExternalStorageDirectory().absolutePath + externalDir, "init_uuid")
            FileIoUtils.writeText(file, uuid)
        }
    }

    /**
     * 保存游客id到preference
     */
    fun saveGuestId(uuid: String) {
        // Overwrites unconditionally, unlike persistGuestId; the in-memory guestId is left
        // unchanged, so a value getGuestId already resolved is still returned.
        PreferenceUtils.putString(BTApp.getContext(), GUEST_ID, uuid)
    }
}
