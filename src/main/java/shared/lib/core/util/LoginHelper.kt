/*
 * Stand-in for the sign-in service: it holds the signed-in user's token for this process. The
 * start command and the tests store the token that the welfare server stand-in knows.
 */
package shared.lib.core.util

import android.content.Context
import android.widget.Toast

object LoginHelper {

    /** Sent with every request to the welfare server; null while nobody is signed in. */
    @JvmStatic
    var token: String? = null

    /**
     * @return true when someone is signed in; otherwise asks the user to sign in
     */
    @JvmStatic
    fun checkLogin(context: Context): Boolean {
        // Any stored token passes; the check never asks the server whether that token is still
        // valid.
        if (token != null) return true
        // The toast is shown and false is returned, which leaves what happens next to the caller.
        Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show()
        return false
    }
}
