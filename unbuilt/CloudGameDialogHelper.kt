/*
 * Keeps one shared set of cloud-game dialogs and decides, from what is already on screen, whether
 * each one may appear. Each show method builds a CommonDialog, stores it in a field and shows it
 * only if it is not already showing. Several of them also check the time-out dialog, so that
 * dialog is not covered by a later one. Buttons and dismissals rarely act themselves: they post
 * string-tagged EventBus events with payload 0 ("exit_cloud_game", "start_download_form_cloud",
 * "un_queue_when_tip") for the game screens to handle, and they record GGSMD tracking calls. The
 * connection-timeout and network-error dialogs are reused until dismissed, while every other
 * dialog is rebuilt on each call.
 */
package com.dalsalor.yiyuan.main.cloudGame

import android.app.Activity
import android.content.Context
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.tryPlay.TryPlayStartData
import com.dalsalor.yiyuan.dialog.CommonDialog
import com.dalsalor.yiyuan.enums.SQCloudUserType
import com.dalsalor.yiyuan.utils.TaskUtils
import com.qlbs.youxiaofu.R
import org.simple.eventbus.EventBus

/**
 * 尝试玩游戏时候显示的弹窗帮助
 */
class CloudGameDialogHelper {
    /**
     * Read by other show methods as a gate. It is never set back to null after dismissal, so a
     * closed time-out dialog still leaves a reference that reports isShowing false.
     */
    private var timeOutDialog: CommonDialog? = null
    private var remaining3minDialog: CommonDialog? = null
    private var needQueueDialog: CommonDialog? = null
    private var exitQueueDialog: CommonDialog? = null
    private var downloadTipDialog: CommonDialog? = null
    private var repeatEntryDialog: CommonDialog? = null
    private var connectionTimeoutDialog: CommonDialog? = null
    private var errorNetworkDialog: CommonDialog? = null

    companion object {
        /**
         * Resolves lazily to SingletonHolder.holder, so all callers share one helper and its
         * dialog fields. The cross-dialog checks only see dialogs shown through this same
         * instance.
         */
        val instance by lazy { SingletonHolder.holder }
    }

    object SingletonHolder {
        val holder = CloudGameDialogHelper()
    }

    /**
     * Does nothing when the warning was never built or is already closed.
     */
    fun dismissRemaining3minDialog() {
        if (remaining3minDialog?.isShowing == true) {
            remaining3minDialog?.dismiss()
        }
    }

    /**
     * 展示连接超时弹窗
     * */
    fun showConnectionTimeoutDialog(context: Context, errorCode: Int) {
        // Built once and reused until dismissed, so a second call with another errorCode while it
        // exists keeps the first code in the title.
        if (connectionTimeoutDialog == null) {
            connectionTimeoutDialog = CommonDialog.Builder(context)
                .setTitle("错误码:${errorCode}")
                .setContent("游戏异常，请截图联系客服获取帮助")
                .setConfirmText("确认", 10)
                .setPositiveButton(context.getString(R.string.cloud_game_confirm)) {
                    it.dismiss()
                }.setOnDismiss {
                    // Runs on any dismissal, including the confirm button. Clearing the field lets
                    // the next call build a fresh dialog with its own error code.
                    EventBus.getDefault().post(0, "exit_cloud_game")
                    connectionTimeoutDialog = null
                }.build()
        }
        // "!= true" treats a null time-out dialog as not showing, so a missing time-out dialog
        // does not block this one.
        if (connectionTimeoutDialog?.isShowing == false && timeOutDialog?.isShowing != true) {
            connectionTimeoutDialog?.show()
        }
    }

    /**
     * 展示提示下载APP弹窗
     * */
    fun showDownloadTipDialog(context: Activity, gameBean: GameInfoResult.DataBean?) {
        // Rebuilt on every call. Only the field is replaced, so an earlier instance that is still
        // showing stays on screen.
        downloadTipDialog = CommonDialog.Builder(context)
            .setContent(
                context.getString(R.string.cloud_game_download_tip)
            )
            .setPositiveButton(
                context.getString(R.string.cloud_game_time_out_positive_button)
            ) {
                // Posts the download event without dismissing, so the tip stays open after the
                // positive click.
                GGSMD.trackDownloadTipPositiveClick(gameBean?.gameId, gameBean?.gameName)
                EventBus.getDefault()
                    .post(0, "start_download_form_cloud")
            }
            .setNegativeButton(
                context.getString(R.string.cloud_game_download_tip_negative)
            ) {
                GGSMD.trackDownloadTipNegativeClick(gameBean?.gameId, gameBean?.gameName)
                it.dismiss()
            }
            .build()
        // The explicit null check makes this the same test as timeOutDialog?.isShowing != true.
        if (downloadTipDialog?.isShowing == false
            && (timeOutDialog?.isShowing == false || timeOutDialog == null)
        ) {
            GGSMD.trackDownloadTipShow(gameBean?.gameId, gameBean?.gameName)
            downloadTipDialog?.show()
        }
    }

    /**
     * 展示网络连接失败弹窗
     * */
    fun showErrorNetworkDialog(context: Context, errorCode: Int) {
        // Like the connection-timeout dialog it is reused until dismissed. It is built
        // notCancelable, so its button is the way out, and the button's dismissal triggers the
        // exit event below.
        if (errorNetworkDialog == null) {
            errorNetworkDialog = CommonDialog.Builder(context)
                .setTitle("错误码:${errorCode}")
                .setContent("游戏异常，请截图联系客服获取帮助")
                .setPositiveButton(context.getString(R.string.cloud_game_confirm)) {
                    it.dismiss()
                }
                .notCancelable()
                .setOnDismiss {
                    errorNetworkDialog = null
                    EventBus.getDefault()
                        .post(0, "exit_cloud_game")
                }
                .setConfirmText("确认", 10)
                .build()
        }
        // Dialog.show() can throw, for example when the context's window is already gone; then the
        // broken dialog is dropped and the game is told to exit, as a dismissal would.
        try {
            if (errorNetworkDialog?.isShowing == false) {
                errorNetworkDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Dropping the field means the next call builds a new dialog instead of retrying the
            // one that failed.
            errorNetworkDialog = null
            EventBus.getDefault().post(0, "exit_cloud_game")
        }
    }

    /**
     * 展示是否退出排队弹窗
     * */
    fun showExitQueueDialog(context: Context, callback: () -> Unit) {
        exitQueueDialog = CommonDialog.Builder(context)
            .setContent(
                context.getString(R.string.cloud_game_exit_queue_content)
            )
            .setPositiveButton(context.getString(R.string.cloud_game_exit_queue_positive_button)) {
                // The positive button only runs the caller's callback and leaves closing the
                // dialog to that caller.
                callback()
            }
            .setNegativeButton(
                context.getString(R.string.cloud_game_exit_queue_negative_button)
            ) {
                it.dismiss()
            }.build()
        if (exitQueueDialog?.isShowing == false) {
            exitQueueDialog?.show()
        }
    }

    /**
     * 展示需要排队弹窗
     * */
    fun showNeedQueueDialog(
        activity: Activity,
        startData: TryPlayStartData,
        playerGameInfoBean: GameInfoResult.DataBean?,
        userType: SQCloudUserType,
    ) {
        // The wait is lineUpTime divided by 60 before it is formatted into the text; for example,
        // 180 puts 3 in the placeholder.
        needQueueDialog = CommonDialog.Builder(activity)
            .setContent(
                activity.getString(
                    R.string.cloud_game_need_queue_content,
                    startData.lineUpTime / 60
                )
            )
            .setPositiveButton(
                activity.getString(R.string.cloud_game_need_queue_positive_button)
            ) {
                EventBus.getDefault()
                    .post(0, "start_download_form_cloud")
            }
            .setNegativeButton(
                activity.getString(R.string.cloud_game_need_queue_negative_button)
            ) {
                // Opens the queue screen but does not dismiss the dialog. The dismiss handler
                // below fires only when the dialog actually closes.
                CloudQueueActivity.start(activity, startData, playerGameInfoBean, userType)
                GGSMD.trackNeedQueueNegativeClick(startData.gameId, startData.gameName)
            }
            .setOnDismiss {
                // Every way of closing this dialog posts "un_queue_when_tip", whichever button, if
                // any, was pressed.
                EventBus.getDefault().post(0, "un_queue_when_tip")
            }
            .build()
        if (needQueueDialog?.isShowing == false) {
            needQueueDialog?.show()
        }
        // Tracked even when the show above was skipped because the dialog was already showing.
        GGSMD.trackNeedQueueShow(startData.gameId, startData.gameName)
    }

    fun showRemaining3minDialog(
        context: Context,
        gameBean: GameInfoResult.DataBean?,
    ) {
        remaining3minDialog = CommonDialog.Builder(context)
            .setContent(
                context.getString(R.string.cloud_game_remaining_3min_content)
            )
            .setSubContent(
                context.getString(R.string.cloud_game_remaining_3min_sub_content)
            )
            .setPositiveButton(
                context.getString(R.string.cloud_game_remaining_3min_positive_button)
            ) {
                GGSMD.trackRemaining3minPositiveClick(gameBean?.gameId, gameBean?.gameName)
                EventBus.getDefault()
                    .post(0, "start_download_form_cloud")
                it.dismiss()
            }
            .setNegativeButton(
                context.getString(R.string.cloud_game_download_tip_negative)
            ) {
                GGSMD.trackRemaining3minNegativeClick(gameBean?.gameId, gameBean?.gameName)
                it.dismiss()
            }
            .build()
        // Written with != true, so a null time-out dialog does not block the warning.
        if (remaining3minDialog?.isShowing != true &&
            timeOutDialog?.isShowing != true
        ) {
            GGSMD.trackRemaining3minShow(gameBean?.gameId, gameBean?.gameName)
            remaining3minDialog?.show()
        }
    }

    /**
     * 展示重复点击试玩弹窗
     * */
    fun showRepeatEntryDialog(context: Context) {
        repeatEntryDialog = CommonDialog.Builder(context)
            .setContent(
                context.getString(R.string.cloud_game_repeat_entry_tip)
            )
            .setPositiveButton(context.getString(R.string.cloud_game_confirm)) {
                // Posts the exit event without dismissing. Because the dialog is notCancelable, it
                // stays up until the game screen reacts.
                EventBus.getDefault()
                    .post(0, "exit_cloud_game")
            }
            .notCancelable()
            .build()
        if (repeatEntryDialog?.isShowing == false) {
            repeatEntryDialog?.show()
        }
    }

    fun showTimeOutDialog(context: Context, gameBean: GameInfoResult.DataBean?) {
        // Rebuilt on every call, so a repeated call replaces the reference that other dialogs
        // check against.
        timeOutDialog = CommonDialog.Builder(context)
            .setContent(
                context.getString(R.string.cloud_game_time_out_content)
            )
            .setPositiveButton(
                context.getString(R.string.cloud_game_time_out_positive_button)
            ) {
                GGSMD.trackTimeOutPositiveClick(gameBean?.gameId, gameBean?.gameName)
                EventBus.getDefault()
                    .post(0, "start_download_form_cloud")
            }
            .setNegativeButton(
                context.getString(R.string.cloud_game_time_out_negative_button)
            ) {
                GGSMD.trackTimeOutNegativeClick(gameBean?.gameId, gameBean?.gameName)
                it.dismiss()
            }
            .setOnDismiss {
                // Fires on every dismissal, so the negative button and the 30-second auto-close
                // both end the cloud game.
                EventBus.getDefault().post(0, "exit_cloud_game")
            }
            .build()
        // The delayed task below reads timeOutDialog when it fires, not the dialog built here. It
        // is scheduled even when show was skipped, so a second call within 30 seconds can have the
        // first call's timer close the newer dialog.
        if (timeOutDialog?.isShowing == false) {
            GGSMD.trackTimeOutShow(gameBean?.gameId, gameBean?.gameName)
            timeOutDialog?.show()
        }
        // 30 秒后自动关闭超时弹窗
        TaskUtils.postDelayed({ timeOutDialog?.dismiss() }, 30 * 1000L)
    }
}
