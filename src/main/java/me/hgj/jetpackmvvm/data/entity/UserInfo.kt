package me.hgj.jetpackmvvm.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Built by Gson from JSON, constructor defaults are skipped when a key is absent. Missing fields
 * then hold 0, false or null, even for non-null types such as String, List or Bottle. Most JSON
 * keys match the property names. Only the fields marked with SerializedName read capitalized keys,
 * such as "Invisible".
 */
data class UserInfo(
    // 广告设置
    val advertSet: Int,

    // 是否展示广告条
    val advertSetBanner: Int,

    // 年龄
    val age: Int,

    // 金币数
    val amount: Int,

    // 头像链接
    val avatar: String,

    // 封禁时间
    val bannedTime: String,

    // 用户生日
    val birthday: String,

    // 漂流瓶
    val bottle: Bottle,

    // 漂流瓶价格
    val bottlePrice: Int,

    // 卡片信息
    val cards: Cards,

    // 用户所在国家
    val country: String,

    // 国家卡
    val countryCard: Int,

    // 国籍筛选卡
    val countryFilterCard: Int,

    // 国旗
    val countryFlag: String,

    // 封面视频
    val coverVideo: String,

    // 主播交互筛选卡
    val deepinAnchorFilterCard: Int,

    // 主播交互解锁卡
    val deepinUnlockCard: Int,

    // 用户邮箱
    val email: String,

    // 是否启用广告
    val enableAd: Int,

    // 是否启用社区
    val enableCommunity: Int,

    // 是否启用互动
    val enableInteractive: Int,

    // 是否启用任务
    val enableTask: Int,

    // 是否显示VC错误提示
    val enableVcErrtip: Int,

    // 是否显示VC提示
    val enableVcTip: Int,

    // 是否启用世界
    val enableWorld: Int,

    // 捞漂流瓶
    val fishingBottle: Int,

    // 关注我的人数
    val followMeCount: Int,

    // 是否免费语音
    val freeAudio: Boolean,

    // 是否免费视频
    val freeVideo: Boolean,

    // 礼物币
    val giftCoin: Int,

    // 金币
    val goldCoin: Int,

    // id
    val id: String,

    // 用户识别码
    val idnum: String,

    // 照片
    val img: List<String>,

    // 互动价格
    val interactivePrice: Int,

    // 是否隐身
    @SerializedName("Invisible")
    val invisible: String,

    // 是不是匿名
    val isAnonymous: Int,

    // 资料是否完成
    val isComplete: Int,

    // 是否是新注册用户
    val isNewReg: Boolean,

    // 是否推荐
    val isRecommend: Int,

    // 是否开启通过邮箱搜寻到我
    @SerializedName("IsSearchByEmail")
    val isSearchByEmail: String,

    // 是否开启通过识别码搜寻到我
    @SerializedName("IsSearchByIdnum")
    val isSearchByIdnum: String,

    // 是否开启通过昵称搜寻到我
    @SerializedName("IsSearchByNickname")
    val isSearchByNickname: String,

    // 是否开启通过电话搜寻到我
    @SerializedName("IsSearchByTel")
    val isSearchByTel: String,

    // 是否已设置资料
    val isSet: Int,

    // 是否是新用户
    val isnew: String,

    // 是否可以被搜索到
    val issearch: String,

    // 语言
    val langs: List<Any>,

    // 最后一次变更头像时间
    val lastAvatarTime: Int,

    // 最后一次变更昵称时间
    val lastNicknameTime: Int,

    // 最后一次变更签名时间
    val lastSignTime: Int,

    // 我关注的人数
    val meFollowCount: Int,

    // 勋章
    val medal: Medal,

    // 消息
    val message: String,

    // 昵称
    val nickname: String,

    // 充值币
    val rechargeCoin: Int,

    // 剩余时间
    val remainTime: Int,

    // 性别
    val sex: String,

    // 个人签名
    val sign: String,

    // 星级
    val star: String,

    // 状态
    val status: Int,

    // 电话号
    val tel: String,

    // 扔漂流瓶
    val throwBottle: Int,

    // 类型
    val type: String,

    // 解锁卡
    val unlockCard: Int,

    // 用户名
    val username: String,

    // 用户视频
    val video: String,

    // 中文国家名
    val zhCountry: String,

    val groupid: Int = 0,
    val isVip: Int = 0,
    val enableEvaluation: Int = 0,
    val canVideo: Boolean = false,
    val isTalent: Boolean = false
) {
    // Gender codes are Int, while sex is a String. Comparing sex with these codes needs a
    // conversion on one side, or the comparison is never equal.
    companion object {
        // 性别
        const val GENDER_MALE = 1 // 男性
        const val GENDER_FEMALE = 2 // 女性
        const val GENDER_OTHER = 3 // 其他
    }
}
