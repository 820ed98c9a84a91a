/*
 * Holds one on/off flag per ad slot; all six are required non-null Booleans, and the class is
 * Serializable.
 */
package com.seltanix.weibu.sociable.community.bean

import java.io.Serializable

data class AdSwitchBean(
    val communityNativeAd: Boolean,//社区主页信息流广告开关
    val homepageNativeAd: Boolean,//漂流瓶信息主页信息流广告开关
    val informationAd: Boolean,//资讯页banner广告开关
    val messageListAd: Boolean,//消息列表页广告开关
    val oneOnOneNativeAd: Boolean,//一对一主页信息流广告开关
    val splashAd: Boolean//开屏广告开关
) : Serializable
