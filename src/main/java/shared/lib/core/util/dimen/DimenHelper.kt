/*
 * Converts dp to whole pixels with the system display density, rounding half up: 3 dp at density
 * 1.5 is 4.5 + 0.5, which gives 5.
 */
package shared.lib.core.util.dimen

import android.content.res.Resources

object DimenHelper {

    /**
     * dp 转 px
     */
    @JvmStatic
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
