/*
 * Stand-in for the analytics service: logs the event.
 */
package shared.lib.core.util.track

import android.content.Context
import android.util.Log

object AccountPopupTracker {

    @JvmStatic
    fun trackPopupOpen(context: Context) {
        // Logs a single line naming the simple class name of the screen that opened the account
        // popup.
        Log.i("Analytics", "account_popup_open page=${context.javaClass.simpleName}")
    }
}
