/*
 * Configures the picture selector. A compression engine runs Luban on each picked file and reports
 * the result path back, and a permission interceptor answers from the current grant state instead
 * of prompting the user. The selector calls both, and neither keeps state between calls.
 */
package shared.lib.core.util

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * 相册选择器的压缩与权限配置
 */
object PictureConfigHelper {

    /**
     * Luban compresses each picked picture over 100 KB; a failed one is sent as it is.
     */
    @JvmStatic
    fun createCompressEngine(): CompressFileEngine = CompressFileEngine { context, source, call ->
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
            // Nothing needs preparing when compression starts; only the outcome is reported.
            override fun onStart() {}

            override fun onSuccess(source: String, compressFile: File) {
                // The selector's callback may be null, and then the result is dropped; otherwise
                // it gets the source path paired with the compressed file's absolute path.
                call?.onCallback(source, compressFile.absolutePath)
            }

            override fun onError(source: String, e: Throwable) {
                // On failure the second argument is null, which leaves the source path as the only
                // path reported.
                call?.onCallback(source, null)
            }
        }).launch()
    }

    /**
     * The app asks for storage itself before the gallery opens (FlavorsUtil), so the selector is
     * answered with what is granted now instead of asking again.
     */
    @JvmStatic
    fun permissionInterceptor(): OnPermissionsInterceptListener = object : OnPermissionsInterceptListener {
        override fun requestPermission(fragment: Fragment, permissionArray: Array<String>, call: OnRequestPermissionListener) {
            // Answers at once with whether every permission is granted, so no system permission
            // prompt is ever shown from here.
            call.onCall(permissionArray, hasPermissions(fragment, permissionArray))
        }

        // all() is true for an empty array, so a request for no permissions counts as granted.
        override fun hasPermissions(fragment: Fragment, permissionArray: Array<String>): Boolean =
            permissionArray.all {
                // requireContext() throws IllegalStateException when the fragment is not attached,
                // so this has to run while the selector's fragment is attached.
                ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
            }
    }
}
