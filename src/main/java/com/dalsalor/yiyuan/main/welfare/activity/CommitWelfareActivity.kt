/*
 * Runs the welfare application form, where the user picks an account and a role or server, an
 * apply date and an open-server date, then adds a remark, screenshots and custom text before
 * submitting through WelfareApplyPresenter. initViewProperty attaches the presenter, reads the
 * intent extras and wires the listeners, and initData asks for the rebate info. getInfo receives
 * it, shapes the layout from its flags and asks for the apply status. The other presenter
 * callbacks (showAccount, checkPrice, checkOpenServerTime, getRoleList, uploadImg, checkApplyInfo,
 * commit) then fill in state and decide whether the commit button is enabled. The methods share
 * several fields: dataBean is the chosen account, calendar holds the chosen apply date, joinTime
 * and openServerTime feed every price and submit request, and urlList holds the image tiles, with
 * a "" add tile and "uploading" markers. Submitting runs local checks, opens a confirm dialog and
 * calls confirmApply; submitApply sends the full form.
 */
package com.dalsalor.yiyuan.main.welfare.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.welfare.CheckApplyInfoResult
import com.dalsalor.yiyuan.bean.welfare.CheckOpenServerTimeResult
import com.dalsalor.yiyuan.bean.welfare.CheckPriceResult
import com.dalsalor.yiyuan.bean.welfare.CommitRebateResult
import com.dalsalor.yiyuan.bean.welfare.GetAccountResult
import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult
import com.dalsalor.yiyuan.bean.welfare.RoleBean
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.ActivityCommitRebateBinding
import com.dalsalor.yiyuan.dialog.CommonDialog
import com.dalsalor.yiyuan.dialog.welfare.SelectRoleDialog
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.main.welfare.adapter.AccountAdapter
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareImgAdapter
import com.dalsalor.yiyuan.main.welfare.dialog.WelfareApplyConfirmDialog
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.qlbs.youxiaofu.R
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import shared.lib.core.mvp.welfare.presenter.WelfareApplyPresenter
import shared.lib.core.mvp.welfare.view.WelfareApplyView
import shared.lib.core.util.CommonDialogHelper
import shared.lib.core.util.DateUtils
import shared.lib.core.util.KeyboardListenerHelper
import shared.lib.core.util.LoginHelper
import shared.lib.core.util.PictureConfigHelper
import shared.lib.core.util.StringUtils
import shared.lib.core.util.WindowAlphaHelper
import shared.lib.core.util.dimen.DimenHelper
import shared.lib.core.util.track.AccountPopupTracker
import shared.lib.support.helper.ImageEngineProvider
import shared.lib.support.helper.WelfareStatistics
import shared.lib.support.helper.nav.WelfareNavigator
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 福利申请提交页面
 *
 * <p>
 * 负责视图配置与事件分发，请求交给 [WelfareApplyPresenter]。
 */
@SuppressLint("SetTextI18n")
class CommitWelfareActivity : BaseActivity(), WelfareApplyView {

    // --- 业务参数 ---
    private var welfareId: Int = 0
    /**
     * Types 1 and 5 let the user pick an apply date within bounds; types 2, 3 and 4 only show the
     * activity period as fixed text, and for them joinTime becomes the start time.
     */
    private var activityType: Int = 0
    /**
     * Start and end of the activity as "yyyy-MM-dd" strings; for types 1 and 5 they are parsed to
     * set the apply picker's minDate and maxDate.
     */
    private var activityTime: String? = null
    private var activityEndTime: String? = null
    private var title: String? = null
    private var gameIcon: String? = null
    /**
     * A value of 1 makes the remark layout visible in getInfo and the remark text required in
     * onSubmitClick.
     */
    var remark: Int = 0
    var gameName: String? = null
    /**
     * A value of 1 means a role must be picked from SelectRoleDialog (see isRoleRequired);
     * updatePriceInfo waits for selectedRole in that case.
     */
    private var applyDimension: Int = 0
    /**
     * For types 1 and 5, 0 starts the apply date at today and 1 caps it at activityEndTime; for
     * type 4 it chooses between "start" text and a range.
     */
    private var activityTimeType: Int = 0

    // --- 控制标志 ---
    private var activityTimeInvalid: Boolean = false
    /**
     * Read from the "isApplyAgain" extra, which createApplyAgainIntent sets to 1, and passed
     * unchanged to submitApply.
     */
    private var applyAgainFlag: Int = 0
    private var scheme: Boolean = false
    /**
     * Set only by checkPrice from isActivityDateApply or isReach; both commit-button checks
     * require it, so the button stays off until a price check reports true.
     */
    private var activityDateApplied: Boolean = false

    // --- 外部传参 ---
    private var account: String? = null
    private var server: String? = null
    private var roleName: String? = null

    // --- 通用对象 ---
    private var imgAdapter: WelfareImgAdapter? = null
    /**
     * The account list; the switch link and popup are offered only when it has more than one
     * entry.
     */
    var accountResult: GetAccountResult? = null
    /**
     * The currently selected account; while it is null, submitting, price requests and apply-info
     * requests all return early.
     */
    var dataBean: GetAccountResult.DataListBean? = null
    /**
     * Apply date string sent to requestPrice, confirmApply and submitApply; setJoinTimeText sets
     * it for types 1 and 5, and checkPrice overwrites it in the mode where activityModel is 2 and
     * activityType is 1.
     */
    var joinTime: String? = null
    /**
     * "yyy-MM-dd" text from the open-server picker; it is required before enabling when
     * openserverType is 1.
     */
    var openServerTime: String? = null
    var url: String? = null

    // --- 角色信息 ---
    private var roleList: ArrayList<RoleBean> = ArrayList()
    /**
     * Role picked in SelectRoleDialog; roleId and roleServerId return its ids only while the edit
     * texts still match it.
     */
    private var selectedRole: RoleBean? = null

    // --- 返回的数据(模型) ---
    var rebateInfoResult: RebateInfoResult? = null
    var result: CheckPriceResult? = null

    // --- 弹窗与选择器 ---
    var mPopupWindow: PopupWindow? = null
    private var popupView: View? = null
    lateinit var mBinding: ActivityCommitRebateBinding
    /**
     * Holds the chosen apply date; onDateSelected writes it and createApplyDatePicker opens new
     * dialogs on it.
     */
    var calendar: Calendar? = null
    var applyDatePicker: DatePickerDialog? = null
    var openServerDatePicker: DatePickerDialog? = null

    // --- P层 ---
    var mPresenter: WelfareApplyPresenter? = null

    // --- 图片列表 ---
    // 使用动态字符串列表，"" 代表占位图（添加图标）
    private val urlList = ArrayList<String>()

    /**
     * The presenter is attached before anything else so that the callbacks started by initData
     * reach this view; the commit button starts disabled and only the check callbacks enable it.
     */
    override fun initViewProperty() {
        val presenter = WelfareApplyPresenter()
        mPresenter = presenter
        presenter.attachView(this)
        mBinding.commitButton.isEnabled = false

        // 键盘监听
        mBinding.scrollView.postDelayed({ scrollToBottom() }, 500)
        KeyboardListenerHelper.addListener(this,
            object : KeyboardListenerHelper.OnKeyboardListener {
                override fun onKeyboardShown(keyboardHeight: Int) {
                    // Posted so the scroll uses the heights measured after the keyboard has
                    // resized the window.
                    mBinding.scrollView.post { scrollToKeyboardPosition() }
                }

                override fun onKeyboardHidden(keyboardHeight: Int) {}
            })

        // 初始化数据
        calendar = Calendar.getInstance()
        // Reads the extras "scheme", "welfareId", "isApplyAgain", "account", "server" and "role";
        // missing ints default to 0 and missing strings stay null.
        scheme = intent.getBooleanExtra("scheme", false)
        welfareId = intent.getIntExtra("welfareId", 0)
        applyAgainFlag = intent.getIntExtra("isApplyAgain", 0)
        this.account = intent.getStringExtra("account")
        server = intent.getStringExtra("server")
        roleName = intent.getStringExtra("role")

        // 标题栏
        mBinding.titleLayout.setRightTextColor(ContextCompat.getColor(this, R.color.appColor))
        mBinding.titleLayout.setTitleText("福利申请")
        mBinding.titleLayout.setRightText(0, "申请记录")
        mBinding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onClickBack() {
                finish()
            }

            override fun onClickRight1() {
                // The application record list opens only when LoginHelper.checkLogin passes.
                if (LoginHelper.checkLogin(this@CommitWelfareActivity)) {
                    startActivity(
                        Intent(
                            this@CommitWelfareActivity,
                            ApplyWelfareListActivity::class.java
                        )
                    )
                }
            }

            override fun onClickRight2() {}
        })
        // The watchers are added before the prefills below, so those setText calls already run
        // updateCommitButton; its && chain stops at activityDateApplied, still false, before
        // rebateInfoResult is dereferenced.
        initListener()
        if (!StringUtils.isEmpty(roleName)) mBinding.roleNameEdit.setText(roleName)
        if (!StringUtils.isEmpty(server)) mBinding.serviceEdit.setText(server)

        setForbidStartActivityAnimation(true)
        // 绑定点击事件
        mBinding.changeText.setOnClickListener { v -> showAccountPopupOnClick(v) }
        mBinding.openServerTipIcon.setOnClickListener { v -> showOpenServerHelp(v) }
        mBinding.openServerTimeIcon.setOnClickListener { v -> showOpenServerDatePicker(v) }
        mBinding.editTimeIcon.setOnClickListener { v -> showApplyDatePicker(v) }
        mBinding.commitButton.setOnClickListener { v -> onSubmitClick(v) }

        mBinding.selectRoleText.setOnClickListener { v -> showRoleSelectDialog(v) }

        initImageList()
    }

    /**
     * mBinding is lateinit, so it is inflated and set as the content view before super.onCreate
     * runs anything that reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = ActivityCommitRebateBinding.inflate(getLayoutInflater())
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs on every text change in the role and server fields. Trimming with it <= ' ' treats
     * whitespace-only input as empty, so "  " counts as missing. rebateInfoResult is dereferenced
     * only after the three earlier terms pass.
     */
    private fun updateCommitButton() {
        mBinding.commitButton.isFocusable = true

        // 角色名与区服都已输入、已达标，且开服时间满足要求时才能点击申请
        val isActivate = StringUtils.isNotEmpty(
            mBinding.roleNameEdit.getText().toString().trim { it <= ' ' }) &&
                StringUtils.isNotEmpty(
                    mBinding.serviceEdit.getText().toString().trim { it <= ' ' }
                )
                && activityDateApplied
                // 开启开服时间选项时，必须已选择开服时间
                && (rebateInfoResult!!.data!!.openserverType != 1 || StringUtils.isNotEmpty(
            openServerTime
        ))

        mBinding.commitButton.setEnabled(isActivate)
    }

    /**
     * Both watchers call updateCommitButton after each edit, including programmatic setText from
     * the role dialog and clearRoleInfo.
     */
    fun initListener() {
        mBinding.roleNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateCommitButton()
            }
        })
        mBinding.serviceEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                updateCommitButton()
            }
        })
    }


    /**
     * Scrolls to the lowest position: content height 1800 and view height 1200 give scrollY 600;
     * content height 1000 gives -200, which is clamped to 0.
     */
    private fun scrollToKeyboardPosition() {
        // 获取内容实际高度与可见区域高度的差值
        val contentHeight = mBinding.contentLayout.measuredHeight
        val scrollViewHeight = mBinding.scrollView.height
        var scrollY = contentHeight - scrollViewHeight
        // 确保不会滚动到负数位置
        if (scrollY < 0) scrollY = 0
        mBinding.scrollView.scrollTo(0, scrollY)
    }

    // --- UI 事件 ---

    /**
     * 选择角色
     */
    private fun showRoleSelectDialog(v: View?) {
        // Picking a role fills both edits, which runs the watchers. Because the texts now equal
        // the role's name and server, roleId and roleServerId return its ids for the price request
        // made next.
        val roleSelectDialog = SelectRoleDialog(this, roleList) { roleBean: RoleBean ->
            selectedRole = roleBean
            mBinding.roleNameEdit.setText(roleBean.roleName)
            mBinding.serviceEdit.setText(roleBean.serverName)
            updatePriceInfo()
        }
        roleSelectDialog.show()
    }

    /**
     * 点击提交申请
     */
    fun onSubmitClick(v: View?) {
        // Checks run in this order: invalid activity time, visible open-server error, login,
        // remark, screenshots, account. Each failure returns, usually after a toast.
        if (activityTimeInvalid) {
            showToast(getString(R.string.string_activity_time_fail))
            return
        }

        // 1. 基础数据校验
        if (mBinding.checkErrorText.visibility == View.VISIBLE) {
            showToast("请选择正确的开服时间！")
            return
        }

        if (!LoginHelper.checkLogin(this)) {
            return
        }

        if (rebateInfoResult == null || rebateInfoResult!!.data != null) {
            WelfareStatistics.trackApplyClick(
                rebateInfoResult!!.data!!.gameName,
                rebateInfoResult!!.data!!.pfgameId,
                welfareId
            )
        }

        // 备注校验
        if (this.remark == 1 && StringUtils.isEmpty(
                mBinding.remarkEdit.getText().toString()
            )
        ) {
            showToast("请输入备注信息!")
            return
        }

        // 图片校验
        if (rebateInfoResult!!.data!!.screenshot == 1 && urlList.size < 2) {
            showToast("请上传图片!")
            return
        }

        // With no account selected the click ends silently, without a toast.
        if (dataBean == null) return

        // 2. 准备确认弹窗数据
        val nickName = dataBean!!.nickName
        // The confirm dialog shows the text inside the nickname's brackets, using
        // extractBracketContent.
        val extractNickName = extractBracketContent(nickName, "(")
        val serverName = mBinding.serviceEdit.getText().toString()
        val roleName = mBinding.roleNameEdit.getText().toString()

        val confirmDialog = WelfareApplyConfirmDialog(
            this,
            extractNickName,
            serverName,
            roleName
        ) {
            // 3. 再次校验登录
            if (!LoginHelper.checkLogin(this@CommitWelfareActivity)) {
                return@WelfareApplyConfirmDialog
            }

            // 4. 调用 Presenter 确认申请
            if (dataBean != null && mPresenter != null) {
                // joinTime is sent only for types 1 and 5; other types send an empty string.
                mPresenter!!.confirmApply(
                    welfareId,
                    dataBean!!.account,
                    if (this.activityType == 1 || this.activityType == 5) joinTime else "",
                    this.openServerTime,
                    roleId,
                    roleServerId
                )
            }
        }
        confirmDialog.show()
    }

    /**
     * Returns the picked role's id only while the trimmed role-name text equals
     * selectedRole.roleName; after any manual edit, with no role picked, or when the id is null,
     * it returns "".
     */
    private val roleId: String?
        get() {
            if (selectedRole == null) {
                return ""
            }
            if (selectedRole!!.roleName == mBinding.roleNameEdit.getText().toString().trim()) {
                return if (selectedRole!!.roleId == null) "" else selectedRole!!.roleId
            }

            return ""
        }

    fun showOpenServerHelp(v: View?) {
        // onConfirm opens the welfare page through WelfareNavigator with title "福利申请" and 0;
        // cancel does nothing.
        val callback: CommonDialogHelper.Callback = object : CommonDialogHelper.Callback {
            override fun onConfirm() {
                WelfareNavigator.openWelfare(this@CommitWelfareActivity, "福利申请", 0)
            }

            override fun onCancel() {}
        }
        CommonDialogHelper.show(
            this,
            "开服时间为您填写的游戏区服的开服时间，而且需要在活动有效期内才能申请\n \n如果您不记得开服时间，请咨询客服后再申请",
            mBinding.titleLayout,
            callback,
            "",
            "确定",
            "咨询客服"
        )
    }

    /**
     * 初始化“多图上传”组件以及“自定义输入内容”
     */
    private fun initImageList() {
        // The "" entry is the add tile; the adapter receives this same list, so later edits only
        // need notifyDataSetChanged.
        urlList.add("")
        imgAdapter = WelfareImgAdapter(urlList)
        imgAdapter?.setListener(object : WelfareImgAdapter.OnImageClickListener {
            override fun onAddClick() {
                //检查是否有文件读取权限
                if (!FlavorsUtil.checkStoragePermission(this@CommitWelfareActivity, true)) {
                    return
                }
                PictureSelector.create(this@CommitWelfareActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(ImageEngineProvider.getEngine())
                    .setMaxSelectNum(6 - (urlList.size - 1))
                    .setCompressEngine(PictureConfigHelper.createCompressEngine())
                    .setPermissionsInterceptListener(PictureConfigHelper.permissionInterceptor())
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }

            override fun onImageClick(position: Int) {
                // The "" tile is dropped before opening the viewer; refreshImageList keeps the
                // tile last, so positions before it match indexes in realImgList.
                val realImgList = ArrayList<String>()
                for (url in urlList) {
                    if (url != "") {
                        realImgList.add(url)
                    }
                }
                ImageReaderActivity.start(this@CommitWelfareActivity, position, realImgList)
            }

            override fun onDeleteClick(position: Int) {
                // After a removal the add tile is restored if absent and fewer than six entries
                // remain: six images with no tile become five plus "".
                urlList.removeAt(position)
                if (urlList.size < 6) {
                    if (urlList.indexOf("") < 0) urlList.add("")
                }
                if (imgAdapter != null) imgAdapter!!.notifyDataSetChanged()
            }
        })

        // Three-column grid with 6 dp spacing and no outer edge spacing.
        mBinding.recyclerView.setLayoutManager(GridLayoutManager(this, 3))
        mBinding.recyclerView.setAdapter(imgAdapter)
        mBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DimenHelper.dp(6), false
            )
        )

        //添加文字改变监听器
        mBinding.customInputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 更新字数显示
                mBinding.customInputLimitText.setText(
                    (if (s != null) s.length else 0).toString() + "/" + (rebateInfoResult?.data?.activityModelTitleLimit
                        ?: 0)
                )
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * 刷新添加按钮的显示状态
     */
    private fun refreshImageList() {
        // 移除第一个空字符串占位符
        var i = 0
        val size = urlList.size
        while (i < size) {
            if (urlList[i].length == 0) {
                urlList.removeAt(i)
                break
            }
            i++
        }

        if (urlList.indexOf("") < 0 && urlList.size < 6) {
            urlList.add("")
        }
        if (imgAdapter != null) imgAdapter!!.notifyDataSetChanged()
    }

    /**
     * Returns the text after the first bracket, minus the last character: "Main(abc)" has "(" at
     * 4, so substring(5, 8) gives "abc". Input without the bracket, or empty input, is returned
     * unchanged.
     */
    private fun extractBracketContent(input: String, bracket: String): String {
        var result = input
        if (!TextUtils.isEmpty(input) && input.contains(bracket) && input.indexOf(bracket) != -1) {
            result = input.substring(input.indexOf(bracket) + 1, input.length - 1)
        }

        return result
    }

    override fun initData() {
        // Starts the screen's data flow; the result arrives in getInfo.
        mPresenter!!.loadRebateInfo(welfareId)
    }

    //填写福利申请界面
    @SuppressLint("SimpleDateFormat")
    override fun getInfo(bean: RebateInfoResult) {
        // Copies the activity fields and sets which layouts are shown from the flags. It builds
        // the apply date picker with its bounds, builds the open-server picker when needed, and
        // finally asks the presenter for the apply status of the game.
        this.rebateInfoResult = bean
        if (rebateInfoResult == null || rebateInfoResult!!.data != null) {
            WelfareStatistics.trackApplyPageView(
                rebateInfoResult!!.data!!.gameName,
                rebateInfoResult!!.data!!.pfgameId,
                welfareId
            )
        }

        activityType = bean.data!!.activityType
        activityTime = bean.data!!.activityTime
        activityEndTime = bean.data!!.activityEndTime
        title = bean.data!!.title
        gameIcon = bean.data!!.gameIcon
        remark = bean.data!!.playerRemark
        activityTimeType = bean.data!!.activityTimeType
        gameName = bean.data!!.gameName
        applyDimension = bean.data!!.applyDimension


        //是否需要快速标签
        mBinding.welfareGameLayout.tvQuicklyTag.visibility =
            if (bean.data!!.autoSend == 1) View.VISIBLE else View.GONE
        //是否为返利标签
        mBinding.welfareGameLayout.tvRebateTag.visibility =
            if (bean.data!!.rebateType != 0) View.VISIBLE else View.GONE

        // In this mode the apply time row is hidden and checkPrice later takes joinTime from the
        // price result.
        val vipModelMode = bean.data!!.activityModel == 2 && bean.data!!.activityType == 1

        //此模式下隐藏【申请时间】的相关布局
        mBinding.rebateTimeLayout.visibility = if (vipModelMode) View.GONE else View.VISIBLE

        //自定义模式
        if (StringUtils.isNotEmpty(bean.data!!.activityModelName)) {
            //显示
            mBinding.customInputLayout.visibility = View.VISIBLE
            //自定义模式名称
            mBinding.customInputText.text = bean.data!!.activityModelName
            //自定义模式输入框占位符文字内容
            mBinding.customInputEdit.hint = bean.data!!.activityModelTips
            //设置最大输入字数
            val maxLength = bean.data!!.activityModelTitleLimit

            // Replaces any existing input filters with a single length cap taken from
            // activityModelTitleLimit.
            mBinding.customInputEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            //自定义模式内容已输入字数与最大输入字数
            mBinding.customInputLimitText.text =
                (if (mBinding.customInputEdit.text != null) mBinding.customInputEdit.text!!.length else 0).toString() + "/" + bean.data!!.activityModelTitleLimit
        } else {
            mBinding.customInputLayout.visibility = View.GONE
        }


        // Only screenshot == 1 shows the upload grid; onSubmitClick applies the same flag when it
        // requires images.
        mBinding.imgLayout.visibility = if (bean.data!!.screenshot == 1) View.VISIBLE else View.GONE
        //是否显示备注
        if (this.remark == 1) {
            mBinding.remarkLayout.visibility = View.VISIBLE
        } else {
            mBinding.remarkLayout.visibility = View.GONE
        }

        Glide.with(this).load(this.gameIcon).into(mBinding.welfareGameLayout.gameIcon)
        mBinding.welfareGameLayout.gameTitleText.text = this.title
        mBinding.welfareGameLayout.gameNameText.text = this.gameName

        // The picker has to exist before the maxDate and minDate assignments below, which
        // dereference it with !!.
        createApplyDatePicker()
        if (activityType == 1 || activityType == 5) {
            val formatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            if (activityTimeType == 0) {
                setJoinTimeText(DateFormat.format("yyy-MM-dd", calendar).toString())
            } else if (activityTimeType == 1) {
                // If the end date is before now, the apply date starts at activityEndTime,
                // otherwise at today. The parsed end date is midnight, so on the end day itself
                // the end date string is used, and it reads as the same day.
                val date = DateUtils.parseDate(this.activityEndTime, formatter)
                if (date!!.compareTo(this.calendar!!.time) < 0) {
                    setJoinTimeText(this.activityEndTime)
                } else {
                    setJoinTimeText(DateFormat.format("yyy-MM-dd", calendar).toString())
                }


                try {
                    //如果结束时间为一个无效时间，不允许申请
                    if (this.activityEndTime == formatter.format(Date(0))) {
                        this.activityTimeInvalid = true
                        showToast(getString(R.string.string_activity_time_fail))
                    } else {
                        //可选的最晚日期为活动结束时间
                        applyDatePicker!!.datePicker.maxDate =
                            formatter.parse(this.activityEndTime)!!.getTime()
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            mBinding.editTimeIcon.visibility = View.VISIBLE
            //可选的最早日期为活动开始时间
            try {
                // minDate comes from activityTime; a string that fails to parse only prints the
                // stack trace and leaves the picker without a lower bound.
                applyDatePicker!!.datePicker.minDate = formatter.parse(this.activityTime)!!.getTime()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } else if (activityType == 2) {
            // Types 2, 3 and 4 show fixed text and hide the edit icon, so the apply picker cannot
            // be opened from the icon.
            mBinding.rebateTimeText.text = this.activityTime + " - " + this.activityEndTime
            mBinding.editTimeIcon.visibility = View.GONE
        } else if (activityType == 3) {
            mBinding.rebateTimeText.text = this.activityTime + "  开始"
            mBinding.editTimeIcon.visibility = View.GONE
        } else if (activityType == 4) {
            mBinding.editTimeIcon.visibility = View.GONE
            if (activityTimeType == 0) {
                mBinding.rebateTimeText.text = this.activityTime + "  开始"
            } else if (activityTimeType == 1) {
                mBinding.rebateTimeText.text = this.activityTime + " - " + this.activityEndTime
            }
        }

        // For types without a chosen date, the activity start is sent as the join time.
        if (activityType != 1 && activityType != 5) {
            joinTime = this.activityTime
        }

        // When openserverType is 0, openServerDatePicker stays null and showOpenServerDatePicker
        // does nothing.
        if (bean.data!!.openserverType == 0) {
            //隐藏开服时间
            mBinding.openServerLayout.visibility = View.GONE
        } else {
            //显示开服时间
            mBinding.openServerLayout.visibility = View.VISIBLE
            mBinding.openServerTipText.setText("该活动在" + bean.data!!.openserverMsg + "，请注意选择时间")

            openServerDatePicker = DatePickerDialog(
                this,
                R.style.MyDatePickerDialogTheme,
                { datePicker, year, month, day -> this.onOpenServerDateSelected(datePicker, year, month, day) },
                calendar!!.get(Calendar.YEAR), calendar!!.get(Calendar.MONTH),
                calendar!!.get(Calendar.DAY_OF_MONTH)
            )
        }

        showRoleRequiredHint()
        mPresenter!!.checkApplyStatus(bean.data!!.pfgameId)
    }

    /**
     * Locks both edits so role and server can only come from SelectRoleDialog; nothing here
     * unlocks them when no role is required.
     */
    private fun showRoleRequiredHint() {
        if (this.isRoleRequired) {
            mBinding.applyTipsText.text = "请先选择角色哦"
            mBinding.applyTipsText.visibility = View.VISIBLE
            mBinding.roleNameEdit.setEnabled(false)
            mBinding.serviceEdit.setEnabled(false)
            mBinding.roleNameEdit.setHint("请选择角色名")
            mBinding.serviceEdit.setHint("请选择所在区服")
        }
    }

    private val isRoleRequired: Boolean
        get() = applyDimension == 1

    /**
     * Selects the account that matches the intent's account, or else the first one, then shows its
     * nickname and offers switching when there are two or more. It requests a price unless a role
     * is still required, then requests apply info. A null or empty list shows the no-account
     * message instead.
     */
    override fun showAccount(accountResult: GetAccountResult) {
        this.accountResult = accountResult

        if (accountResult.dataList != null && accountResult.dataList.size > 0) {
            var accountFound = false

            for (accountBean in accountResult.dataList) {
                if (accountBean.account == this.account) {
                    this.dataBean = accountBean
                    accountFound = true
                    break
                }
            }

            if (!accountFound) {
                this.dataBean = accountResult.dataList[0]
            }

            if (dataBean == null) return

            mBinding.accountText.text = this.dataBean!!.nickName

            if (accountResult.dataList.size > 1) {
                mBinding.changeText.visibility = View.VISIBLE
            } else {
                mBinding.changeText.visibility = View.GONE
            }
            if (!this.isRoleRequired) {
                updatePriceInfo()
            }

            requestPriceCheck()
            return
        }

        mBinding.accountText.text = "暂无小号,请进入游戏內创建"
        mBinding.changeText.visibility = View.GONE
    }

    /**
     * With code 0 it replaces the apply date, bounds and period text using the server's choosable
     * range, re-evaluates the commit button and requests a new price. With code 1031 it shows the
     * error and disables the button. Any other code changes nothing.
     */
    @SuppressLint("SimpleDateFormat")
    override fun checkOpenServerTime(result: CheckOpenServerTimeResult) {
        if (result.code == 0) {
            if (activityType == 1 || activityType == 5) {
                val formatter = SimpleDateFormat("yyyy-MM-dd")
                val endDate = DateUtils.parseDate(DateUtils.formatDate(result.canChoiceEndTime), formatter)
                val choiceRange =
                    DateUtils.parseDate(DateUtils.formatDate(result.canChoiceBeginTime), formatter)..endDate
                // 当前日期在可选范围内时以当前日期为准，否则取可选范围的结束日期
                if (calendar!!.time in choiceRange) {
                    setJoinTimeText(DateFormat.format("yyy-MM-dd", calendar).toString())
                } else {
                    setJoinTimeText(DateUtils.formatDate(result.canChoiceEndTime))
                }
                try {
                    // These bounds replace the ones set in getInfo, and they are applied to the
                    // picker that onOpenServerDateSelected just recreated.
                    applyDatePicker!!.datePicker.maxDate =
                        formatter.parse(DateUtils.formatDate(result.canChoiceEndTime))!!.getTime()
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                mBinding.editTimeIcon.visibility = View.VISIBLE
                try {
                    applyDatePicker!!.datePicker.minDate =
                        formatter.parse(DateUtils.formatDate(result.canChoiceBeginTime))!!.getTime()
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else if (activityType == 2) {
                mBinding.rebateTimeText.text =
                    DateUtils.formatDate(result.canChoiceBeginTime) + " - " + DateUtils.formatDate(result.canChoiceEndTime)
                mBinding.editTimeIcon.visibility = View.GONE
            } else if (activityType == 3) {
                mBinding.rebateTimeText.text = DateUtils.formatDate(result.canChoiceBeginTime) + "  开始"
                mBinding.editTimeIcon.visibility = View.GONE
            } else if (activityType == 4) {
                mBinding.editTimeIcon.visibility = View.GONE
                if (activityTimeType == 0) {
                    mBinding.rebateTimeText.text = DateUtils.formatDate(result.canChoiceBeginTime) + "  开始"
                } else if (activityTimeType == 1) {
                    mBinding.rebateTimeText.text =
                        DateUtils.formatDate(result.canChoiceBeginTime) + " - " + DateUtils.formatDate(result.canChoiceEndTime)
                }
            }

            if (activityType != 1 && activityType != 5) {
                joinTime = DateUtils.formatDate(result.canChoiceBeginTime)
            }

            mBinding.commitButton.isFocusable = true
            // Mirrors updateCommitButton and also requires a selected account.
            mBinding.commitButton.isEnabled = StringUtils.isNotEmpty(
                mBinding.roleNameEdit.getText().toString().trim { it <= ' ' }) &&
                    StringUtils.isNotEmpty(mBinding.serviceEdit.getText().toString().trim { it <= ' ' }) &&
                    dataBean != null && activityDateApplied &&
                    !(rebateInfoResult!!.data!!.openserverType == 1 && StringUtils.isEmpty(openServerTime))
            mBinding.checkErrorText.visibility = View.GONE
            // This assignment keeps the gates of the one just above and adds the account list.
            mBinding.commitButton.isEnabled = mBinding.commitButton.isEnabled &&
                !TextUtils.isEmpty(mBinding.roleNameEdit.getText().toString().trim { it <= ' ' }) &&
                        !TextUtils.isEmpty(mBinding.serviceEdit.getText().toString().trim { it <= ' ' }) &&
                        (accountResult!!.dataList == null || accountResult!!.dataList.size > 0)
            // Requests a price that now includes the new openServerTime.
            updatePriceInfo()
            return
        }

        // Code 1031 shows the error text. While it is visible, onSubmitClick and
        // showApplyDatePicker both stop with a toast.
        if (result.code == 1031) {
            mBinding.checkErrorText.visibility = View.VISIBLE
            mBinding.commitButton.isEnabled = false
        }
    }

    /**
     * Stores the price result. It sets whether the custom input is usable, clearing its text when
     * it is not, and shows the warnings. It also sets activityDateApplied, which later enable
     * checks read.
     */
    override fun checkPrice(priceBean: CheckPriceResult) {
        this.result = priceBean

        if (rebateInfoResult?.data != null) {
            if (rebateInfoResult?.data?.activityModel == 2 && rebateInfoResult?.data?.activityType == 1) {
                //记录参与时间
                joinTime = priceBean.data.joinTime
            }
        }

        //自定义输入是否可用
        if (priceBean.data.isActivityModelStatus) {
            //自定义输入框可用设置
            mBinding.customInputText.isEnabled = true
            mBinding.customInputEdit.isEnabled = true
            //设置hint颜色 正常字体为c4c4c5
            mBinding.customInputEdit.setHintTextColor(ResExpFun.getColor(R.color.color_c4c4c5))
            //设置输入字数显示
            mBinding.customInputLimitText.visibility = View.VISIBLE
        } else {
            //自定义输入框置空，禁用，不可输入
            mBinding.customInputEdit.setText("")
            mBinding.customInputText.isEnabled = false
            mBinding.customInputEdit.isEnabled = false
            //设置hint颜色 禁用字体为88c4c4c5
            mBinding.customInputEdit.setHintTextColor(ResExpFun.getColor(R.color.color_88c4c4c5))
            //不设置输入字数显示
            mBinding.customInputLimitText.visibility = View.GONE
        }

        // applyTipsText is shared with the role hint from showRoleRequiredHint, and warnings
        // overwrite that text.
        if (priceBean.data.warnMsgList.isNotEmpty()) {
            //展示警告文字
            mBinding.applyTipsText.visibility = View.VISIBLE
            val warningText =
                priceBean.data.warnMsgList?.joinToString("\n") ?: ""
            mBinding.applyTipsText.text = warningText
            mBinding.rebateMarginSpace.visibility = View.GONE
        } else {
            //隐藏警告文字
            mBinding.applyTipsText.visibility = View.GONE
            mBinding.rebateMarginSpace.visibility = View.VISIBLE
        }

        //焦点设置
        mBinding.commitButton.setFocusable(true)

        // A positive result enables the button only when role, server and any required open-server
        // time are filled; otherwise the button keeps its current state. A negative result
        // disables it and shows amountMsg as its label.
        if (priceBean.data.isActivityDateApply || priceBean.data.isReach) {
            this.activityDateApplied = true
            //已经输入角色名称与区服名称
            if (StringUtils.isNotEmpty(mBinding.serviceEdit.getText().toString()) && StringUtils.isNotEmpty(
                    mBinding.roleNameEdit.getText().toString()
                )
            ) {
                //当前活动存在开服时间的必填项时
                if (rebateInfoResult!!.data!!.openserverType != 1 || StringUtils.isNotEmpty(
                        openServerTime
                    )
                ) {
                    mBinding.commitButton.isEnabled = true
                    mBinding.commitButton.text = "点击申请"
                }
            }
        } else {
            this.activityDateApplied = false
            mBinding.commitButton.isEnabled = false
            mBinding.commitButton.text = priceBean.data.amountMsg
        }
    }

    //申请成功状态提示
    override fun commit(bean: CommitRebateResult) {
        // The server message is toasted for every result; only code 0 opens the detail page with
        // the returned id and closes this screen.
        showToast(bean.message)
        if (bean.code != 0) { //申请失败
            return
        }

        val intent = Intent(this, ApplyWelfareDetailActivity::class.java)
        intent.putExtra("id", bean.data)
        startActivity(intent)
        finish()
    }

    //检测申请活动状态
    override fun checkApplyInfo(checkApply: CheckApplyInfoResult) {
        // An earlier application takes priority; for types 1 and 5 an application made today asks
        // before continuing; otherwise the form is submitted directly.
        if (checkApply.data.isHaveApplied) {
            showRepeatApplyDialog(checkApply.data)
        } else if (checkApply.data.isTodayApplied && (activityType == 1 || activityType == 5)) {
            showRepeatTodayApplyDialog()
        } else {
            submitApply()
        }
    }

    override fun showErrMsg(msg: String) {
        this.showToast(msg)
    }

    /**
     * 给用户显示重复申请的信息框
     */
    fun showRepeatApplyDialog(data: CheckApplyInfoResult.DataBean) {
        // With no applyMsg the dialog offers the application record through applyResultId; with a
        // message it shows one button and the application stops there.
        if (StringUtils.isEmpty(data.applyMsg)) {
            //点击后跳转到 ApplyWelfareDetailActivity 查看申请记录
            val dialog =
                CommonDialog.Builder(this).setMessage("您已申请过此活动，可选择查看记录")
                    .setPositiveButton("查看记录") {
                        ApplyWelfareDetailActivity.Companion.jump(
                            this@CommitWelfareActivity,
                            data.applyResultId
                        )
                    }.build()
            dialog.show()
        } else {
            //显示中断申请流程的dialog
            val dialog =
                CommonDialog.Builder(this).setMessage(data.applyMsg)
                    .setSingleButton().build()
            dialog.show()
        }
    }

    /**
     * 给用户显示当日已有申请的信息提示框
     */
    fun showRepeatTodayApplyDialog() {
        // Continuing calls submitApply; dismissing the dialog sends nothing.
        val dialog: Dialog = CommonDialog.Builder(this)
            .setMessage("现在申请，今天后续的充值将不被计入，建议明天申请，是否继续？")
            .setPositiveButton("继续申请") { this.submitApply() }.build()
        dialog.show()
    }


    /**
     * Same matching rule as roleId, applied to the trimmed server text and serverName.
     */
    private val roleServerId: String?
        get() {
            if (selectedRole == null) return ""
            return if (selectedRole!!.serverName == mBinding.serviceEdit.getText().toString()
                    .trim()
            ) {
                if (selectedRole!!.serverId == null) "" else selectedRole!!.serverId
            } else ""
        }

    fun onAccountItemSelected(
        popAdapter: AccountAdapter,
        baseQuickAdapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // After switching to a different account, the role is cleared and apply info is requested
        // again. updatePriceInfo then returns early when a role is required, because selectedRole
        // has just become null.
        if (popAdapter.data == null) return
        val oldAccount = this.dataBean?.account ?: ""
        this.dataBean = popAdapter.data[position]
        if (dataBean == null) return

        mBinding.accountText.text = dataBean!!.nickName

        mPopupWindow!!.dismiss()

        if (oldAccount != this.dataBean!!.account) {
            clearRoleInfo()
            requestPriceCheck()
        }
        updatePriceInfo()
    }

    fun onPopupDismiss() {
        // Restores full window brightness after showPopup dimmed it to 0.5.
        WindowAlphaHelper.setWindowAlpha(this@CommitWelfareActivity, 1.0f)
    }

    /**
     * 重置角色选择信息，禁止选择，显示引导文字
     */
    private fun clearRoleInfo() {
        // Clearing the edits runs the watchers, so updateCommitButton sees empty fields and
        // disables the button.
        mBinding.roleNameEdit.setText("")
        mBinding.serviceEdit.setText("")
        selectedRole = null
        showRoleRequiredHint()
    }

    /**
     * 按当前账号请求申请信息
     */
    private fun requestPriceCheck() {
        // Needs both an account and the rebate info; showAccount and onAccountItemSelected call it
        // after dataBean changes.
        if (dataBean == null || rebateInfoResult == null) return
        mPresenter?.requestApplyInfo(rebateInfoResult!!.data!!.pfgameId, this.dataBean!!.account)
    }

    /**
     * 设置申请时间文字并记录
     */
    fun setJoinTimeText(time: String?) {
        // Keeps the displayed apply date and joinTime in step; every date change in this class
        // goes through here.
        mBinding.rebateTimeText.text = time
        joinTime = time
    }

    fun showAccountPopupOnClick(widget: View?) {
        if (accountResult != null && accountResult!!.dataList != null && accountResult!!.dataList.size > 1) {
            AccountPopupTracker.trackPopupOpen(this)
            showPopup(this.accountResult!!.dataList)
        }
    }

    /**
     * 显示账号列表弹窗，选择自己使用的账号
     */
    fun showPopup(data: List<GetAccountResult.DataListBean>) {
        // Flags the first account as the recent login each time the popup opens, on the same beans
        // held in accountResult.
        data[0].recentLogin = true

        popupView = LayoutInflater.from(this).inflate(R.layout.pop_charge_account, null)
        val recv = popupView?.findViewById<View>(R.id.rcv_account_popup) as RecyclerView

        val popAdapter: AccountAdapter =
            AccountAdapter(this, R.layout.rcv_account_item, data)

        recv.setAdapter(popAdapter)
        recv.setLayoutManager(LinearLayoutManager(this))
        popAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            this.onAccountItemSelected(
                popAdapter,
                baseQuickAdapter,
                view,
                position
            )
        }

        //显示主界面半透明
        WindowAlphaHelper.setWindowAlpha(this, 0.5f)
        // A focusable popup with an empty BitmapDrawable background, which outside touches do not
        // dismiss; it is anchored at the bottom of the window through the commit button.
        mPopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow!!.animationStyle = R.style.Animation
        mPopupWindow!!.isTouchable = true
        mPopupWindow!!.isOutsideTouchable = false
        mPopupWindow!!.setBackgroundDrawable(BitmapDrawable(resources, null as Bitmap?))
        mPopupWindow!!.showAtLocation(this.mBinding.commitButton, Gravity.BOTTOM, 0, 0)
        //设置窗口消失时，主界面显示全亮度
        mPopupWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                onPopupDismiss()
            }
        })
    }

    fun showOpenServerDatePicker(v: View?) {
        if (openServerDatePicker != null) {
            openServerDatePicker!!.show()
        }
    }

    //区服已被冠名时确认是否继续申请
    override fun showApplyConfirmDialog(params: MutableMap<String, Any>) {
        // Confirming sends the same params back to the presenter with true; dismissing drops the
        // application.
        val dialog: Dialog = CommonDialog.Builder(this).setMessage("该区服已被冠名，立即申请获得冠名礼包").setPositiveButton("继续申请") {
                this.mPresenter?.applyWithConfirm(
                    params,
                    true
                )
            }.build()
        dialog.show()
    }

    /**
     * When open-server time is required, the apply picker opens only after that time is chosen and
     * no error is showing.
     */
    fun showApplyDatePicker(v: View?) { // 校验开服时间有效性
        if (rebateInfoResult != null) {
            if (rebateInfoResult!!.data!!.openserverType == 1) {
                if (StringUtils.isEmpty(this.openServerTime)) {
                    showToast("请先选择开服时间！")
                    return
                }
                if (mBinding.checkErrorText.getVisibility() == View.VISIBLE) {
                    showToast("请选择正确的开服时间！")
                    return
                }
            }
        }

        applyDatePicker!!.show()
    }

    /**
     * DatePicker months start at 0, as Calendar.set expects, so picking March gives month 2, which
     * is stored unchanged.
     */
    fun onDateSelected(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        // calendar is kept so that createApplyDatePicker reopens on the last chosen date.
        this.calendar!!.set(year, month, day)
        setJoinTimeText(DateFormat.format("yyy-MM-dd", this.calendar).toString())
        updatePriceInfo()
    }

    fun scrollToBottom() {
        mBinding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Builds a new dialog that opens on the date in calendar; the new dialog has no minDate or
     * maxDate until getInfo or checkOpenServerTime sets them.
     */
    private fun createApplyDatePicker() {
        applyDatePicker = DatePickerDialog(
            this,
            R.style.MyDatePickerDialogTheme,
            { datePicker: DatePicker?, year: Int, month: Int, day: Int ->
                this.onDateSelected(
                    datePicker,
                    year,
                    month,
                    day
                )
            },
            this.calendar!!.get(Calendar.YEAR), this.calendar!!.get(Calendar.MONTH),
            this.calendar!!.get(Calendar.DAY_OF_MONTH)
        )
    }

    //设置开服时间
    fun onOpenServerDateSelected(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        // A separate Calendar leaves calendar, which holds the chosen apply date, untouched.
        val cal = Calendar.getInstance()
        // The time of day from getInstance stays in cal; only the "yyy-MM-dd" date text is kept.
        cal.set(year, month, day)
        openServerTime = DateFormat.format("yyy-MM-dd", cal).toString()

        //设置开服时间文字
        mBinding.openServerLabel.setTextColor(
            ContextCompat.getColor(this, R.color.txt_black)
        )
        mBinding.openServerLabel.setText(openServerTime)
        //重新创建申请时间选择器
        createApplyDatePicker()
        // The recreated picker opens on the date in calendar but without the min and max set on the
        // previous one. checkOpenServerTime sets them again.
        mPresenter!!.updateOpenServerTime(welfareId, openServerTime)
    }

    /**
     * 提交申请请求处理
     */
    fun submitApply() {
        val presenter = mPresenter
        if (presenter == null || dataBean == null) return

        // Sends every form field. The role and server ids are "" unless the edits still match
        // selectedRole, and urlList is passed as it stands, including any "" tile.
        presenter.submitApply(
            welfareId.toString(),
            activityType,
            dataBean!!.account,
            mBinding.roleNameEdit.getText().toString(),
            mBinding.serviceEdit.getText().toString(),
            joinTime,
            applyAgainFlag,
            mBinding.remarkEdit.getText().toString(),
            scheme,
            urlList,
            openServerTime,
            dataBean!!.nickName,
            roleId,
            roleServerId,
            mBinding.customInputEdit.text?.toString() ?: "" //自定义模式输入内容
        )
    }

    /**
     * 移除上传中的占位项
     */
    private fun removeUploadingPlaceholders() {
        // Removes every "uploading" marker, not just the first.
        val iter = urlList.iterator()
        while (iter.hasNext()) {
            if (iter.next() == "uploading") {
                iter.remove()
            }
        }
    }

    /**
     * 更新游戏价格数额信息
     */
    private fun updatePriceInfo() {
        // No request is made without an account, or while a required role is still unpicked.
        if (dataBean == null) return
        if (this.isRoleRequired && selectedRole == null) return

        mPresenter?.requestPrice(
            activityType,
            dataBean!!.account,
            joinTime,
            welfareId,
            openServerTime,
            roleId,
            roleServerId
        )
    }

    companion object {
        /**
         * 构建再次申请的 Intent
         *
         * @param remark   是否需要备注信息 1-是
         * @param gameName 游戏名称
         */
        @JvmStatic
        fun createApplyAgainIntent(
            context: Context,
            account: String,
            activityType: Int,
            welfareId: Int,
            time: String,
            endTime: String,
            title: String,
            icon: String,
            activityTimeType: Int,
            remark: Int,
            gameName: String,
            gameId: Int
        ): Intent {
            // 构建Intent
            val intent: Intent = Intent(context, CommitWelfareActivity::class.java)
            // 设置参数
            intent.putExtra("account", account)
            // Sets isApplyAgain to 1, which initViewProperty reads into applyAgainFlag, and scheme
            // to false, along with the other extras.
            intent.putExtra("type", activityType)
            intent.putExtra("welfareId", welfareId)
            intent.putExtra("time", time)
            intent.putExtra("end_time", endTime)
            intent.putExtra("title", title)
            intent.putExtra("icon", icon)
            intent.putExtra("isApplyAgain", 1)
            intent.putExtra("activityTimeType", activityTimeType)
            intent.putExtra("remark", remark)
            intent.putExtra("game_name", gameName)
            intent.putExtra("scheme", false)
            intent.putExtra("gameId", gameId)
            return intent
        }


        /**
         * 打开福利申请
         */
        fun openWelfareApply(activity: Activity, welfareId: Int) {
            // Only welfareId is set, so applyAgainFlag is 0 and the account, server and role
            // extras are absent.
            val intent: Intent = Intent(activity, CommitWelfareActivity::class.java)
            intent.putExtra("welfareId", welfareId)
            activity.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results confirmed from the gallery opened with CHOOSE_REQUEST are handled.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val result = PictureSelector.obtainSelectorList(data)
            if (result != null) {

                // 提取文件路径发送给 Presenter
                val selectedPaths = ArrayList<String>()
                for (media in result) {
                    // The compressed path is preferred when compression ran. Each file adds one
                    // "uploading" marker, so ["img1", ""] with two picks becomes ["img1", "",
                    // "uploading", "uploading"], and refreshImageList turns it into ["img1",
                    // "uploading", "uploading", ""].
                    if (media.isCompressed) {
                        selectedPaths.add(media.compressPath)
                    } else {
                        selectedPaths.add(media.realPath)
                    }
                    urlList.add("uploading")
                }

                refreshImageList()
                mPresenter!!.uploadImages(selectedPaths)
            }
        }
    }

    override fun getRoleList(result: List<RoleBean>?) {
        if (result != null) {
            // A null result leaves an empty list, so SelectRoleDialog opens with no roles.
            this.roleList = result as ArrayList<RoleBean>
        } else {
            this.roleList = ArrayList()
        }
    }

    /**
     * 图片上传回调
     */
    override fun uploadImg(bean: BaseDataListModel<String>) {
        // Every branch drops the "uploading" markers. Codes 0 and 102 add the returned URLs, and
        // 102 also toasts the message. Code -1 and any other code add nothing and show a toast.
        // refreshImageList then moves the add tile back to the end.
        when (bean.code) {
            0 -> {
                removeUploadingPlaceholders()
                urlList.addAll(bean.dataList)
                refreshImageList()
            }

            102 -> {
                showToast(bean.message)
                removeUploadingPlaceholders()
                urlList.addAll(bean.dataList)
                refreshImageList()
            }

            // 系统内错误-1
            -1 -> {
                removeUploadingPlaceholders()
                refreshImageList()
                showToast("系统错误")
            }

            else -> {
                removeUploadingPlaceholders()
                refreshImageList()
                showToast(bean.message)
            }
        }
    }
}
