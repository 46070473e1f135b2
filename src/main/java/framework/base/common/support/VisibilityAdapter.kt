/*
 * Maps a boolean to VISIBLE or GONE, so a hidden view also gives up its space.
 */
package framework.base.common.support

import android.view.View

object VisibilityAdapter {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
