/*
 * Binds each account to a row of the given layout. It shows nickName and shows the recent-login
 * label only for accounts marked recentLogin. toMutableList copies the list, so later changes to
 * the caller's list do not reach the adapter.
 */
package com.dalsalor.yiyuan.main.welfare.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.welfare.GetAccountResult
import com.qlbs.youxiaofu.R

/**
 * 小号切换弹窗列表：昵称，最近登录的小号带标记
 */
class AccountAdapter(private val ctx: Context, layoutId: Int, data: List<GetAccountResult.DataListBean>) :
    BaseQuickAdapter<GetAccountResult.DataListBean, BaseViewHolder>(layoutId, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: GetAccountResult.DataListBean) {
        holder.setText(R.id.tv_nick_name, item.nickName)
        // The color is set on every bind, because rows are reused.
        holder.setTextColor(R.id.tv_recent_login, ContextCompat.getColor(ctx, R.color.appColor))
        // setGone hides the view when passed true, so negating the flag shows the label only for
        // recent logins.
        holder.setGone(R.id.tv_recent_login, !item.recentLogin)
    }
}
