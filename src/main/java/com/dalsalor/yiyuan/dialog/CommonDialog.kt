/*
 * Builds a plain AlertDialog through Builder: a message, a positive button whose text and action
 * can be set, and a cancel button unless setSingleButton was called. The constructor is private,
 * so build is the only way to create one.
 */
package com.dalsalor.yiyuan.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

/**
 * 通用提示框：一段文字，一个确认按钮，默认另有“取消”
 */
class CommonDialog private constructor(context: Context) : AlertDialog(context) {

    class Builder(private val context: Context) {
        private var message: String? = null
        private var positiveText = "确定"
        /**
         * With no listener set, the positive button only closes the dialog.
         */
        private var onPositive: ((Dialog) -> Unit)? = null
        private var singleButton = false

        fun setMessage(message: String?) = apply { this.message = message }

        fun setPositiveButton(text: String, listener: (Dialog) -> Unit) = apply {
            positiveText = text
            onPositive = listener
        }

        /**
         * 只保留确认按钮
         */
        fun setSingleButton() = apply { singleButton = true }

        fun build(): CommonDialog {
            val dialog = CommonDialog(context)
            dialog.setMessage(message)
            // The listener receives the dialog itself. AlertDialog closes the dialog after a
            // button's handler runs.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText) { _, _ -> onPositive?.invoke(dialog) }
            if (!singleButton) {
                // The empty handler is enough, because an AlertDialog button click already closes
                // the dialog.
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { _, _ -> }
            }
            return dialog
        }
    }
}
