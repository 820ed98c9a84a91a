/*
 * Declares the Retrofit endpoint contract the app uses to reach its backend for bottles, community
 * posts and matching, profiles, devices, orders, reporting and AI chat. Retrofit builds a proxy
 * from this interface, and each suspend method, called from a coroutine, sends one HTTP request
 * and returns the reply decoded into ApiResponse wrapping the type named in its signature. Most
 * methods are POST calls that take a caller-built RequestBody, so the caller chooses the
 * serialization and content type. A few use GET with a query map or a single query, and the upload
 * methods send multipart form data. The interface holds no state and imposes no call order, so any
 * sequencing between endpoints is up to callers.
 */
package com.seltanix.weibu.network.kotlin

import com.google.gson.JsonObject
import com.seltanix.weibu.common.bean.BottleActivityRslt
import com.seltanix.weibu.common.bean.BottleFishingRslt
import com.seltanix.weibu.common.bean.BottleMultiResultBean
import com.seltanix.weibu.common.bean.BottleRandomMsgRslt
import com.seltanix.weibu.common.bean.BottleRechargeBean
import com.seltanix.weibu.common.bean.ExtInfoRslt
import com.seltanix.weibu.common.bean.IntegralRankRslt
import com.seltanix.weibu.common.bean.ai.AiAudio
import com.seltanix.weibu.common.bean.ai.AiAutoControlRslt
import com.seltanix.weibu.common.bean.ai.AiComboRslt
import com.seltanix.weibu.common.bean.ai.AiConfigRslt
import com.seltanix.weibu.common.bean.ai.AiGiftListRslt
import com.seltanix.weibu.common.bean.ai.AiMessageRslt
import com.seltanix.weibu.common.bean.ai.AiMsgSenderRslt
import com.seltanix.weibu.common.bean.ai.AiRoleDetail
import com.seltanix.weibu.common.bean.ai.AiRoleRslt
import com.seltanix.weibu.common.bean.ai.AiRoleTabRslt
import com.seltanix.weibu.im.bean.IMSignBean
import com.seltanix.weibu.network.bean.UserResultBean
import com.seltanix.weibu.sociable.community.bean.ConfigBean
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean
import com.seltanix.weibu.sociable.news.bean.ChatMsgBean
import com.seltanix.weibu.tool.banner.bean.BannersBean
import com.seltanix.weibu.tool.bottle.bean.FreeNumBean
import com.seltanix.weibu.tool.bottle.bean.LastThrowStatusBean
import com.seltanix.weibu.tool.bottle.bean.WinterCelebrationResult
import com.seltanix.weibu.tool.community.bean.AddReplyBean
import com.seltanix.weibu.tool.community.bean.DynamicDetailBean
import com.seltanix.weibu.tool.community.bean.DynamicsBean
import com.seltanix.weibu.tool.community.bean.MatchBean
import com.seltanix.weibu.tool.community.bean.ReplyDynamicsBean
import com.seltanix.weibu.tool.community.bean.StarUsersBean
import com.seltanix.weibu.tool.community.bean.StartMatchBean
import com.seltanix.weibu.tool.device.bean.DeviceListBean
import com.seltanix.weibu.tool.home.activity.bean.AppUpdatesBean
import com.seltanix.weibu.tool.home.activity.bean.NoticeBean
import com.seltanix.weibu.tool.home.fragment.bean.PlotStateBean
import com.seltanix.weibu.tool.home.fragment.bean.ShowAdBean
import com.seltanix.weibu.tool.home.fragment.bean.SwitchDetailBean
import com.seltanix.weibu.tool.msg.bean.AiUserIdsBean
import com.seltanix.weibu.tool.msg.bean.AssistantsBean
import com.seltanix.weibu.tool.msg.bean.BottleUsersBean
import com.seltanix.weibu.tool.user.bean.BalanceBean
import com.seltanix.weibu.tool.user.bean.ProfileInfoBean
import com.seltanix.weibu.tool.user.bean.ProfileMyTagsBean
import com.seltanix.weibu.tool.user.bean.ProfileTagBean
import com.seltanix.weibu.tool.user.bean.UsersLevelBean
import com.seltanix.weibu.tool.user.bean.UsersSignBean
import com.seltanix.weibu.ui.home.bean.RecommendsBean
import me.hgj.jetpackmvvm.data.entity.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths that begin with a slash resolve against the host root of the configured base URL, so any
 * path segment in that base URL is dropped for them. Methods typed ApiResponse<JsonObject> leave
 * the reply data untyped, and callers read its fields by name. Because every method suspends, the
 * request runs off the caller's thread; with Retrofit's built-in suspend handling, a non-2xx
 * status is thrown as an HttpException and a network failure as an IOException.
 */
interface ApiService {
    //获取活动banner数据
    @GET("/muse_api/v2/advertising/list")
    suspend fun getBanner(@QueryMap params: HashMap<String, Any>) : ApiResponse<BannersBean>

    /**
     * Posts to the user banner path, while getBanner above sends a GET with query parameters. Its
     * BannersBean is the community package's class, written fully qualified because the imported
     * name BannersBean already refers to the banner tool's class.
     */
    @POST("/muse_api/v2/user/banner")
    suspend fun getBanners(@Body body : RequestBody): ApiResponse<com.seltanix.weibu.tool.community.bean.BannersBean>

    //获取设备列表
    @POST("/muse_api/v1/device/getdevicelist")
    suspend fun getDeviceList(@Body body : RequestBody): ApiResponse<DeviceListBean>

    //切换关注好友动态
    @POST("/muse_api/v2/community/followerDynamic")
    suspend fun getDynamic(@Body body: RequestBody):ApiResponse<DynamicsBean>

    //上报点击banner
    @GET("/muse/v1/advertising/click")
    suspend fun reportBanner(@QueryMap params: HashMap<String, Any>) : ApiResponse<JsonObject>

    //点赞
    @POST("/muse_api/v2/community/clickLick")
    suspend fun clickLick(@Body body : RequestBody) : ApiResponse<JsonObject>

    //充值
    @POST("/muse_api/v2/pay/shellRecharge")
    suspend fun shellRecharge(@Body body : RequestBody) : ApiResponse<UserResultBean>
    //获取免费次数
    @POST("/muse_api/v2/user/freeNum")
    suspend fun getFreeNum(@Body body : RequestBody) : ApiResponse<FreeNumBean>

    //扔漂流瓶
    @POST("/muse_api/v2/bottle/throw")
    suspend fun bottleThrow(@Body body : RequestBody) : ApiResponse<JsonObject>

    //获取IM签名
    @POST("/muse_api/v2/user/imSign")
    suspend fun getImSign() : ApiResponse<IMSignBean>

    //查询抛竿状态
    @POST("/muse_api/v2/bottle/lastThrowStatus")
    suspend fun getLastThrowStatus(@Body body : RequestBody) : ApiResponse<LastThrowStatusBean>

    //获取动态
    @POST("/muse_api/v2/user/getV2Dynamic")
    suspend fun getDynamics(@Body body : RequestBody): ApiResponse<DynamicsBean>

    /**
     * switch is not a reserved word in Kotlin, so it works as a method name without backticks. It
     * returns untyped JsonObject data, whereas switchDetail on the sibling path decodes into
     * SwitchDetailBean.
     */
    @POST("/muse_api/v2/user/switch")
    suspend fun switch(@Body body : RequestBody): ApiResponse<JsonObject>
    /**
     * Reads the detail through a POST with a body instead of a GET, so any parameters travel
     * inside the RequestBody the caller serialized.
     */
    @POST("/muse_api/v2/user/switchDetail")
    suspend fun switchDetail(@Body body : RequestBody): ApiResponse<SwitchDetailBean>


    //编辑用户信息
    @POST("/muse_api/v2/user/editV2UserInfo")
    suspend fun editUserInfo(@Body body : RequestBody): ApiResponse<JsonObject>

    //获取随机昵称
    @POST("/muse_api/v2/user/getRandomNickname")
    suspend fun getRandomNickname(@Body body : RequestBody): ApiResponse<ProfileInfoBean>

    //获取资料标签
    @POST("/muse_api/v2/user/profileTagMeta")
    suspend fun getProfileTag(@Body body : RequestBody): ApiResponse<ProfileTagBean>

    //获取我的资料标签
    @POST("/muse_api/v2/user/myProfileTags")
    suspend fun getMyProfileTags(@Body body : RequestBody): ApiResponse<ProfileMyTagsBean>

    //提交资料标签
    @POST("/muse_api/v2/user/submitProfileTags")
    suspend fun submitProfileTags(@Body body : RequestBody): ApiResponse<JsonObject>

    //获取动态详情
    @POST("/muse_api/v2/user/getV2DynamicDetails")
    suspend fun getDynamicDetail(@Body body : RequestBody): ApiResponse<DynamicDetailBean>

    //添加动态评论
    @POST("/muse_api/v2/user/addReply")
    suspend fun addReply(@Body body : RequestBody): ApiResponse<AddReplyBean>
    //获取用户信息
    @POST("/muse_api/v2/user/getV2UserInfo")
    suspend fun getUserInfo(@Body body : RequestBody): ApiResponse<UserInfoBean>

    //获取他人信息
    @POST("/muse_api/v2/user/otherInfo")
    suspend fun getOtherInfo(@Body body : RequestBody): ApiResponse<UserInfoBean>

    //获取推荐列表
    @POST("/muse_api/v2/home/recommend")
    suspend fun getHomeRecommend(@Body body : RequestBody): ApiResponse<RecommendsBean>
    //获取探索列表
    @POST("/muse_api/v2/home/explore")
    suspend fun getExploreList(@Body body : RequestBody): ApiResponse<RecommendsBean>

    /**
     * bottleFishing and bottleFishingFirst hit different paths, fishing and get, but decode into
     * the same BottleFishingRslt, so the caller picks the endpoint while both replies share one
     * parser.
     */
    @POST("/muse_api/v2/bottle/fishing")
    suspend fun bottleFishing(@Body body: RequestBody) : ApiResponse<BottleFishingRslt>

    /**
     * A change to BottleFishingRslt alters parsing for this endpoint and for bottleFishing at
     * once.
     */
    @POST("/muse_api/v2/bottle/get")
    suspend fun bottleFishingFirst(@Body body: RequestBody) : ApiResponse<BottleFishingRslt>

    //批量捞瓶子
    @POST("/muse_api/v2/bottle/batchFishing")
    suspend fun bottleMultiFishing(@Body body: RequestBody) : ApiResponse<BottleMultiResultBean>

    //发送心跳到服务器
    @GET("/muse_api/v2/report/appSessionHeartbeat")
    suspend fun sendAppHeartbeat(@Query("action") action: String? = null): ApiResponse<JsonObject>
    //删除动态
    @POST("/muse_api/v2/user/delDynamic")
    suspend fun delDynamic(@Body body : RequestBody): ApiResponse<JsonObject>

    /**
     * Each MultipartBody.Part in files is sent as given, with its own name and headers, while each
     * params entry becomes a form-data part named by its map key. This path sits under /muse/v1
     * rather than /muse_api, as reportBanner's does.
     */
    @Multipart
    @POST("/muse/v1/user/uploadImg")
    suspend fun uploadImg(@Part files: List<MultipartBody.Part>, @PartMap params: Map<String, RequestBody>): ApiResponse<JsonObject>

    //删除评论
    @POST("/muse_api/v2/user/delReply")
    suspend fun delReply(@Body body : RequestBody): ApiResponse<JsonObject>
    //获取版本号
    @POST("/muse_api/v1/updateAndroid")
    suspend fun checkAppUpdate(@Body body : RequestBody): ApiResponse<AppUpdatesBean>
    //获取公告
    @POST("/muse_api/v2/community/notice")
    suspend fun getNotice(@Body body : RequestBody): ApiResponse<NoticeBean>
    //添加设备
    @POST("/muse_api/v1/device/adddevice")
    suspend fun addDevice(@Body body : RequestBody): ApiResponse<JsonObject>
    //选择设备
    @POST("/muse_api/v1/device/select")
    suspend fun selectDevice(@Body body : RequestBody): ApiResponse<JsonObject>
    //删除设备
    @POST("/muse_api/v1/device/deldevice")
    suspend fun delDevice(@Body body : RequestBody): ApiResponse<JsonObject>
    //编辑设备
    @POST("/muse_api/v1/device/editdevice")
    suspend fun editDevice(@Body body : RequestBody): ApiResponse<JsonObject>
    //用户行为上报
    @POST("/muse_api/v2/report/reportUserAction")
    suspend fun report(@Body body : RequestBody): ApiResponse<JsonObject>
    //进入页面上报
    @POST("/muse_api/v2/report/enterPage")
    suspend fun enterPage(@Body body : RequestBody): ApiResponse<PlotStateBean>
    //关注
    @POST("/muse_api/v2/user/clickfollow")
    suspend fun clickFollow(@Body body : RequestBody): ApiResponse<DynamicsBean>
    //推荐
    @POST("/muse_api/v2/community/recommend")
    suspend fun getRecommend(@Body body : RequestBody): ApiResponse<DynamicsBean>
    //回复动态列表
    @POST("/muse_api/v2/user/replyDycList")
    suspend fun getReplyDynamics(@Body body : RequestBody): ApiResponse<ReplyDynamicsBean>

    //开始心动匹配
    @POST("/muse_api/v2/community/heartBeat")
    suspend fun startMatch(@Body body : RequestBody): ApiResponse<StartMatchBean>

    //提交选项
    @POST("/muse_api/v2/community/submitOption")
    suspend fun submitOption(@Body body : RequestBody): ApiResponse<JsonObject>

    //校验是否有心动消息
    @POST("/muse_api/v2/user/isHeartMessage")
    suspend fun heartMessage(@Body body : RequestBody): ApiResponse<ChatMsgBean>

    //校验是否有心动匹配结果
    @POST("/muse_api/v2/community/heartBeatResult")
    suspend fun matchResult(@Body body : RequestBody): ApiResponse<MatchBean>

    //查询用户匹配状态
    @POST("/muse_api/v2/community/unionIndexList")
    suspend fun unionIndexList(@Body body : RequestBody): ApiResponse<StarUsersBean>

    //取消匹配
    @POST("/muse_api/v2/community/cancelHeartBeat")
    suspend fun cancelMatch(@Body body : RequestBody): ApiResponse<JsonObject>

    //事件上报
    @POST("/muse_api/v2/report/event")
    suspend fun reportEvent(@Body body : RequestBody): ApiResponse<JsonObject>

    //上传头像
    @Multipart
    @POST("/muse_api/v2/user/uploadHeaderPic")
    suspend fun uploadAvatar(@Part files: List<MultipartBody.Part>): ApiResponse<ProfileInfoBean>

    /**
     * The purchase outcome comes back as untyped JsonObject data, so callers read its fields by
     * name and no bean checks its shape.
     */
    @POST("/muse_api/v2/plot/buy")
    suspend fun buyPlot(@Body body : RequestBody): ApiResponse<JsonObject>

    /**
     * The role list and role tab calls use the selfAi path prefix, while message history, config,
     * chat and call control use the ai prefix. If either prefix changes on the server, each
     * annotation must be edited separately.
     */
    @POST("/muse_api/v2/selfAi/roles")
    suspend fun aiGetRoleList(@Body body : RequestBody): ApiResponse<AiRoleRslt>
    /**
     * Decodes the role labels into AiRoleTabRslt; as with the other AI calls, any filter values
     * are whatever the caller serialized into the RequestBody.
     */
    @POST("/muse_api/v2/selfAi/roleLabel")
    suspend fun aiGetRoleTab(@Body body : RequestBody): ApiResponse<AiRoleTabRslt>
    /**
     * Unlike its neighbours it is named with a get prefix rather than an ai prefix, and it decodes
     * into AiRoleDetail.
     */
    @POST("/muse_api/v2/selfAi/roleDetail")
    suspend fun getAiRoleDetail(@Body body : RequestBody): ApiResponse<AiRoleDetail>
    /**
     * Reads role message history under the ai prefix, although the role list and detail above use
     * selfAi.
     */
    @POST("/muse_api/v2/ai/roleMessages")
    suspend fun aiGetMessageList(@Body body : RequestBody): ApiResponse<AiMessageRslt>

    /**
     * This posts to getAiConfig, while aiAutoControlCmd further down posts to the plain ai/config
     * path. The two paths are easy to confuse when editing.
     */
    @POST("/muse_api/v2/ai/getAiConfig")
    suspend fun aiConfig(@Body body : RequestBody): ApiResponse<AiConfigRslt>

    //发送Ai消息
    @POST("/muse_api/v2/ai/chat")
    suspend fun aiSendMessage(@Body body : RequestBody): ApiResponse<AiMsgSenderRslt>

    //发送Ai语言消息
    @POST("/muse_api/v2/ai/GetChatCommond")
    suspend fun aiSendMessageAudio(@Body body : RequestBody): ApiResponse<AiMsgSenderRslt>

    /**
     * The only GET here with no parameters at all, so Retrofit sends neither a body nor a query
     * string. getAppConfig and getImSign also take no parameters but are POST calls.
     */
    @GET("/muse_api/v2/ai/userIds")
    suspend fun getAiUserIds(): ApiResponse<AiUserIdsBean>

    //config
    @POST("/muse_api/v2/common/getConfig")
    suspend fun getAppConfig(): ApiResponse<ConfigBean>
    //获取助手列表
    @POST("/muse_api/v2/user/assistants")
    suspend fun getAssistants(@Body body : RequestBody): ApiResponse<AssistantsBean>
    //是否使用过漂流瓶
    @POST("/muse_api/v2/user/userIsUseBottle")
    suspend fun bottleIsUsedBefore(@Body body : RequestBody): ApiResponse<JsonObject>

    //Ai打招呼
    @POST("/api/daily-greeting")
    suspend fun aiGreet(@Body body : RequestBody): ApiResponse<JsonObject>

    //解锁功能
    @POST("/muse_api/v2/user/buyLockCard")
    suspend fun buyLockCard(@Body body : RequestBody): ApiResponse<JsonObject>

    //获取用户扩展信息
    @POST("/muse_api/v2/user/extInfo")
    suspend fun getExtInfo(@Body body : RequestBody): ApiResponse<ExtInfoRslt>
    //获取功能开关状态
   @POST("/muse_api/v2/common/functionSwitch")
   suspend fun getPlotState(@Body body : RequestBody): ApiResponse<PlotStateBean>

    /**
     * Decodes the server's answer into ShowAdBean; the request carries whatever RequestBody the
     * caller built.
     */
    @POST("/muse_api/v2/user/isShowAd")
    suspend fun isShowAd(@Body body : RequestBody): ApiResponse<ShowAdBean>

    //AI语音回复
    @POST("/muse_api/v2/ai/audioReply")
    suspend fun aiAudioReply(@Body body : RequestBody): ApiResponse<JsonObject>

    /**
     * Without a leading slash, this path resolves relative to the base URL's own path instead of
     * the host root. The result differs from the slash-prefixed paths whenever the base URL has a
     * path segment, and getIntegralRank below is written the same way.
     */
    @POST("muse_api/v2/user/getRechargeTip")
    suspend fun getRechargeTip(@Body body : RequestBody): ApiResponse<UserResultBean>

    /**
     * The method name names a winter celebration, but the path is the generic activity/status.
     * Tracing it by URL means searching for that path, and the reply decodes into
     * WinterCelebrationResult.
     */
    @POST("/muse_api/v2/activity/status")
    suspend fun getWinterCelebration(@Body body : RequestBody): ApiResponse<WinterCelebrationResult>

    /**
     * Ending and starting an AI call are separate requests with untyped replies. Nothing in this
     * interface makes aiStartCall run before aiEndCall.
     */
    @POST("/muse_api/v2/ai/endCall")
    suspend fun aiEndCall(@Body body : RequestBody): ApiResponse<JsonObject>
    /**
     * Posts the start of an AI call, and its reply is untyped JsonObject data like aiEndCall's.
     */
    @POST("/muse_api/v2/ai/startCall")
    suspend fun aiStartCall(@Body body : RequestBody): ApiResponse<JsonObject>
    //获取用户等级
    @POST("/muse_api/v2/integral/usersLevel")
    suspend fun getUsersLevel(@Body body : RequestBody): ApiResponse<UsersLevelBean>
    //每日签到
    @POST("/muse_api/v2/integral/usersSign")
    suspend fun usersSign(@Body body : RequestBody): ApiResponse<UsersSignBean>

    /**
     * Here the part map is typed MutableMap, unlike uploadImg's Map. Retrofit only reads it,
     * adding each entry as a form-data part named by its key after the prebuilt parts.
     */
    @Multipart
    @POST("/muse_api/v2/bottle/uploadAudioMessage")
    suspend fun uploadBottleAudio(@Part parts: List<MultipartBody.Part>, @PartMap build: MutableMap<String, RequestBody>): ApiResponse<JsonObject>
    /**
     * Posts a caller-built body to the getfaceid path and returns the reply as untyped JsonObject.
     * The method name and the path share no words, so search for either one when tracing this
     * call.
     */
    @POST("/muse_api/v2/tencentapi/getfaceid")
    suspend fun realNameVerified(@Body body : RequestBody): ApiResponse<JsonObject>
    //同城会话
    @POST("/muse_api/v2/bottle/sessionSameCity")
    suspend fun sessionSameCity(@Body body : RequestBody): ApiResponse<BottleUsersBean>
    //上报设备档位数据
    @POST("/muse_api/v2/report/gearControl")
    suspend fun reportDeviceGearData(@Body body : RequestBody): ApiResponse<JsonObject>
    //bottle Config
    @POST("/muse_api/v2/common/getActivityConfig")
    suspend fun bottleActivityConfig(@Body body : RequestBody): ApiResponse<BottleActivityRslt>
    //bottle recharge
    @POST("/muse_api/v2/active/recharge")
    suspend fun bottleRecharge(@Body body : RequestBody): ApiResponse<BottleRechargeBean>
    //下单
    @POST("/muse_api/v2/order/snShellOrder")
    suspend fun orderGenerate(@Body body : RequestBody): ApiResponse<OrderInfoBean>
    //bottle 回复
    @POST("/muse_api/v2/bottle/reply")
    suspend fun bottleReply(@Body body : RequestBody): ApiResponse<JsonObject>

    //bottle 随机消息
    @POST("/muse_api/v2/bottle/tpl")
    suspend fun bottleRandomText(@Body body : RequestBody): ApiResponse<BottleRandomMsgRslt>

    //支付方式
    @POST("/muse_api/v2/order/payMethod")
    suspend fun orderPayMethod(@Body body : RequestBody): ApiResponse<OrderInfoBean>

    //账号注销
    @POST("/muse_api/v2/user/postCancelUser")
    suspend fun deleteAccount(@Body body : RequestBody): ApiResponse<JsonObject>
    //账号绑定
    @POST("/muse_api/v2/user/bindWeiXin")
    suspend fun accountBindWechat(@Body body : RequestBody): ApiResponse<JsonObject>
    //账号授权
    @POST("/muse_api/v2/user/safety")
    suspend fun accountCheckBindWx(@Body body : RequestBody): ApiResponse<OrderInfoBean>
    //获取余额
    @POST("/muse_api/v2/user/balance")
    suspend fun getBalance(@Body body : RequestBody): ApiResponse<BalanceBean>
    //积分页面积分排行榜
    @POST("muse_api/v2/bottle/rankings")
    suspend fun getIntegralRank(@Body body : RequestBody): ApiResponse<IntegralRankRslt>

    //开启或关闭AI自动回复
    @POST("/muse_api/v2/ai/config")
    suspend fun aiAutoControlCmd(@Body body : RequestBody): ApiResponse<AiAutoControlRslt>

    //AI自动回复扣费
    @POST("/muse_api/v2/ai/deductAIHosting")
    suspend fun aiControlDeduct(@Body body : RequestBody): ApiResponse<JsonObject>

    //文本转语音
    @POST("/muse_api/v2/ai/textToAudio")
    suspend fun aiTextToAudio(@Body body : RequestBody): ApiResponse<AiAudio>
    //Ai语音扣除时长
    @POST("/muse_api/v2/ai/deductVoiceTime")
    suspend fun aiAudioDeduct(@Body body : RequestBody): ApiResponse<JsonObject>
    //获取套餐价格
    @POST("/muse_api/v2/ai/packages")
    suspend fun aiCombo(@Body body : RequestBody): ApiResponse<AiComboRslt>
    //购买套餐
    @POST("/muse_api/v2/ai/buyPackage")
    suspend fun aiBuyCombo(@Body body : RequestBody): ApiResponse<JsonObject>
    //发送礼物
    @POST("/muse_api/v2/ai/sendAiGift")
    suspend fun aiSendGift(@Body body : RequestBody): ApiResponse<JsonObject>
    //获取礼物列表
    @POST("/muse_api/v2/ai/gifts")
    suspend fun aiGiftList(@Body body : RequestBody): ApiResponse<AiGiftListRslt>
    //Ai签到
    @POST("/muse_api/v2/ai/signIn")
    suspend fun aiSignIn(@Body body : RequestBody): ApiResponse<JsonObject>


}
