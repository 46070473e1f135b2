/*
 * Declares the Retrofit service through which the app reaches its backend: each suspend method
 * describes one HTTP endpoint by annotations, and Retrofit builds the request from them and parses
 * the response into the declared type. Paths take three forms. A relative path resolves under the
 * base URL's path, a path with a leading slash resolves from that host's root, and a full URL
 * ignores the base URL. GET calls pass their arguments through a @QueryMap, most POST calls send a
 * prebuilt RequestBody, uploadApk sends one multipart part, and downloadFile streams a raw body.
 * Most responses arrive inside the BaseDataModel, BasePageModel or BaseDataListModel wrappers,
 * while a few are parsed straight into a bean. The methods share no state and need no call order,
 * and as suspend functions they run only from a coroutine.
 */
package api

import com.dalsalor.yiyuan.bean.AppCommentGuideBean
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.FocusCommunityBean
import com.dalsalor.yiyuan.bean.FocusUsersBean
import com.dalsalor.yiyuan.bean.GuessYouLikeFeedbackBean
import com.dalsalor.yiyuan.bean.MembersFansBean
import com.dalsalor.yiyuan.bean.ModuleBean
import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.dalsalor.yiyuan.bean.RecommendListBean
import com.dalsalor.yiyuan.bean.RewardRandingBean
import com.dalsalor.yiyuan.bean.RewardRankingSimpleInfoBean
import com.dalsalor.yiyuan.bean.SearchCommunityBean
import com.dalsalor.yiyuan.bean.UserCenterGameBean
import com.dalsalor.yiyuan.bean.UserCenterRedPointBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.channel.ChannelConfig
import com.dalsalor.yiyuan.bean.chart.ImGroupBottomNavigatorBean
import com.dalsalor.yiyuan.bean.chart.community.CommunityTopConfigBean
import com.dalsalor.yiyuan.bean.chart.msg.EnterChatMessageBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.Gift648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.Voucher648GameBean
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean
import com.dalsalor.yiyuan.bean.cloud.CloudGameTokenBean
import com.dalsalor.yiyuan.bean.cloud.volcengine.VEHeartbeatBean
import com.dalsalor.yiyuan.bean.cloud.volcengine.VEQueueInfoBean
import com.dalsalor.yiyuan.bean.cloud.volcengine.VEStartConfigBean
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.CommunitySignAwardBean
import com.dalsalor.yiyuan.bean.community.CommunitySignGuideGameBean
import com.dalsalor.yiyuan.bean.community.CommunitySignInfoBean
import com.dalsalor.yiyuan.bean.community.CommunitySyncConfig
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.config.GuestBean
import com.dalsalor.yiyuan.bean.config.IconConfigBean
import com.dalsalor.yiyuan.bean.config.LogReportParamBean
import com.dalsalor.yiyuan.bean.details.CloudTrialConfigBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.GameWelfareIconData
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.bean.details.TopicHistoryBean
import com.dalsalor.yiyuan.bean.game.GamePackageNameBean
import com.dalsalor.yiyuan.bean.game.GameWelfareDescBean
import com.dalsalor.yiyuan.bean.game.Get648Bean
import com.dalsalor.yiyuan.bean.game.GiftWelfareBean
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean
import com.dalsalor.yiyuan.bean.gift.GameGiftDetailModel
import com.dalsalor.yiyuan.bean.gift.GameGiftListBean
import com.dalsalor.yiyuan.bean.gift.GiftDefaultSubAccountModel
import com.dalsalor.yiyuan.bean.gift.GiftEntity
import com.dalsalor.yiyuan.bean.gift.GiftReceiveResultBean
import com.dalsalor.yiyuan.bean.gift.GiftReceiveResultModel
import com.dalsalor.yiyuan.bean.gift.GiftSubAccountBean
import com.dalsalor.yiyuan.bean.init.FunctionSwitchBean
import com.dalsalor.yiyuan.bean.init.InitModel
import com.dalsalor.yiyuan.bean.init.RecordInfoData
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.main.JumpFlagBean
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.main.NewGameListTagBean
import com.dalsalor.yiyuan.bean.main.RedPointBean
import com.dalsalor.yiyuan.bean.other.ClipboardBean
import com.dalsalor.yiyuan.bean.settings.SmsNotificationSettingBean
import com.dalsalor.yiyuan.bean.settings.WeChatRemindSettingBean
import com.dalsalor.yiyuan.bean.upload.ApkUploadBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.bean.voucher.FaceVoucherUseDetailBean
import com.dalsalor.yiyuan.bean.voucher.VoucherBase
import com.dalsalor.yiyuan.bean.voucher.VoucherSubAccountBean
import com.dalsalor.yiyuan.bean.welfare.GameWelfareListBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareAccountRoleBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareApplyValidateBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareDetailBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareRechargeValidateBean
import com.dalsalor.yiyuan.bean.welfare2.WelfareSubAccountBean
import com.dalsalor.yiyuan.bean.welfare2.apply.WelfareSubmitResultBean
import com.dalsalor.yiyuan.bean.welfare2.apply_record_list.WelfareApplyRecordListBean
import com.dalsalor.yiyuan.bean.welfare2.apply_record_list.WelfareRecordTab

import com.google.gson.JsonElement
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    /**
     * 专题往期
     */
    @GET("subjectfront/subjectReviewPage")
    suspend fun getTopicReviewPage(@QueryMap map: Map<String, Any>): BaseDataModel<PageData<TopicHistoryBean>>

    /**
     * 我的关注
     */
    @POST("membersinfo/focusmembers")
    suspend fun focusMembers(@Body body: RequestBody?): BaseDataModel<Any>

    /**
     * 预约/取消预约
     */
    @GET("game/reserve")
    suspend fun getGameReserve(@QueryMap map: Map<String, Any>?): ReserveRusult

    /**
     * The response is parsed straight into RecomTopResult rather than BaseDataModel, so that type
     * must match the whole JSON object.
     */
    @GET("home/getTemplates")
    suspend fun getHomeTemplates(@QueryMap map: Map<String, Any>?): RecomTopResult

    /**
     * 文件下载
     */
    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

    /**
     * 用户申请记录分页
     */
    @GET("https://api.welfare.example/api/activity/yiyuanUserApplyPage")
    suspend fun getYiyuanUserApplyPage(@QueryMap map: Map<String,Any>): BaseDataModel<PageData<WelfareApplyRecordListBean>>


    /**
     * 禁言消息
     */
    @POST("/appapi/message/messageGetGuest")
    suspend fun getMessageGuest(@Body body: RequestBody) : BaseDataModel<GuestBean>


    /**
     * 服务器消息
     */
    @GET("messageType/getRedPoint")
    suspend fun getMessageRedPoint(@QueryMap map: Map<String, Any>?): BaseDataModel<MessageRedPointBean>

    /**
     * The relative path sits under the yunXinImApp prefix, which getCommunityRoomInfo and
     * getImGroupBottomBar also use. messageSend reaches that prefix from the host root through its
     * leading slash, so a change to the base URL's path moves these calls but not that one. The
     * data field is parsed as a JSON array of EnterChatMessageBean items.
     */
    @GET("yunXinImApp/getPointMessageMerge")
    suspend fun getMsgList(@QueryMap map: Map<String, Any>?): BaseDataModel<List<EnterChatMessageBean>>

    /**
     * 云试玩状态
     */
    @GET("/appapi/suQiTryPlay/suQiTryPlayStatus")
    suspend fun getSuQiTryPlayStatus(@QueryMap map: Map<String,Any>?) : BaseDataModel<CloudTrialConfigBean>

    /**
     * The path is relative to the base URL. Compare getYiyuanAuthActivity, which uses a full URL
     * and returns GameWelfareListBean.
     */
    @GET("activity/getGameAuthActivityV2")
    suspend fun getYiyuanAuthActivityV2(@QueryMap map: Map<String,Any>) : BaseDataModel<List<GiftWelfareBean>>

    /**
     * The leading slash resolves this from the host root, dropping the base URL's own path.
     */
    @POST("/appapi/activity/getGameAuthActivityGiftList")
    suspend fun getGameAuthActivityGiftList(@Body body: RequestBody): BaseDataModel<List<GameGiftListBean>>

    /**
     * 一键领取游戏礼包
     */
    @POST("gift/oneKeyReceiveGameGifts")
    suspend fun oneKeyReceiveGameGifts(@Body body: RequestBody): BaseDataModel<Any>

    /**
     * 更新复制记录
     */
    @POST("gift/gift/updateGiftRecordCopyStatus")
    suspend fun updateGiftRecordCopyStatus(@Body body: RequestBody): BaseDataModel<Any>

    /**
     * 查看公益申请记录
     */
    @GET("setting/getByCode")
    suspend fun getRecordInfo(@QueryMap map: Map<String, Any>?) : BaseDataModel<RecordInfoData>

    /**
     * The data field is parsed into one CloudDevicesBean, so it must be a JSON object that the
     * converter can map onto that bean. Any list of devices has to be a field inside the bean. The
     * path is relative, unlike the cloud trial status call, which starts from the host root.
     */
    @GET("suQiOnHook/getuserdevicelist")
    suspend fun getuserdevicelist(@QueryMap map: Map<String, Any>?) :BaseDataModel<CloudDevicesBean>

    /**
     * This returns the same bean as getMyInterestCircle, but paged in BasePageModel instead of a
     * plain list, and it is sent as a POST.
     */
    @POST("squareApp/recommendCircle")
    suspend fun recommendCircle(@Body body: RequestBody):BasePageModel<MyInterestCircleBean>

    /**
     * The relative path is the same as getRecordInfo's. Only the declared response type differs,
     * so the method a caller picks decides how the JSON is parsed.
     */
    @GET("setting/getByCode")
    suspend fun getSetting(@QueryMap map: Map<String, Any>?): BaseDataModel<FunctionSwitchBean>

    /**
     *通过SDK登录的用户 获取登录token
     */
    @POST("user/getsdklogintoken")
    suspend fun getSDKLoginToken(@Body body: RequestBody?): BaseDataModel<CloudGameTokenBean>

    /**
     * 获取游戏福利内容和icon显示
     */
    @GET("/appapi/game/getGameDetailWelfareIcon")
    suspend fun getGameWelfareIconData(@QueryMap map: Map<String,Any>?) : BaseDataModel<MutableList<GameWelfareIconData>>

    /**
     * 游戏信息内容
     */
    @GET("game/getGameDetail")
    suspend fun getResult(@QueryMap map: Map<String, Any?>?):GameInfoResult

    //获取渠道配置
    @GET("https://api.channel.example/openapi/spread/getreplacetime")
    suspend fun getReplaceTime(@QueryMap map: Map<String, Any>): BaseDataModel<ChannelConfig>


    /**
     * The response is parsed straight into InitModel with no BaseDataModel wrapper, so InitModel
     * itself has to describe the whole JSON object. The body is a RequestBody sent as-is, so the
     * caller picks its content and media type. Retrofit applies no converter to it.
     */
    @POST("user/init")
    suspend fun userInit(@Body body: RequestBody?): InitModel


    /**
     * The data field is declared as an ArrayList rather than List, so the converter must yield
     * that concrete list type of NewGameTopicBean items. The path is relative to the base URL,
     * like the home/getTemplates call.
     */
    @GET("home/getNewGameCard")
    suspend fun getGameCard(@QueryMap map: Map<String, Any>?): BaseDataModel<ArrayList<NewGameTopicBean>>

    /**
     * The leading slash resolves from the host root, not under the base URL's path.
     */
    @GET("/appapi/clipboardApp/getPopUpWindows")
    suspend fun getPopUpWindows(@QueryMap map: Map<String, Any>): BaseDataModel<ClipboardBean>

    // 获取跳转标识配置
    @GET("/appapi/setting/getByCode")
    suspend fun getJumpFlagSetting(@QueryMap map: Map<String, Any>): BaseDataModel<List<JumpFlagBean>>

    // 节日图标替换配置
    @GET("/appapi/appFestivalIcon/getReplace")
    suspend fun getFestivalIconReplace(@QueryMap map: Map<String, Any>): BaseDataModel<IconConfigBean>

    // 发现页面获取分类标签
    @GET("category/kf/getKfGameTag")
    suspend fun getKfGameTag(@QueryMap map: Map<String, Any>?):BaseDataModel<MutableList<NewGameListTagBean>>
    //发现页游戏类型
    @GET("discover/cartList")
    suspend fun discoverCartList(@QueryMap map: Map<String, Any>?) :BaseDataModel<PageData<DiscoverTypeBean>>
    //首页猜你喜欢
    @GET("userLikeTag/getAppUserLikeGameList")
    suspend fun getAppUserLikeGameList(@QueryMap map: Map<String, Any>?):BaseDataModel<ArrayList<DiscoverGameBean>>

    //游戏包名校验
    @GET("discover/getGamePackageNameList")
    suspend fun getGamePackageName(@QueryMap map: Map<String, Any>?):BaseDataModel<MutableList<GamePackageNameBean>>

    /**
     * 获取话题
     */
    @GET("subjectfront/getSubjectLabelContentList")
    suspend fun getSubjectLabelContentList(@QueryMap map: Map<String, Any>?): BaseDataModel<MutableList<GameTopicBean.DataBeanX.ContentListBean>>

    /**
     * This is paged in BasePageModel. getHomePageTop reads a summary from the same path prefix.
     */
    @GET("community/commentRewardRanking/getlist")
    suspend fun getCommentRewardRankingList(@QueryMap map: Map<String, Any>?) : BasePageModel<RewardRandingBean>

    /**
     * 获取社区配置
     */
    @GET("community/getconfiglist")
    suspend fun getCommunityConfig(@QueryMap map: Map<String, Any>?) : BaseDataModel<CommunityTopConfigBean>

    /**
     * 全部社区列表
     */
    @GET("community/postComment/getAllCommunityPage")
    suspend fun getAllCommunityPage(@QueryMap map: Map<String, Any>?): BasePageModel<SearchCommunityBean>

    /**
     * 关注社区列表
     */
    @GET("community/focusPage/getFocusCommunities")
    suspend fun getFocusCommunities(@QueryMap map: Map<String, Any>?) : BasePageModel<FocusCommunityBean>

    /**
     * 保存发布社区
     */
    @POST("community/addorupdatecommunity")
    suspend fun addOrUpdateCommunity(@Body body: RequestBody?): BaseDataModel<CommentIdBean>

    /**
     * 发现页 - 获取这个社区的详情页
     */
    @GET("community/getcommunitydetail")
    suspend fun getCommunityDetail(@QueryMap map: Map<String, Any?>?): BaseDataModel<CommunityDetailBean>

    /**
     * 动态评论列表
     */
    @GET("community/getcommentreplynestlist")
    suspend fun getCommentReplyNestList(@QueryMap map:Map<String, Any>): BaseDataModel<PageData<CommunityDetailReplyBean>>

    /**
     * 动态评论回复列表
     */
    @GET("community/getcommentreplynestdetail")
    suspend fun getCommentReplyNestDetail(@QueryMap map:Map<String,Any>) : BaseDataModel<PageData<CommunityDetailReplyBean>>

    /**
     * The map is non-null here, so the caller always supplies a query map, possibly empty. The
     * data is a JSON array of AppCommentGuideBean items, declared as a read-only List. Kotlin code
     * receiving it cannot add or remove items through this type.
     */
    @GET("comment/getAppCommentGuideList")
    suspend fun getAppCommentGuideList(@QueryMap map: Map<String, Any>): BaseDataModel<List<AppCommentGuideBean>>

    /**
     * This is paged in BasePageModel. getAppUserLikeGameList returns the same DiscoverGameBean as
     * a plain ArrayList with no paging.
     */
    @GET("discover/gameList")
    suspend fun getDiscoverGameList(@QueryMap map:Map<String,Any>?) : BasePageModel<DiscoverGameBean>

    /**
     * This call shares the userLikeTag prefix with getAppUserLikeGameList, but it is a POST with a
     * body and returns a single GuessYouLikeFeedbackBean instead of a list. The RequestBody goes
     * out unchanged, so its encoding must match what the endpoint reads.
     */
    @POST("userLikeTag/userLikeTagSuggest")
    suspend fun userLikeTagSuggest(@Body body: RequestBody):BaseDataModel<GuessYouLikeFeedbackBean>

    /**
     * 开服游戏列表
     */
    @GET("category/startservice/gamepage")
    suspend fun getVipCategoryGameList(@QueryMap map:Map<String,Any>?): BaseDataModel<PageData<CategoryGameBean>>

    /**
     * The leading slash resolves from the host root. Most other communitySign calls here are
     * relative to the base URL.
     */
    @POST("/appapi/communitySign/signGameGuideDownload")
    suspend fun signGameGuideDownload(@Body params: RequestBody):BaseDataModel<Any>

    //点赞
    @POST("community/praise")
    suspend fun praise(@Body body: RequestBody?):BaseDataModel<LinkBeanInfo>

    //火山云取排队时间
    @POST("hsTryPlay/queueWaitTime")
    suspend fun getVEQueueInfoBean(@Body body: RequestBody?):BaseDataModel<VEQueueInfoBean>
    //火山云用户退出等待队列
    @POST("hsTryPlay/exitUserQueue")
    suspend fun exitUserQueue(@Body body: RequestBody?):BaseDataModel<Any>
    //火山云试玩结束
    @POST("hsTryPlay/endInfo")
    suspend fun endInfo(@Body body: RequestBody?):BaseDataModel<Any>

    //增加社区文章浏览数
    @POST("community/increaseViewNum")
    suspend fun communityShow(@Body body: RequestBody?):BaseDataModel<Any>

    /**
     * 获取整型配置
     */
    @GET("/appapi/setting/getByCode")
    suspend fun getIntegerSetting(@QueryMap map: Map<String, Any>?): BaseDataModel<Int>

    //粉丝列表
    @GET("membersinfo/getmembersfanslist")
    suspend fun getMembersFansList(@QueryMap map:Map<String, Any>?): BasePageModel<MembersFansBean>

    /**
     * The data is declared Any, so no field of the response data gets a bean type, and only the
     * wrapper's own fields are typed. The body parameter is non-null, unlike many other POST calls
     * here, so a caller has to build a body even when it sends nothing else.
     */
    @POST("memberTitleLevel/addScore")
    suspend fun addScore(@Body body: RequestBody): BaseDataModel<Any>

    /**
     * The path is relative, so it resolves under the base URL's path. signGameGuideDownload
     * instead reaches the communitySign prefix from the host root, so the two land under different
     * paths whenever the base URL has a path of its own. The data is a mutable list of
     * CommunitySignGuideGameBean items.
     */
    @GET("communitySign/getSignGameGuideList")
    suspend fun getSignGameGuideList(@QueryMap map: Map<String, Any>): BaseDataModel<MutableList<CommunitySignGuideGameBean>>

    @POST("upload/uploadApk")
    @Multipart
    suspend fun uploadApk(@Part file : MultipartBody.Part?): BaseDataModel<ApkUploadBean>

    /**
     * The path shares the upload prefix with uploadApk, but this is a GET carrying only query
     * parameters, and its data is declared Any. A caller therefore learns the outcome only from
     * the wrapper's typed fields.
     */
    @GET("upload/checkUploadApk")
    suspend fun checkUploadApk(@QueryMap map: Map<String, Any>?): BaseDataModel<Any>

    /**
     * 分享
     */
    @GET("community/stat/share")
    suspend fun addBouns(@QueryMap map: Map<String, Any>?): BaseDataModel<Any>

    /**
     * This call and addBouns share the community/stat prefix. Both are GETs whose data is Any, so
     * the result is read from the wrapper alone. communityShow instead POSTs a body to
     * community/increaseViewNum, a separate path with no stat segment.
     */
    @GET("community/stat/read")
    suspend fun readCommunity(@QueryMap map: Map<String, Any>?): BaseDataModel<Any>

    /**
     * 关注
     */
    @POST("community/focuscommunity")
    suspend fun focusCommunity(@Body body: RequestBody?): BaseDataModel<Any>

    //图片上传
    @POST("upload/communityUploadImg")
    suspend fun uploadImage(@Body body:RequestBody): BaseDataListModel<String>

    //图片上传
    @POST("upload/images")
    suspend fun uploadImages(@Body body:RequestBody): BaseDataModel<MutableList<String>>

    //更新红点状态
    @POST("redPoint/updateAppRedPoint")
    suspend fun updateAppRedPoint(@Body body: RequestBody?):BaseDataModel<Any>

    //红点显示
    @POST("redPoint/appRedPointShow")
    suspend fun getAppRedPointShow(@Body body: RequestBody): BaseDataModel<List<RedPointBean.PointBean>>

    //个人中心红点
    @POST("userCenterRedPoint/getPoint")
    suspend fun getUserCenterRedPoint(@Body body: RequestBody?): BaseDataListModel<UserCenterRedPointBean>

    //个人中心红点已读
    @POST("userCenterRedPoint/read")
    suspend fun readUserCenterRedPoint(@Body body: RequestBody?): BaseDataModel<Any>

    /**
     * This is a full URL, so the request goes to its own host whatever the base URL is. It still
     * uses the same Retrofit call factory and converters as the relative paths.
     */
    @GET("https://api.welfare.example/api/activity/validateAmount")
    suspend fun validateAmount(@QueryMap map: Map<String, Any>): BaseDataModel<WelfareRechargeValidateBean>

    /**
     * This returns a single WelfareRecordTab. getApplyListInfoList returns a list of the same
     * type.
     */
    @GET("https://api.welfare.example/api/activity/getApplyListInfo")
    suspend fun getApplyListInfo(@QueryMap map: Map<String, Any>?): BaseDataModel<WelfareRecordTab>

    /**
     * The full URL sends this request to its own host whatever the base URL is. It is a GET whose
     * data is declared Any, so the outcome is read from the BaseDataModel wrapper alone. Its query
     * map follows the same Retrofit rule against null maps and entries as the other GETs.
     */
    @GET("https://api.welfare.example/api/activity/applyAgain")
    suspend fun applyAgain(@QueryMap map: Map<String, Any>?): BaseDataModel<Any>

    /**
     * The full URL targets the same host as applyWelfare. This call's data is wrapped in
     * BaseDataModel and parsed into WelfareApplyValidateBean, and it takes a non-null query map.
     */
    @GET("https://api.welfare.example/api/activity/judge")
    suspend fun judge(@QueryMap map: Map<String, Any>): BaseDataModel<WelfareApplyValidateBean>

    /**
     * The response is parsed straight into WelfareSubmitResultBean, not wrapped in BaseDataModel
     * like the other calls to this host.
     */
    @POST("https://api.welfare.example/api/activity/applyWelfare")
    suspend fun applyWelfare(@Body body: RequestBody): WelfareSubmitResultBean

    /**
     * This is a full URL on another host. getYiyuanAuthActivityV2 reaches a similar-looking path
     * relative to the base URL and returns GiftWelfareBean instead.
     */
    @GET("https://api.welfare.example/api/activity/activityWelfareYiYuanList")
    suspend fun getYiyuanAuthActivity(@QueryMap map: Map<String, Any>): BaseDataModel<List<GameWelfareListBean>>

    /**
     * This returns a list of WelfareRecordTab. getApplyListInfo returns a single one.
     */
    @GET("https://api.welfare.example/api/activity/getApplyListInfoList")
    suspend fun getApplyListInfoList(@QueryMap map: Map<String, Any>?): BaseDataModel<List<WelfareRecordTab>>

    //公益模块查看结果获取游戏信息及提交结果
    @GET("https://api.welfare.example/api/activity/checkWelfareMsg")
    suspend fun checkWelfareMsg(@QueryMap map: Map<String, Any>): BaseDataModel<WelfareDetailBean>

    //公益模块获取角色信息
    @GET("https://api.welfare.example/api/activity/getRoleInfo")
    suspend fun getRoleInfo(@QueryMap map: Map<String, Any>): BaseDataModel<List<WelfareAccountRoleBean>>

    //福利申请
    @POST("gameWelfareApply/welfareApply")
    suspend fun welfareApply(@Body body: RequestBody): BaseDataModel<WelfareApplyBean>

    //    礼包详情页
    @POST("gift/getgiftdetailV2")
    suspend fun getGiftDetail(@Body body: RequestBody): GameGiftDetailModel

    //    获取子账号
    @GET("user/getGameUsers")
    suspend fun getGameUsers(@QueryMap map: Map<String, Any>): BaseDataModel<MutableList<WelfareSubAccountBean>>

    /**
     * 礼包关联子账号
     */
    @GET("gift/getGiftUserDefaultAccount")
    suspend fun getGiftUserDefaultAccount(@QueryMap map: Map<String, Any>): GiftDefaultSubAccountModel

    /**
     * This returns the accounts to choose from, while getGiftUserDefaultAccount returns the stored
     * default. addGiftUserDefaultAccount writes that default.
     */
    @GET("gift/getGiftUserAccounts")
    suspend fun getGiftUserAccounts(@QueryMap map: Map<String, Any>): BaseDataModel<MutableList<GiftSubAccountBean>>

    /**
     * The data type is Any?, so a null or missing data field is accepted here.
     */
    @POST("gift/addGiftUserDefaultAccount")
    suspend fun addGiftUserDefaultAccount(@Body body: RequestBody): BaseDataModel<Any?>

    //领取礼包
    @POST("gift/gift/receiveV2")
    suspend fun receiveGift(@Body body: RequestBody): GiftReceiveResultModel

    /**
     * 礼包列表
     */
    @POST("gift/listV2")
    suspend fun giftListV2(@Body body: RequestBody?): BaseDataModel<MutableList<GiftEntity>>

    /**
     * The path is the same as giftListV2. Here the body is parsed into GameGiftListBean instead of
     * GiftEntity, and the body parameter is non-null.
     */
    @POST("gift/listV2")
    suspend fun giftListV2Game(@Body body: RequestBody): BaseDataModel<MutableList<GameGiftListBean>>

    /**
     * VIP礼包列表
     */
    @POST("giftvip/getgamegiftlist")
    suspend fun getVipGameGiftList(@Body body: RequestBody): BaseDataModel<List<GameGiftListBean>>

    /**
     * 周周领取
     */
    @POST("membersweekactivity/getgamegiftlist")
    suspend fun getreceivegameweek(@Body body: RequestBody):BaseDataModel<MutableList<GameGiftListBean>>

    /**
     * The path shares the membersweekactivity prefix with getreceivegameweek, which returns a list
     * of GameGiftListBean. This call returns one GiftReceiveResultBean inside BaseDataModel.
     * receiveGift differs: it parses its whole response into GiftReceiveResultModel with no
     * wrapper.
     */
    @POST("membersweekactivity/getmembersweekprize")
    suspend fun getmembersweekprize(@Body body: RequestBody): BaseDataModel<GiftReceiveResultBean>

    /**
     * 游戏代金券
     */
    //商家带券领取
    @POST("voucher/getvoucher/new")
    suspend fun getVoucher(@Body body: RequestBody):BaseDataModel<Any>
    //获取子账号
    @GET("user/getGameUsers/default")
    suspend fun getGameUsersDefault(@QueryMap map: Map<String, Any>): BaseDataModel<MutableList<VoucherSubAccountBean>>
    //设置默认子账号
    @GET("user/setGameUsers/default")
    suspend fun setGameUsersDefault(@QueryMap map: Map<String, Any>): BaseDataModel<Any>
    //代金券列表
    @GET("voucher/qvoucherlist")
    suspend fun voucherqvoucherlist(@QueryMap map: Map<String, Any>): BaseDataModel<MutableList<VoucherBase>>

    /**
     * The leading slash resolves from the host root, unlike voucherqvoucherlist, which returns the
     * same VoucherBase items from a relative path.
     */
    @GET("/appapi/voucher/foreshowlist")
    suspend fun voucherforeshowlist(@QueryMap map: Map<String, Any>): BaseDataModel<MutableList<VoucherBase>>

    /**
     * The path is relative under voucher, like voucherqvoucherlist, and the map is non-null. The
     * data is a JSON array read into a read-only List of FaceVoucherUseDetailBean items.
     */
    @GET("voucher/getfacevoucherusedetail")
    suspend fun getfacevoucherusedetail(@QueryMap map: Map<String, Any>): BaseDataModel<List<FaceVoucherUseDetailBean>>

    //648代金券分页
    @GET("648Voucher/getPage")
    suspend fun get648VoucherPage(@QueryMap map: Map<String, Any>?): BaseDataModel<Voucher648GameBean>

    /**
     * The list is wrapped in BaseDataListModel, not BaseDataModel, so the response shape differs
     * from most list calls here.
     */
    @GET("category/tag/list")
    suspend fun getTagList(@QueryMap map: Map<String, Any>?): BaseDataListModel<GameTagBean>

    /**
     * This returns UserData, the same type as getMemberInfo, but from a different endpoint.
     */
    @POST("user/getuserinfobyst")
    suspend fun getUserInfoByT(@Body body: RequestBody): BaseDataModel<UserData>

    /**
     * The data field is read as a plain String; no bean is parsed.
     */
    @GET("spread/getSpreadChannelInfo")
    suspend fun getSpreadChannelInfo(@QueryMap map: Map<String, Any>): BaseDataModel<String>

    /**
     * The response data is LoginData, not UserData, although the endpoint name resembles
     * getUserInfoByT's.
     */
    @POST("user/getapptokenbyst")
    suspend fun getAppTokenByST(@Body body: RequestBody): BaseDataModel<LoginData>

    /**
     * The body is a non-null RequestBody passed through without conversion, so the caller sets its
     * content and media type. The data is parsed into UserData inside BaseDataModel.
     */
    @POST("user/memberInfo/new")
    suspend fun getMemberInfo(@Body body: RequestBody): BaseDataModel<UserData>

    /**
     * The data field is read as a plain String, as in getSpreadChannelInfo and getCertificate, so
     * the converter must find a JSON string there rather than an object. The map is declared
     * nullable but still has to be non-null for Retrofit.
     */
    @GET("gamecustomer/getVipAisle")
    suspend fun getVipAisle(@QueryMap map: Map<String, Any>?):BaseDataModel<String>

    /**
     * This is paged in BasePageModel, so paging fields come from that wrapper rather than
     * PageData.
     */
    @GET("community/getMyFocusCommentList")
    suspend fun getMyFocusCommentList(@QueryMap map: Map<String, Any>?):BasePageModel<ArticleInfoBean>


    /**
     * The data field is parsed as one UserCenterGameBean object, not a list. Any list of games has
     * to sit inside that bean. The path is relative to the base URL.
     */
    @GET("gamesort/getUserCenterGameList")
    suspend fun getUserCenterGameList(@QueryMap map: Map<String, Any>?) : BaseDataModel<UserCenterGameBean>

    /**
     * 获取包证书
     */
    @POST("https://api.channel.example/openapi/packageCertificate/getCertificate")
    suspend fun getCertificate(@Body body: RequestBody?):BaseDataModel<String>

    //个人中心 - 社区相关
    @GET("community/postComment/getUserInPlayCommunityList")
    suspend fun getOftenPlayedList(@QueryMap map: Map<String, Any?>?) : BaseDataListModel<SearchCommunityBean>


    /**
     * 查看更多-关注用户
     */
    @GET("community/focusPage/getFocusUsers")
    suspend fun communityFocusPageGetFocusUsers(@QueryMap map: Map<String, Any>?): BasePageModel<FocusUsersBean>

    /**
     * 个人中心 - 社区相关
     */
    @GET("community/postComment/getUserFocusCommunityPage")
    suspend fun getUserFocusCommunityPage(@QueryMap map: Map<String, Any>?) : BasePageModel<SearchCommunityBean>

    /**
     * 上报渠道记录
     */
    @POST("upload/saveAppNotSpreadChannelRecord")
    suspend fun saveAppNotSpreadChannelRecord(@Body body: RequestBody?) : BaseDataModel<Any?>


    /**
     * 微信提醒设置
     */
    @GET("messageType/getUserWeChatMessageCommand")
    suspend fun getUserWeChatMessageCommand(@QueryMap map: Map<String, Any>?): BaseDataModel<WeChatRemindSettingBean>

    //获取云手机启动配置
    @POST("hsTryPlay/startInfo")
    suspend fun totalStartInfo(@Body body: RequestBody?):BaseDataModel<VEStartConfigBean>
    //获取日志上报参数
    @GET("setting/getLogStsAssumeRole")
    suspend fun getLogStsAssumeRole(@QueryMap map: Map<String, Any>?): BaseDataModel<LogReportParamBean>
    //心跳
    @POST("hsTryPlay/heartBeat")
    suspend fun heartBeat(@Body params: RequestBody?): BaseDataModel<VEHeartbeatBean>

    //获取社区聊天室信息
    @POST("yunXinImApp/getCommunityRoomInfo")
    suspend fun getCommunityRoomInfo(@Body params: RequestBody?): BaseDataModel<CommunitySyncConfig>
    //消息发送接口
    @POST("/appapi/yunXinImApp/dataCenter/messageSend")
    suspend fun messageSend(@Body params: RequestBody): BaseDataModel<Any>
    //获取群聊底部导航栏
    @GET("yunXinImApp/imGroupBottomBar")
    suspend fun getImGroupBottomBar(@QueryMap map:Map<String, Any>): BaseDataModel<MutableList<ImGroupBottomNavigatorBean>>

    // The setting's data comes as JSON; the caller converts it to its own bean with Gson.
    @GET("/appapi/setting/getByCode")
    suspend fun getSettingByCode(@QueryMap map: Map<String, Any>?): BaseDataModel<JsonElement>

    // 综合论坛-签到活动-签到
    @POST("communitySign/sign")
    suspend fun requestCommunitySign(@Body params: RequestBody): BaseDataModel<MutableList<CommunitySignAwardBean>>
    //综合论坛-签到活动-签到主页-简化版
    @GET("communitySign/signMainSimplify")
    suspend fun requestSignIn(@QueryMap params: Map<String, Any>): BaseDataModel<CommunitySignInfoBean>

    // 综合论坛-我的兴趣圈
    @GET("squareApp/myInterestCircle")
    suspend fun getMyInterestCircle(@QueryMap map: Map<String, Any>): BaseDataModel<MutableList<MyInterestCircleBean>>

    //发现社区
    @GET("community/focusPage/getRecommendList")
    suspend fun getRecommendList(@QueryMap params: MutableMap<String?, Any?>?): BaseDataModel<RecommendListBean>

    /**
     * The path is relative, under the base URL's path. getGameWelfareIconData reaches the same
     * game prefix from the host root, so the two can land under different paths. The data is a
     * mutable list of GameWelfareDescBean items, and the query map must be non-null.
     */
    @GET("game/getGameWelfareDescription")
    suspend fun getGameWelfareDescription(@QueryMap params: Map<String, Any>): BaseDataModel<MutableList<GameWelfareDescBean>>

    /**
     * 获取开售通知开关状态
     */
    @GET("messageType/getUserActMessageSmsSwitch")
    suspend fun getUserActMessageSmsSwitch(@QueryMap params: MutableMap<String?, Any?>?): BaseDataModel<MutableList<SmsNotificationSettingBean>>

    /**
     * 关闭或开启开售通知
     */
    @POST("messageType/setUserActMessageSmsSwitch")
    suspend fun setUserActMessageSmsSwitch(@Body body: RequestBody): BaseDataModel<Any>

    /**
     * 打赏排行概要
     */
    @GET("community/commentRewardRanking/getSimpleInfo")
    suspend fun getHomePageTop(@QueryMap params: MutableMap<String?, Any?>?): BaseDataModel<RewardRankingSimpleInfoBean>

    /**
     * 搜索无结果时的社区配置
     */
    @GET("community/postComment/getSearchNullCommuntiySetting")
    suspend fun getSettingPageInfo(@QueryMap params: MutableMap<String?, Any?>?): BaseDataModel<SearchCommunityBean>

    /**
     * 获取权限活动页信息
     */
    @GET("activity/getauthactivityv3")
    suspend fun getAuthActivity(@QueryMap params: MutableMap<String?, Any?>?):BaseDataModel<Gift648GameBean>

    /**
     * 参加权限活动
     */
    @POST("activity/joinauthactivityv3")
    suspend fun joinAuthActivity(@Body body: RequestBody?):BaseDataModel<Get648Bean>

    /**
     * 个人中心模块
     */
    @GET("userCenter/getModule")
    suspend fun getUserCenterModule(@QueryMap params: MutableMap<String?, Any?>?):BaseDataModel<List<ModuleBean>>

}
