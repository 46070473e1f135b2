/*
 * Lists the current user's applications. getRecords is called with no id, each record becomes a
 * two-line text item, and a tap opens the detail screen for that record's id.
 */
package com.dalsalor.yiyuan.main.welfare.activity

import android.widget.ArrayAdapter
import android.widget.ListView
import com.dalsalor.yiyuan.base.BaseActivity
import shared.lib.core.mvp.welfare.model.WelfareApi
import shared.lib.core.mvp.welfare.model.request

/**
 * 申请记录：当前用户的福利申请，点击查看详情
 */
class ApplyWelfareListActivity : BaseActivity() {

    private lateinit var listView: ListView

    override fun initViewProperty() {
        title = "申请记录"
        listView = ListView(this)
        setContentView(listView)
    }

    override fun initData() {
        WelfareApi.create().getRecords(null).request(::showToast) { result ->
            val records = result.dataList
            // An empty list shows the toast but still sets an empty adapter, which clears the
            // list.
            if (records.isEmpty()) showToast("暂无申请记录")
            listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
                records.map { "${it.title}（${it.nickName}）\n${it.joinTime}  ${it.status}" })
            // position maps straight into records, because the labels were built from that list in
            // the same order.
            listView.setOnItemClickListener { _, _, position, _ ->
                ApplyWelfareDetailActivity.jump(this, records[position].id)
            }
        }
    }
}
