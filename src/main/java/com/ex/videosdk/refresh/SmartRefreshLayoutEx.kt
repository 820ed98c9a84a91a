package com.ex.videosdk.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * SDK 列表页用的下拉刷新/上拉加载布局
 */
class SmartRefreshLayoutEx @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs)
