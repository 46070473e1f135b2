/*
 * Sends the user to the customer-service page through a view intent, with the consult topic and
 * type added to the configured address as query parameters.
 */
package shared.lib.support.helper.nav

import android.app.Activity
import android.content.Intent
import android.net.Uri

object WelfareNavigator {

    /** The customer-service address, one setting; the service itself is outside the app. */
    @JvmStatic
    var customerServiceUrl = "http://localhost:8080/kefu"

    /**
     * 咨询客服：把咨询主题与类型交给客服服务
     */
    @JvmStatic
    fun openWelfare(activity: Activity, topic: String, type: Int) {
        // buildUpon keeps the configured path and appends encoded parameters, so topic X with type
        // 0 ends in ?topic=X&type=0.
        val uri = Uri.parse(customerServiceUrl).buildUpon()
            .appendQueryParameter("topic", topic)
            .appendQueryParameter("type", type.toString())
            .build()
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
