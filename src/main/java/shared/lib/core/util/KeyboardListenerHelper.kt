/*
 * Infers whether the soft keyboard is showing from each layout pass of an activity's window, and
 * reports only the changes to a listener.
 */
package shared.lib.core.util

import android.app.Activity
import android.graphics.Rect

object KeyboardListenerHelper {

    interface OnKeyboardListener {
        fun onKeyboardShown(keyboardHeight: Int)

        fun onKeyboardHidden(keyboardHeight: Int)
    }

    /**
     * Watches the window's visible frame: when more than a quarter of the window is covered from
     * below, the soft keyboard is taken as shown with that height.
     */
    @JvmStatic
    fun addListener(activity: Activity, listener: OnKeyboardListener) {
        val root = activity.window.decorView
        val frame = Rect()
        // The last reported height, kept across layout passes so that a repeated state is not
        // reported again; 0 means hidden.
        var shownHeight = 0
        root.viewTreeObserver.addOnGlobalLayoutListener {
            root.getWindowVisibleDisplayFrame(frame)
            val covered = root.height - frame.bottom
            // Covering a quarter of the window or less counts as no keyboard: in a 1600 px window,
            // 800 px covered is shown at 800, while 150 px counts as 0.
            val keyboardHeight = if (covered > root.height / 4) covered else 0
            if (keyboardHeight != shownHeight) {
                // The hidden callback gets the height that was showing, not 0, so after the case
                // above it receives 800.
                if (keyboardHeight > 0) listener.onKeyboardShown(keyboardHeight) else listener.onKeyboardHidden(shownHeight)
                shownHeight = keyboardHeight
            }
        }
    }
}
