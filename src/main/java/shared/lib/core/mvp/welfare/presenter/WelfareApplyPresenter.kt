/*
 * Drives the welfare application form. Each method sends one WelfareApi request and hands the
 * parsed answer to the attached WelfareApplyView. Codes that are not accepted, and failures, go to
 * its showErrMsg. attachView must come first, because answers that arrive while view is null are
 * dropped. Parameters travel in ordered maps that leave out null values. Submitting goes through
 * apply, which turns code 1032 into a confirmation request to the view, and applyWithConfirm
 * resends the same map with confirm set.
 */
package shared.lib.core.mvp.welfare.presenter

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import shared.lib.core.mvp.welfare.model.WelfareApi
import shared.lib.core.mvp.welfare.model.request
import shared.lib.core.mvp.welfare.view.WelfareApplyView
import java.io.File

/**
 * 福利申请：向福利服务端发起请求，并把结果交给 [WelfareApplyView]
 */
class WelfareApplyPresenter {

    /**
     * One API instance serves every request this presenter makes.
     */
    private val api = WelfareApi.create()
    private var view: WelfareApplyView? = null
    /**
     * Reads view when an error arrives, so errors reach the view attached at that moment and are
     * dropped before any is attached.
     */
    private val showErrMsg: (String) -> Unit = { view?.showErrMsg(it) }

    fun attachView(view: WelfareApplyView) {
        this.view = view
    }

    fun loadRebateInfo(welfareId: Int) {
        // Only an answer with code 0 reaches getInfo.
        api.getRebateInfo(welfareId).request(showErrMsg) { view?.getInfo(it) }
    }

    /**
     * 加载用户在该游戏下的小号
     */
    fun checkApplyStatus(pfgameId: Int) {
        api.getAccounts(pfgameId).request(showErrMsg) { view?.showAccount(it) }
    }

    /**
     * 加载小号下的角色
     */
    fun requestApplyInfo(pfgameId: Int, account: String) {
        // Unwraps dataList, so the view receives the role list alone.
        api.getRoles(pfgameId, account).request(showErrMsg) { view?.getRoleList(it.dataList) }
    }

    fun requestPrice(
        activityType: Int, account: String, joinTime: String?, welfareId: Int,
        openServerTime: String?, roleId: String?, roleServerId: String?
    ) {
        // Uses the same key names as confirmApply: roleServerId is sent as serverId, and null
        // values are left out.
        api.checkPrice(params(
            "activityType" to activityType, "account" to account, "joinTime" to joinTime,
            "welfareId" to welfareId, "openServerTime" to openServerTime,
            "roleId" to roleId, "serverId" to roleServerId
        )).request(showErrMsg) { view?.checkPrice(it) }
    }

    /**
     * code 1031 is an open-server date outside the activity's rule; the view shows it in place.
     */
    fun updateOpenServerTime(welfareId: Int, openServerTime: String?) {
        // The custom accept lets 1031 reach checkOpenServerTime as well as 0, so that handler must
        // tell the two apart by getCode. Any other code still goes to showErrMsg.
        api.checkOpenServerTime(params("welfareId" to welfareId, "openServerTime" to openServerTime))
            .request(showErrMsg, { it == 0 || it == 1031 }) { view?.checkOpenServerTime(it) }
    }

    fun confirmApply(
        welfareId: Int, account: String, joinTime: String?, openServerTime: String?,
        roleId: String?, roleServerId: String?
    ) {
        // A code-0 answer goes to checkApplyInfo. Reading haveApplied, todayApplied and
        // applyResultId is left to the view.
        api.checkApply(params(
            "welfareId" to welfareId, "account" to account, "joinTime" to joinTime,
            "openServerTime" to openServerTime, "roleId" to roleId, "serverId" to roleServerId
        )).request(showErrMsg) { view?.checkApplyInfo(it) }
    }

    fun submitApply(
        welfareId: String, activityType: Int, account: String, roleName: String,
        serverName: String, joinTime: String?, applyAgainFlag: Int, remark: String,
        scheme: Boolean, urlList: List<String>, openServerTime: String?, nickName: String,
        roleId: String?, roleServerId: String?, customInput: String
    ) {
        // Null joinTime, openServerTime, roleId and roleServerId are left out of the form rather
        // than sent empty, and scheme is sent as 1 or 0. For images, the list "", "a.jpg",
        // "uploading", "b.jpg" becomes "a.jpg,b.jpg".
        apply(params(
            "welfareId" to welfareId, "activityType" to activityType, "account" to account,
            "roleName" to roleName, "serverName" to serverName, "joinTime" to joinTime,
            "isApplyAgain" to applyAgainFlag, "remark" to remark, "scheme" to if (scheme) 1 else 0,
            // "" is the add tile and "uploading" a tile still on its way
            "images" to urlList.filter { it.isNotEmpty() && it != "uploading" }.joinToString(","),
            "openServerTime" to openServerTime, "nickName" to nickName,
            "roleId" to roleId, "serverId" to roleServerId, "customInput" to customInput
        ))
    }

    /**
     * 区服已被冠名时，用户确认后带上确认标记重新提交
     */
    fun applyWithConfirm(params: MutableMap<String, Any>, confirm: Boolean) {
        // Writes into the caller's map, so the map the view got from showApplyConfirmDialog is
        // resent with every earlier field plus confirm. A second call overwrites the same key.
        params["confirm"] = if (confirm) 1 else 0
        apply(params)
    }

    private fun apply(params: MutableMap<String, Any>) {
        // Accepting every code means commit also receives answers other than 1032 and 0, and must
        // read the code itself. Only transport failures and empty bodies reach showErrMsg.
        api.apply(params).request(showErrMsg, { true }) { bean ->
            if (bean.code == CODE_SERVER_NAMED) view?.showApplyConfirmDialog(params) else view?.commit(bean)
        }
    }

    /**
     * The view handles every code the upload answers.
     */
    fun uploadImages(paths: List<String>) {
        // Each path becomes a part named files that carries the file's own name. A path that
        // cannot be read fails when the body is written, which ends in onError's network message.
        val parts = paths.map { path ->
            val file = File(path)
            MultipartBody.Part.createFormData("files", file.name, file.asRequestBody("image/*".toMediaType()))
        }
        api.uploadImages(parts).request(showErrMsg, { true }) { view?.uploadImg(it) }
    }

    private fun params(vararg pairs: Pair<String, Any?>): MutableMap<String, Any> {
        // LinkedHashMap keeps keys in the order given, so the query or form lists them in that
        // order.
        val map = LinkedHashMap<String, Any>()
        // Null values are skipped. For example, welfareId 7 with a null openServerTime gives only
        // welfareId=7.
        for ((key, value) in pairs) if (value != null) map[key] = value
        return map
    }

    companion object {
        /** The server is already named: the same request goes again with confirm set. */
        const val CODE_SERVER_NAMED = 1032
    }
}
