/*
 * Checks how the welfare form answers the user's choices of account, role, apply date and
 * open-server date. The checks mostly go through the submit button's text and enabled state, which
 * follow the server's price check. Each test opens activity 101, the single-day activity, or 102,
 * the period activity with an open-server row, against a fresh server. It then drives the form
 * through FormSteps, whose request-making steps settle before they return.
 */
package welfare

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qlbs.youxiaofu.R
import host.AppHost
import welfare.FormSteps.pickDate
import welfare.FormSteps.pickRole
import welfare.FormSteps.roleChoices
import welfare.FormSteps.typeRole
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Account, role, dates and the price check. */
class FormChoicesTest : WelfareAppTest() {
    /**
     * Dates are computed from the day this instance is created, to match what the form derives
     * from today.
     */
    private val today = LocalDate.now()

    @Test
    fun switchingAccountDimsTheWindowThenReloadsRolesAndPrice() {
        val form = AppHost.openForm(101)
        val b = form.mBinding
        // A role name typed first shows that switching accounts clears it.
        b.roleNameEdit.setText("剑影")
        b.changeText.performClick()
        AppHost.settle()
        // The window is dimmed to half while the account popup is open, and returns to full after
        // a choice.
        assertEquals(0.5f, form.window.attributes.alpha)
        val list = form.mPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.rcv_account_popup)
        // Only the first row carries the recent-login tag.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.tv_recent_login).visibility)
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.tv_recent_login).visibility)
        list.getChildAt(1).performClick()
        AppHost.settle()
        assertEquals(1f, form.window.attributes.alpha)
        // The second account shows as name(id). Its price check leaves it 80 short, and its roles
        // reload to a single choice.
        assertEquals("小号二(xh1002)", b.accountText.text.toString())
        assertEquals("", b.roleNameEdit.text.toString())
        assertEquals("还差80元可申请", b.commitButton.text.toString())
        assertEquals(listOf("青锋（双线2服）"), roleChoices(form))
    }

    @Test
    fun pickedRoleFillsTheFieldsAndItsRechargesDecide() {
        val form = AppHost.openForm(101)
        val b = form.mBinding
        // Role 1 has recharged enough, so its name and server fill the fields, submit opens, the
        // custom field unlocks and the margin space replaces the warning.
        pickRole(form, 1)
        assertEquals("月华", b.roleNameEdit.text.toString())
        assertEquals("双线2服", b.serviceEdit.text.toString())
        assertTrue(b.commitButton.isEnabled)
        assertEquals("点击申请", b.commitButton.text.toString())
        assertTrue(b.customInputEdit.isEnabled)
        assertEquals(View.GONE, b.applyTipsText.visibility)
        assertEquals(View.VISIBLE, b.rebateMarginSpace.visibility)

        // Custom text is typed here to show that a role without enough recharge clears the field
        // and locks it.
        b.customInputEdit.setText("金币")
        pickRole(form, 0)
        assertFalse(b.commitButton.isEnabled)
        // Role 0 is 40 short, so submit closes and shows the shortfall as its text.
        assertEquals("还差40元可申请", b.commitButton.text.toString())
        assertEquals("", b.customInputEdit.text.toString())
        assertFalse(b.customInputEdit.isEnabled)
    }

    @Test
    fun typedRoleAndServerEnableSubmitAndWarningsReplaceTheMargin() {
        val b = AppHost.openForm(101).mBinding
        // With no role chosen, the multi-role warning shows and the margin space is hidden in its
        // place.
        assertEquals("本次统计包含多个角色的充值，请选择申请的角色", b.applyTipsText.text.toString())
        assertEquals(View.GONE, b.rebateMarginSpace.visibility)
        b.roleNameEdit.setText("剑影")
        assertFalse(b.commitButton.isEnabled)
        b.serviceEdit.setText("双线1服")
        // Submit needs both a role name and a server.
        assertTrue(b.commitButton.isEnabled)
        // A name made of only a space counts as no name.
        b.roleNameEdit.setText(" ")
        assertFalse(b.commitButton.isEnabled)
    }

    @Test
    fun applyDateRerunsThePriceCheck() {
        val b = AppHost.openForm(101).mBinding
        // The edit icon opens the date dialog; picking two days back reruns the price check for
        // that day, which is 100 short.
        b.editTimeIcon.performClick()
        pickDate(today.minusDays(2))
        assertEquals(today.minusDays(2).toString(), b.rebateTimeText.text.toString())
        assertEquals("还差100元可申请", b.commitButton.text.toString())
    }

    @Test
    fun openServerDateSetsTheApplyRangeOrBlocksSubmit() {
        val form = AppHost.openForm(102)
        val b = form.mBinding
        // A role is picked first so that the price check passes and only the open-server date
        // decides submit.
        pickRole(form, 0)
        b.openServerTimeIcon.performClick()
        pickDate(today.minusDays(3))
        assertEquals(today.minusDays(3).toString(), b.openServerLabel.text.toString())
        // The apply range starts on the open date and ends six days later, seven days in all:
        // today-3 to today+3.
        assertEquals("${today.minusDays(3)} - ${today.plusDays(3)}", b.rebateTimeText.text.toString())
        assertEquals(View.GONE, b.checkErrorText.visibility)
        assertTrue(b.commitButton.isEnabled)

        b.openServerTimeIcon.performClick()
        // A date twenty days back is refused, so the error shows and submit closes.
        pickDate(today.minusDays(20))
        assertEquals(View.VISIBLE, b.checkErrorText.visibility)
        assertFalse(b.commitButton.isEnabled)
        // Forcing the button on shows that the click itself checks the open-server date again and
        // refuses with a toast.
        b.commitButton.isEnabled = true
        b.commitButton.performClick()
        assertEquals("请选择正确的开服时间！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun openServerDateLeavesSubmitClosedWhileThePriceCheckHasNotPassed() {
        val form = AppHost.openForm(102)
        val b = form.mBinding
        // A typed role has not passed the price check, so a valid open-server date hides the error
        // but leaves submit closed.
        typeRole(form, "北辰", "龙腾8服")
        b.openServerTimeIcon.performClick()
        pickDate(today.minusDays(3))
        assertEquals(View.GONE, b.checkErrorText.visibility)
        assertFalse(b.commitButton.isEnabled)
    }
}
