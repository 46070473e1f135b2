/*
 * Checks what the form shows when it opens. It covers the single-day activity 101 and the period
 * activity 102 with their rows and dates, and an apply-again intent that preselects an account and
 * flags the application. It also covers an unknown id, whose server message appears as a toast.
 */
package welfare

import android.app.Activity
import android.view.View
import com.dalsalor.yiyuan.main.welfare.activity.CommitWelfareActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Opening the form. */
class OpenFormTest : WelfareAppTest() {

    @Test
    fun dailyActivityShowsItsGameTodayAndTheFirstAccount() {
        val b = AppHost.openForm(101).mBinding
        assertEquals("星海征途", b.welfareGameLayout.gameNameText.text.toString())
        assertEquals("单日充值返利", b.welfareGameLayout.gameTitleText.text.toString())
        assertEquals(View.VISIBLE, b.welfareGameLayout.tvQuicklyTag.visibility)
        // The single-day activity starts on today's date and lets it be edited.
        assertEquals(LocalDate.now().toString(), b.rebateTimeText.text.toString())
        assertEquals(View.VISIBLE, b.editTimeIcon.visibility)
        // The first account is chosen, and it can be changed.
        assertEquals("小号一(xh1001)", b.accountText.text.toString())
        assertEquals(View.VISIBLE, b.changeText.visibility)
        assertEquals(View.VISIBLE, b.customInputLayout.visibility)
        assertEquals(View.GONE, b.openServerLayout.visibility)
    }

    @Test
    fun periodActivityShowsItsDatesRowsAndTheRoleHint() {
        val b = AppHost.openForm(102).mBinding
        val today = LocalDate.now()
        // The period runs from five days back to 25 days ahead and is shown as a fixed range.
        assertEquals("${today.minusDays(5)} - ${today.plusDays(25)}", b.rebateTimeText.text.toString())
        assertEquals(View.GONE, b.editTimeIcon.visibility)
        assertEquals(View.VISIBLE, b.openServerLayout.visibility)
        assertEquals("该活动在开服7天内，请注意选择时间", b.openServerTipText.text.toString())
        assertEquals(View.VISIBLE, b.imgLayout.visibility)
        assertEquals(View.VISIBLE, b.remarkLayout.visibility)
        assertEquals(View.GONE, b.customInputLayout.visibility)
        assertEquals(View.GONE, b.changeText.visibility)
        // The role name stays locked until a role is chosen, and the hint asks for one.
        assertEquals("请先选择角色哦", b.applyTipsText.text.toString())
        assertEquals(false, b.roleNameEdit.isEnabled)
    }

    @Test
    fun applyAgainIntentPreselectsItsAccountAndSendsTheFlag() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = CommitWelfareActivity.createApplyAgainIntent(
            caller, "xh1002", 3, 103, "", "", "新服冲级奖励", "", 0, 0, "星海征途", 9001
        )
        val form = AppHost.launch<CommitWelfareActivity>(intent)
        // The account named in the intent is preselected instead of the first one.
        assertEquals("小号二(xh1002)", form.mBinding.accountText.text.toString())
        FormSteps.pickRole(form, 0)
        FormSteps.submit(form)
        // Exactly one application arrived, and it carries isApplyAgain as "1".
        assertEquals("1", server.applications.single().fields["isApplyAgain"])
    }

    @Test
    fun unknownWelfareIdShowsTheServersMessage() {
        AppHost.openForm(999)
        // The server's error text reaches the user unchanged as a toast.
        assertEquals("福利活动不存在", ShadowToast.getTextOfLatestToast())
    }
}
