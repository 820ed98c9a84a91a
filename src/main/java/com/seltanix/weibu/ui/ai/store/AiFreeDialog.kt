/*
 * Shows a small centered dialog announcing a free AI allowance, configured only through the
 * arguments that newInstance stores. onCreateView inflates the binding and runs initView, which
 * wires the close view, fills the image and text from those arguments, and starts a six-second
 * auto-dismiss timer. onStart then fixes the window at 144 by 144 dp.
 */
package com.seltanix.weibu.ui.ai.store

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.seltanix.weibu.R
import com.seltanix.weibu.databinding.AiFreeDialogBinding
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 获取Ai赠送特权弹窗
 */
class AiFreeDialog : DialogFragment(){
    private var binding: AiFreeDialogBinding ?=null
    private var callback: Callback?=null
    /**
     * Throws if read before onCreateView assigns binding.
     */
    val getBinding get() = binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.DialogThemeNoAlpha)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //点击外部可关闭
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AiFreeDialogBinding.inflate(inflater,container,false)
        initView()
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initView(){
        createObserver()
        getBinding.vClose.clickNoRepeat {
            dismissDialog(it)
        }

        // Without arguments the image and text keep whatever the layout defines.
        arguments?.let {
            val type = it.getInt("type")
            val freeCount = it.getInt("free_count")
            // Type 1 shows free_count as a message count, and any other type treats it as seconds
            // shown in whole minutes, so 150 becomes 2 because integer division drops the
            // remainder.
            if (type==1){
                getBinding.typeImg.setImageResource(R.drawable.ai_combo_text_img)
                getBinding.content.text = "赠送 $freeCount 条消息"
            }else{
                getBinding.typeImg.setImageResource(R.drawable.ai_combo_audio_img)
                getBinding.content.text = "赠送 ${freeCount/60} 分钟时长"
            }
        }

        // 6秒后自动消失
        lifecycleScope.launch {
            // lifecycleScope cancels this coroutine if the fragment is destroyed first, and
            // dismissAllowingStateLoss avoids the exception plain dismiss would throw after state
            // has been saved.
            kotlinx.coroutines.delay(6000)
            dismissAllowingStateLoss()
        }
    }

    private fun dismissDialog(it: View){
        dismiss()
    }

    private fun createObserver(){

    }

    fun setCallback(callback: Callback){
        this.callback = callback
    }

    interface Callback{

    }

    override fun onStart() {
        super.onStart()
        //获取window
        val window = dialog?.window
        window?.apply {
            //设置窗口大小
            val width = dp2px(144)
            val height = dp2px(144)
            // dp2px converts to pixels for the device density, and setting the layout here runs
            // after the dialog window exists.
            setLayout(width, height)
            //设置窗口位置
            setGravity(Gravity.CENTER)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object{
        /**
         * Values go into the arguments bundle so they survive the fragment being recreated, which
         * a constructor parameter would not.
         */
        fun newInstance(type:Int,freeCount:Int): AiFreeDialog {
            val bundle = Bundle()
            bundle.putInt("type",type)
            bundle.putInt("free_count",freeCount)
            val dialog = AiFreeDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

}
