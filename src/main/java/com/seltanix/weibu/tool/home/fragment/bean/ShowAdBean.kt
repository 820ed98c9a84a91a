package com.seltanix.weibu.tool.home.fragment.bean

//广告开关
data class ShowAdBean(
    val isShowAd: Boolean//是否展示广告
)
