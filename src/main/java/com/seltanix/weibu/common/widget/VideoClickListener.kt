package com.seltanix.weibu.common.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import com.seltanix.weibu.common.utils.IntentUtil
import com.seltanix.weibu.sociable.community.bean.DynamicBean
import com.seltanix.weibu.sociable.mine.activity.VideoPlayActivity

/**
 * Tap on a post's video: plays it (VideoPlayActivity reads the URL under "videoUrl").
 */
class VideoClickListener(private val context: Context, private val item: DynamicBean) : View.OnClickListener {

    override fun onClick(v: View) {
        val data = Bundle()
        data.putString("videoUrl", item.video)
        IntentUtil.gotoActivity(context, VideoPlayActivity::class.java, data)
    }
}
