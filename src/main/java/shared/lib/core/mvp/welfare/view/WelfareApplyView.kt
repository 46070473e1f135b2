/*
 * Callbacks through which the welfare apply presenter hands each server answer to the form screen:
 * activity info, account, roles, the price, open-server-time and apply-info checks, the commit,
 * the image upload and any error text. Each answer has its own method, so the screen reacts to
 * each request on its own rather than through one shared result.
 */
package shared.lib.core.mvp.welfare.view

import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.welfare.CheckApplyInfoResult
import com.dalsalor.yiyuan.bean.welfare.CheckOpenServerTimeResult
import com.dalsalor.yiyuan.bean.welfare.CheckPriceResult
import com.dalsalor.yiyuan.bean.welfare.CommitRebateResult
import com.dalsalor.yiyuan.bean.welfare.GetAccountResult
import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult
import com.dalsalor.yiyuan.bean.welfare.RoleBean

/**
 * 福利申请页面，接收 [shared.lib.core.mvp.welfare.presenter.WelfareApplyPresenter] 的结果
 */
interface WelfareApplyView {
    fun getInfo(bean: RebateInfoResult)

    fun showAccount(accountResult: GetAccountResult)

    /**
     * The list is nullable, so an implementation must handle a null list as well as an empty one.
     */
    fun getRoleList(result: List<RoleBean>?)

    fun checkPrice(priceBean: CheckPriceResult)

    fun checkOpenServerTime(result: CheckOpenServerTimeResult)

    fun checkApplyInfo(checkApply: CheckApplyInfoResult)

    fun commit(bean: CommitRebateResult)

    /**
     * 区服已被冠名：确认后以同样的参数再次提交
     */
    fun showApplyConfirmDialog(params: MutableMap<String, Any>)

    fun uploadImg(bean: BaseDataListModel<String>)

    fun showErrMsg(msg: String)
}
