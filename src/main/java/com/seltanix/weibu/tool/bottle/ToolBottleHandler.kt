/*
 * Handles, on the looper it is given, the delayed messages posted once a GIF animation ends.
 * Messages 0 and 1 hide the animation view and clear the activity's isAnimating flag. Message 1
 * then shows the fishing result if a bottle was caught, and message 2 plays the sound.
 */
package com.seltanix.weibu.tool.bottle

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.seltanix.weibu.R
import me.hgj.jetpackmvvm.ext.util.LogD

class ToolBottleHandler(private val activity: ToolBottleActivity, looper: Looper) :
    Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        LogD("handleMessage: msg: ${msg.what}, fishedBottle: ${activity.fishedBottle}")
        // Delayed messages can arrive after the activity closes, so views and the player are not
        // touched then.
        if (!activity.isFinishing && !activity.isDestroyed) {
            when (msg.what) {
                0 -> {
                    // 立正动画完成
                    activity.binding.ivRengLao.setImageResource(R.color.transparent)
                    activity.binding.ivRengLao.visibility = View.GONE
                    activity.isAnimating = false
                }
                1 -> {
                    // 抛杆动画完成
                    activity.binding.ivRengLao.setImageResource(R.color.transparent)
                    activity.binding.ivRengLao.visibility = View.GONE
                    activity.isAnimating = false
                    if (activity.fishedBottle == null) return
                    if (activity.supportFragmentManager.isStateSaved) {
                        // 状态已保存时，将拉起宝贝的动作延后执行，以免Can not perform this action after onSaveInstanceState错误
                        activity.pendingFishing = true;
                    } else activity.runShowFishing()
                }
                2->{
                    // 播放音效
                    if(activity.rengPlayer!=null&&activity.rengPlayer?.isPlaying==false)
                        activity.rengPlayer?.start()
                }
                else -> {}
            }
        }
    }
}
