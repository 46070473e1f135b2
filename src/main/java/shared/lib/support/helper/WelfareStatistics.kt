/*
 * Stand-in for the analytics service: logs each event.
 */
package shared.lib.support.helper

import android.util.Log

object WelfareStatistics {

    @JvmStatic
    fun trackApplyPageView(gameName: String?, pfgameId: Int, welfareId: Int) {
        // A null game name prints as "null" in the line.
        Log.i("Analytics", "welfare_apply_view game=$gameName pfgameId=$pfgameId welfareId=$welfareId")
    }

    @JvmStatic
    fun trackApplyClick(gameName: String?, pfgameId: Int, welfareId: Int) {
        // Carries the same fields as the page view and differs only in the event name, so both
        // lines can be matched by game and ids.
        Log.i("Analytics", "welfare_apply_click game=$gameName pfgameId=$pfgameId welfareId=$welfareId")
    }
}
