/*
 * Checks the open-server help dialog on the period activity, which closes on cancel and opens
 * customer service on confirm. Also checks that KeyboardListenerHelper reports the keyboard and
 * that the form scrolls when the keyboard covers it. The keyboard is simulated by shrinking the
 * display and sending a global layout pass by hand.
 */
package welfare

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay
import shared.lib.core.util.KeyboardListenerHelper
import shared.lib.support.helper.nav.WelfareNavigator
import welfare.FormSteps.dialogMessage
import welfare.FormSteps.pressDialogButton

/** The open-server help and the soft keyboard. */
class HelpAndKeyboardTest : WelfareAppTest() {

    @Test
    fun helpClosesOrConsultsCustomerService() {
        val form = AppHost.openForm(102)
        form.mBinding.openServerTipIcon.performClick()
        assertTrue(dialogMessage().startsWith("开服时间为您填写的游戏区服的开服时间"))
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE)
        // Cancel only closes the dialog, and the form starts nothing.
        assertNull(shadowOf(form).nextStartedActivity)

        form.mBinding.openServerTipIcon.performClick()
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        val consult = shadowOf(form).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, consult.action)
        // Without its query, the address equals the configured one; topic and type arrive as
        // parameters, with type 0 here.
        assertEquals(WelfareNavigator.customerServiceUrl, consult.data!!.buildUpon().clearQuery().build().toString())
        assertEquals("福利申请", consult.data!!.getQueryParameter("topic"))
        assertEquals("0", consult.data!!.getQueryParameter("type"))
    }

    @Test
    fun keyboardIsReportedFromTheVisibleFrameAndScrollsTheForm() {
        val form = AppHost.openForm(102)
        val decor = form.window.decorView
        val events = mutableListOf<String>()
        KeyboardListenerHelper.addListener(form, object : KeyboardListenerHelper.OnKeyboardListener {
            override fun onKeyboardShown(keyboardHeight: Int) {
                events += "shown $keyboardHeight"
            }

            override fun onKeyboardHidden(keyboardHeight: Int) {
                events += "hidden $keyboardHeight"
            }
        })
        val display = shadowOf(ShadowDisplay.getDefaultDisplay())
        // Half the window is covered, well over the quarter needed, so a 1600 px decor reports
        // 800.
        val keyboard = decor.height / 2
        // Starting at the top makes any later scroll the form's own doing.
        form.mBinding.scrollView.scrollTo(0, 0)
        display.setHeight(decor.height - keyboard)
        // Robolectric does not lay the window out again on its own, so the layout pass that
        // listeners watch is sent by hand.
        decor.viewTreeObserver.dispatchOnGlobalLayout()
        // Runs what the form posted in response before the scroll is read.
        shadowOf(Looper.getMainLooper()).idle()
        val scroll = form.mBinding.scrollView
        // The form has scrolled to its end: the content height minus the scroll view's visible
        // height.
        assertEquals(form.mBinding.contentLayout.measuredHeight - scroll.height, scroll.scrollY)
        display.setHeight(decor.height)
        decor.viewTreeObserver.dispatchOnGlobalLayout()
        // Each change is reported once, and the hidden event carries the height that was showing.
        assertEquals(listOf("shown $keyboard", "hidden $keyboard"), events)
    }
}
