/*
 * Lists an account's roles in a dialog. Picking one calls onPick with that role and closes the
 * dialog.
 */
package com.dalsalor.yiyuan.dialog.welfare

import android.app.AlertDialog
import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import com.dalsalor.yiyuan.bean.welfare.RoleBean

/**
 * 选择小号下的角色，选中后回调并关闭
 */
class SelectRoleDialog(context: Context, roles: List<RoleBean>, onPick: (RoleBean) -> Unit) :
    AlertDialog(context) {

    init {
        // An empty list still opens the dialog; only the title tells the user there is nothing to
        // pick.
        setTitle(if (roles.isEmpty()) "该小号暂无角色" else "选择角色")
        val list = ListView(context)
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1,
            roles.map { "${it.roleName}（${it.serverName}）" })
        list.setOnItemClickListener { _, _, position, _ ->
            onPick(roles[position])
            dismiss()
        }
        setView(list)
    }
}
