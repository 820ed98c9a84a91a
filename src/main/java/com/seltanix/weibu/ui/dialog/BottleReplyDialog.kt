/*
 * Shows the thrower's profile and either the bottle's text or a voice player in a centered dialog,
 * and opens a chat screen after a reply. The Bottle comes in through the arguments set by
 * newInstance and is read lazily on first use. createObserver links the view model's reply result
 * and voice status to the UI. The play and reply clicks call the view model, and its results come
 * back through those observers.
 */
package com.seltanix.weibu.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.seltanix.weibu.R
import com.seltanix.weibu.common.bean.Bottle
import com.seltanix.weibu.common.bean.VoiceStatus
import com.seltanix.weibu.common.tencent.chat.base.ChatInfo
import com.seltanix.weibu.common.utils.PreferenceUtil
import com.seltanix.weibu.databinding.BottleReplyDialogBinding
import com.seltanix.weibu.tool.bottle.BottleViewModel
import com.seltanix.weibu.tool.msg.ToolChatActivity
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.GlideUtils

class BottleReplyDialog : DialogFragment() {

  companion object {

    const val TAG = "BottleReplyDialog"
    const val ARG_BOTTLE = "bottle"

    /**
     * Putting the bottle in the arguments Bundle lets the framework restore it when the fragment
     * is recreated. Values passed to a constructor would be lost.
     */
    fun newInstance(bottle: Bottle): BottleReplyDialog {
      val dialog = BottleReplyDialog()
      val args = Bundle()
      args.putSerializable(ARG_BOTTLE, bottle)
      dialog.arguments = args
      return dialog
    }
  }

  private var _binding: BottleReplyDialogBinding? = null

  private val viewModel: BottleViewModel by viewModels()

  /**
   * The cast throws if no bottle was stored, so every instance should be built through
   * newInstance.
   */
  private val bottle: Bottle by lazy {
    arguments?.getSerializable(ARG_BOTTLE) as Bottle
  }

  /**
   * This is only valid between onCreateView and onDestroyView. Reading it outside that window
   * throws, because _binding is null.
   */
  val binding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // 设置对话框样式
    setStyle(STYLE_NORMAL, R.style.DialogTheme)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // 点击对话框外部可关闭
    dialog.setCanceledOnTouchOutside(true)
    return dialog
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding = BottleReplyDialogBinding.inflate(inflater, container, false)
    // The observers are registered right after inflation, so binding already exists when they
    // fire.
    createObserver()
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onStart() {
    super.onStart()
    // 设置对话框大小
    dialog?.window?.let { window ->
      val dm = resources.displayMetrics
      // For example, a 1080 px wide screen gives a width of 864 px. The height is a fixed 300 dp,
      // whatever the content.
      val width = (dm.widthPixels * 0.8).toInt() // 设置宽度为屏幕的80%

      window.setGravity(Gravity.CENTER)
      window.setLayout(
          width,
          dp2px(300),
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // 加载头像
    GlideUtils.loadCircle(
        bottle.throwUser.avatar, binding.ivAvatar, R.mipmap.icon_user_default_head
    )

    // 设置基本信息
    binding.tvNickname.text = bottle.throwUser.nickname
    // 设置性别
    binding.tvGender.setActivated(bottle.throwUser.sex == "2") // 根据性别控制激活状态
    // Any value other than "2" shows 男, which matches the activated state above: it is set only
    // for "2".
    binding.tvGender.text = when (bottle.throwUser.sex) {
      "2" -> "女"
      else -> "男"
    }
    binding.tvAge.text = bottle.throwUser.age.toString()

    // 设置内容或语音
    if (bottle.type == 1) {
      // 语音瓶子
      binding.groupVoice.visibility = View.VISIBLE
      binding.tvContent.visibility = View.GONE
    } else {
      // 文本瓶子
      binding.groupVoice.visibility = View.GONE
      binding.tvContent.visibility = View.VISIBLE
      binding.tvContent.text = bottle.content
    }

    // 设置播放按钮点击事件
    binding.ivPlay.clickNoRepeat {
      // The url is null when the bottle has no voice, and it is passed on unchanged.
      viewModel.togglePlay(bottle.voice?.url)
    }

    // 设置回复按钮点击事件
    binding.tvReply.clickNoRepeat {
      // The conversation id is the thrower's userID with a c2c_ prefix.
      viewModel.replyBottle(bottle.id, "c2c_${bottle.userID}", 0)
    }
  }

  /**
   * RECORDING runs the animation but leaves the button inactive. A null status hits the else
   * branch and changes nothing.
   */
  private fun updateVoicePlayback(it: VoiceStatus?) {
    when (it) {
      VoiceStatus.PLAYING -> {
        binding.ivPlay.isActivated = true
        binding.lavVoice.playAnimation()
      }

      VoiceStatus.FINISHED -> {
        binding.ivPlay.isActivated = false
        binding.lavVoice.cancelAnimation()
      }

      VoiceStatus.RECORDING -> {
        binding.ivPlay.isActivated = false
        binding.lavVoice.playAnimation()
      }

      VoiceStatus.NONE -> {
        binding.ivPlay.isActivated = false
        binding.lavVoice.cancelAnimation()
      }

      else -> {

      }
    }
  }

  /**
   * The argument is not read, so any emitted reply value, including false or null, opens the chat.
   */
  private fun startChatAfterReply(it: Boolean?) {
    // 创建聊天信息
    val chatInfo = ChatInfo()
    chatInfo.setId(bottle.userID.toString())
    chatInfo.setContent(bottle.content)
    chatInfo.setChatName(bottle.throwUser.nickname)
    chatInfo.setAvatar(bottle.throwUser.avatar)
    chatInfo.setSex(bottle.throwUser.sex)
    chatInfo.setAge(bottle.throwUser.age)
    chatInfo.setStar(bottle.throwUser.star)
    PreferenceUtil.commitBoolean("isZxKf", false)

    // 通过Intent传递chatInfo数据
    val intent = Intent(requireContext(), ToolChatActivity::class.java)
    // ChatInfo travels as a JSON string, while the bottle goes as a Serializable extra.
    intent.putExtra("chatInfo", Gson().toJson(chatInfo))
    intent.putExtra("bottle", bottle)
    intent.putExtra("isJiaoYou", true)
    startActivity(intent)
    // The dialog is dismissed after the activity starts, so it is not left showing behind the
    // chat.
    dismiss()
  }

  private fun createObserver() {
    viewModel.replyData.observe(this) {
      startChatAfterReply(it)
    }
    viewModel.voiceStatus.observe(this) {
      updateVoicePlayback(it)
    }
  }
}
