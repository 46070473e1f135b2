/*
 * Shows a two-button platform alert and turns its button presses into calls on a Callback.
 */
package shared.lib.core.util

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.view.View

object CommonDialogHelper {

    interface Callback {
        fun onConfirm()

        fun onCancel()
    }

    /**
     * 提示框：[cancelText] 关闭，[confirmText] 确认；title 为空时不显示标题
     *
     * @param anchor the view the prompt is about
     */
    @JvmStatic
    fun show(
        activity: Activity, content: String, anchor: View, callback: Callback,
        title: String, cancelText: String, confirmText: String
    ): Dialog {
        // Each button only forwards to the callback; the platform dialog closes itself after
        // either press, so callbacks need not dismiss it.
        val builder = AlertDialog.Builder(activity).setMessage(content)
            .setNegativeButton(cancelText) { _, _ -> callback.onCancel() }
            .setPositiveButton(confirmText) { _, _ -> callback.onConfirm() }
        if (title.isNotEmpty()) builder.setTitle(title)
        // show() creates and displays the dialog in one step, so the caller gets a dialog already
        // on screen and can keep it to dismiss later.
        return builder.show()
    }
}
