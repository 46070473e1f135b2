/*
 * Sets an activity window's alpha through its layout attributes: 0.5 dims the window, 1.0 restores
 * it.
 */
package shared.lib.core.util

import android.app.Activity

object WindowAlphaHelper {

    /**
     * 设置页面窗口透明度，1.0 为全亮
     */
    @JvmStatic
    fun setWindowAlpha(activity: Activity, alpha: Float) {
        val params = activity.window.attributes
        params.alpha = alpha
        // Writing the attributes back is what makes the window apply the new alpha.
        activity.window.attributes = params
    }
}
