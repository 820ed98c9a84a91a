package com.seltanix.weibu.tool.home.fragment.bean

/**
 * 剧情开关
 */
data class PlotStateBean(
    val isShowPlot: Boolean//是否开启剧情
)
