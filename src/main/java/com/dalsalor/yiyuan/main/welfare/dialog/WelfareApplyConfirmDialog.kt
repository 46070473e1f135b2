/*
 * Asks the user to confirm the account, server and role. onConfirm runs only on the confirm
 * button; cancel just closes the dialog.
 */
package com.dalsalor.yiyuan.main.welfare.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * 提交前确认小号、区服与角色
 */
class WelfareApplyConfirmDialog(
    context: Context,
    nickName: String,
    server: String,
    roleName: String,
    onConfirm: () -> Unit
) : AlertDialog(context) {

    init {
        setTitle("请确认申请信息")
        setMessage("小号：$nickName\n区服：$server\n角色：$roleName")
        setButton(DialogInterface.BUTTON_POSITIVE, "确认申请") { _, _ -> onConfirm() }
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { _, _ -> }
    }
}
