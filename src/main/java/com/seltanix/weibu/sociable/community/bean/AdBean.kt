/*
 * Holds an app ID and one string per ad placement, kept as given with no checks; Serializable lets
 * the whole set travel as one object.
 */
package com.seltanix.weibu.sociable.community.bean

import java.io.Serializable

/**
 * Data class: equals, hashCode and copy cover all thirteen fields.
 */
data class AdBean(
        val androidAppId: String,
        val androidBannerAd: String,
        val androidFishingAd: String,
        val androidNativeAd: String,
        val androidSplashAd: String,
        val androidBottleBannerAd: String,//漂流瓶主页banner
        val androidCommunityNativeAd: String,//社区主页信息流
        val androidHomepageNativeAd: String,//漂流瓶主页信息流
        val androidOneOnOneNativeAd: String,//1对1主页信息流
        val androidThrowAd: String,//仍漂流瓶激励广告
        val androidToolBannerAd: String,//工具主页banner
        val androidinformationBannerAd: String,//资讯顶部banner
        val androidOneOnOneBannerAd: String//1对1底部banner
) : Serializable
