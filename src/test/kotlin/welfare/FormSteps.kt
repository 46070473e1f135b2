/*
 * User-level steps shared by the welfare tests: opening the role picker and reading or clicking
 * its rows, typing a role, picking a date, reading and pressing the current alert, and submitting.
 * Steps that lead to server requests end in AppHost.settle, so callers can assert straight after
 * them. Every dialog step acts on ShadowDialog.getLatestDialog, so it must follow the click that
 * opened that dialog. WelfareAppTest gives each test its own server, started before the test and
 * stopped after it.
 */
package welfare

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.dalsalor.yiyuan.main.welfare.activity.CommitWelfareActivity
import host.AppHost
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.WelfareServer
import java.time.LocalDate

/** What a user does on the form, step by step. */
object FormSteps {

    fun roleChoices(form: CommitWelfareActivity): List<String> {
        val list = openRoleList(form)
        // Reads each row's label through the adapter's toString, and leaves the picker open.
        return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
    }

    fun pickRole(form: CommitWelfareActivity, index: Int) {
        // The row is clicked by position with no view, and the position doubles as the id.
        openRoleList(form).performItemClick(null, index, index.toLong())
        AppHost.settle()
    }

    private fun openRoleList(form: CommitWelfareActivity): ListView {
        form.mBinding.selectRoleText.performClick()
        // Searches the latest dialog's views for a ListView and fails when that dialog has none.
        return findList(ShadowDialog.getLatestDialog().window!!.decorView)!!
    }

    /**
     * Children are searched in order and depth first, and the first ListView found wins.
     */
    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    fun typeRole(form: CommitWelfareActivity, roleName: String, server: String) {
        form.mBinding.roleNameEdit.setText(roleName)
        // There is no settle here, because only the text fields change.
        form.mBinding.serviceEdit.setText(server)
    }

    fun pickDate(date: LocalDate) {
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0 while LocalDate's count from 1, so March, month 3, is
        // passed as 2.
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        // The positive button fires the form's date listener, and settle then waits for the
        // request that listener makes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.settle()
    }

    /** The message of the dialog showing now. */
    fun dialogMessage(): String = shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString()

    /** Presses a button of the dialog showing now and lets the answers come. */
    fun pressDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        // Buttons may send requests, such as the submission, so the answers are awaited before
        // returning.
        AppHost.settle()
    }

    /** Submits the form and confirms the application. */
    fun submit(form: CommitWelfareActivity) {
        form.mBinding.commitButton.performClick()
        // Submitting shows a confirmation alert, and its positive button sends the application.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
    }
}

/** Each test runs the app against a fresh welfare server stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class WelfareAppTest {
    lateinit var server: WelfareServer

    @Before
    fun startServer() {
        // JUnit runs superclass @Before methods first, so screens opened in a subclass's @Before
        // already see this server.
        server = AppHost.startServer()
    }

    @After
    fun stopServer() = server.stop()
}
