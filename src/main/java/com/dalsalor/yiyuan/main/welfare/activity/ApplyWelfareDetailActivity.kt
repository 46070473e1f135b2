/*
 * Shows one application record as text. jump puts the record id in the intent. initData asks
 * getRecords for that id and fills a single padded TextView that initViewProperty made the whole
 * content.
 */
package com.dalsalor.yiyuan.main.welfare.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.dalsalor.yiyuan.base.BaseActivity
import shared.lib.core.mvp.welfare.model.WelfareApi
import shared.lib.core.mvp.welfare.model.request

/**
 * 申请详情：按 id 加载一条申请记录
 */
class ApplyWelfareDetailActivity : BaseActivity() {

    private lateinit var detailText: TextView

    override fun initViewProperty() {
        title = "申请详情"
        detailText = TextView(this)
        // 16 dp of padding, for example 48 px at density 3.0.
        val padding = (16 * resources.displayMetrics.density).toInt()
        detailText.setPadding(padding, padding, padding, padding)
        detailText.setLineSpacing(0f, 1.5f)
        setContentView(detailText)
    }

    override fun initData() {
        // An intent without an id sends 0. Failures and non-zero codes go to showToast, and the
        // text stays empty.
        WelfareApi.create().getRecords(intent.getIntExtra("id", 0)).request(::showToast) { result ->
            val record = result.dataList.firstOrNull()
            // Only the first record is used, and an empty list shows the not-found text.
            // trimMargin strips each line up to its bar, so the source indentation never reaches
            // the screen.
            detailText.text = if (record == null) "记录不存在" else """
                |活动：${record.title}
                |游戏：${record.gameName}
                |小号：${record.nickName}
                |角色：${record.roleName}
                |区服：${record.serverName}
                |参与时间：${record.joinTime}
                |状态：${record.status}""".trimMargin()
        }
    }

    companion object {
        fun jump(context: Context, id: Int) {
            val intent = Intent(context, ApplyWelfareDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
