/*
 * Robolectric tests of submitting a welfare application: each test opens the form through AppHost,
 * fills it with the FormSteps helpers, presses commit, and then checks the dialog or toast shown,
 * whether the form finished and what server.applications holds. The server computes its answers
 * from seed.json, so the activity ids, accounts, server names and messages asserted here depend on
 * that data. Several tests submit one application first, so that the server's applyCheck finds an
 * earlier or same-day record when the next form is submitted.
 */
package welfare

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareListActivity
import com.dalsalor.yiyuan.main.welfare.activity.CommitWelfareActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import shared.lib.core.util.LoginHelper
import welfare.FormSteps.dialogMessage
import welfare.FormSteps.pickDate
import welfare.FormSteps.pickRole
import welfare.FormSteps.pressDialogButton
import welfare.FormSteps.submit
import welfare.FormSteps.typeRole
import java.time.LocalDate

/** Submitting, and the application records. */
class SubmitTest : WelfareAppTest() {
    private val today = LocalDate.now()

    @Test
    fun confirmedApplicationIsStoredAndItsDetailShown() {
        val form = AppHost.openForm(101)
        pickRole(form, 1)
        form.mBinding.customInputEdit.setText("金币")
        form.mBinding.commitButton.performClick()
        assertEquals("小号：xh1001\n区服：双线2服\n角色：月华", dialogMessage())
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)

        assertEquals("申请成功，请等待审核", ShadowToast.getTextOfLatestToast())
        assertTrue(form.isFinishing)
        // fields holds every form-encoded parameter the app sent to apply, so these lines check
        // the request itself; joinTime is today because no date was picked.
        val fields = server.applications.single().fields
        assertEquals("r12", fields["roleId"])
        assertEquals(today.toString(), fields["joinTime"])
        assertEquals("金币", fields["customInput"])
        assertEquals("0", fields["isApplyAgain"])
        // After success the form starts the detail activity for the new record; its text comes
        // from the server's records answer, whose status is always 审核中.
        val detail = AppHost.launch<ApplyWelfareDetailActivity>(shadowOf(form).nextStartedActivity)
        val text = detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertTrue(text.text.contains("角色：月华\n区服：双线2服\n参与时间：$today\n状态：审核中"))
    }

    @Test
    fun earlierApplicationOrABlockedAccountStopsAnother() {
        submit(AppHost.openForm(101).also { pickRole(it, 1) })
        val again = AppHost.openForm(101)
        pickRole(again, 1)
        submit(again)
        // applyCheck finds the first application for this account and returns its id, 1, which the
        // positive button then opens in the detail activity.
        assertEquals("您已申请过此活动，可选择查看记录", dialogMessage())
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        val record = shadowOf(again).nextStartedActivity
        assertEquals(ApplyWelfareDetailActivity::class.java.name, record.component!!.className)
        assertEquals(1, record.getIntExtra("id", 0))

        // Account xh1003 has an applyMsg in the seed, which applyCheck reports as already applied
        // with that message; the dialog shows it and apply is never called, so the count stays at
        // one.
        val blocked = AppHost.launch<CommitWelfareActivity>(CommitWelfareActivity.createApplyAgainIntent(
            again, "xh1003", 3, 103, "", "", "", "", 0, 0, "", 9001))
        typeRole(blocked, "剑影", "双线2服")
        submit(blocked)
        assertEquals("该小号存在异常充值记录，暂不能申请", dialogMessage())
        assertEquals(1, server.applications.size)
    }

    @Test
    fun anotherDayAfterTodaysApplicationAsksBeforeSubmitting() {
        submit(AppHost.openForm(101).also { pickRole(it, 1) })
        val form = AppHost.openForm(101)
        pickRole(form, 1)
        form.mBinding.editTimeIcon.performClick()
        // A daily activity matches earlier applications only by join day, so yesterday finds none;
        // one was still created today, so applyCheck sets todayApplied and the app asks before
        // applying.
        pickDate(today.minusDays(1))
        submit(form)
        assertEquals("现在申请，今天后续的充值将不被计入，建议明天申请，是否继续？", dialogMessage())
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(today.minusDays(1).toString(), server.applications[1].joinTime)
    }

    @Test
    fun namedServerAsksThenResendsWithTheConfirmFlag() {
        val form = AppHost.openForm(101)
        // 双线1服 is in the seed's named servers, so apply answers 1032 and stores nothing until the
        // app resends with confirm=1.
        typeRole(form, "剑影", "双线1服")
        submit(form)
        assertEquals("该区服已被冠名，立即申请获得冠名礼包", dialogMessage())
        assertTrue(server.applications.isEmpty())
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("1", server.applications.single().fields["confirm"])
        assertTrue(form.isFinishing)
    }

    @Test
    fun refusedApplicationKeepsTheForm() {
        val form = AppHost.openForm(101)
        // 体验服 is one of this activity's closed servers, so apply answers 1033 with this message,
        // which the app shows as a toast.
        typeRole(form, "剑影", "体验服")
        submit(form)
        assertEquals("体验服不参与本活动", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
        assertTrue(server.applications.isEmpty())
    }

    @Test
    fun submitChecksRemarkScreenshotAndSignInInTurn() {
        val form = AppHost.openForm(102)
        pickRole(form, 0)
        form.mBinding.openServerTimeIcon.performClick()
        pickDate(today.minusDays(3))
        form.mBinding.commitButton.performClick()
        assertEquals("请输入备注信息!", ShadowToast.getTextOfLatestToast())
        form.mBinding.remarkEdit.setText("新区")
        form.mBinding.commitButton.performClick()
        assertEquals("请上传图片!", ShadowToast.getTextOfLatestToast())
        LoginHelper.token = null
        // No image was uploaded, yet the sign-in message appears, so the sign-in check runs before
        // the image check.
        form.mBinding.commitButton.performClick()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun titleBarOpensTheRecordsWhichOpenTheirDetail() {
        submit(AppHost.openForm(101).also { pickRole(it, 1) })
        val form = AppHost.openForm(101)
        form.mBinding.titleLayout.getChildAt(2).performClick()
        val list = AppHost.launch<ApplyWelfareListActivity>(shadowOf(form).nextStartedActivity)
        val items = list.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // Each item shows the title, nickname and account, then the join day and status.
        assertEquals("单日充值返利（小号一(xh1001)）\n$today  审核中", items.adapter.getItem(0))
        items.performItemClick(null, 0, 0)
        assertEquals(1, shadowOf(list).nextStartedActivity.getIntExtra("id", 0))

        form.mBinding.titleLayout.getChildAt(0).performClick()
        assertTrue(form.isFinishing)
    }
}
