/*
 * Shows a small drop-down under an anchor view that lists devices with the current one marked, and
 * reports the tapped device through Callback before closing. The init block does all the work: it
 * fills the adapter, sets the selection, wires the click handler and displays the popup at once. A
 * callback should therefore be set right after construction and before the user taps.
 */
package com.seltanix.weibu.ui.ai

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.seltanix.weibu.databinding.AiDeviceSelectorPopBinding
import com.seltanix.weibu.tool.home.bean.DeviceBean
import me.hgj.jetpackmvvm.base.popupwindow.BasePop
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.view.clickItemNoRepeat
import me.hgj.jetpackmvvm.ui.decoration.LinearItemDecoration

class AiDeviceSelectorPop(
    val context: Context,
    private val anchorView: View,
    deviceList: List<DeviceBean>,
    bean: DeviceBean?
) : BasePop(context) {

    interface Callback {

        fun onDeviceSelected(device: DeviceBean)

    }

    private val binding: AiDeviceSelectorPopBinding =
        AiDeviceSelectorPopBinding.inflate(LayoutInflater.from(context), null, false)

    private val deviceAdapter: AiDeviceSelectorAdapter by lazy {
        AiDeviceSelectorAdapter()
    }

    private var callback: Callback? = null

    fun getAnchorView(): View {
        return anchorView
    }

    fun getAdapter(): AiDeviceSelectorAdapter {
        return deviceAdapter
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    init {
        setContentView(binding.root)
        // The popup is not focusable and has a transparent background drawable, so touches outside
        // the window dismiss it.
        isFocusable = false
        isOutsideTouchable = true
        width = dp2px(context, 116)
        height = dp2px(context, 96)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.rv.adapter = getAdapter()
        binding.rv.addItemDecoration(
            LinearItemDecoration(
                1,
                1,
                Color.parseColor("#1A000000")
            )
        )
        getAdapter().setList(deviceList)
        getAdapter().setSelectedDevice(bean)
        // On a tap, the item at that position goes to the callback if one is set, and the popup
        // then dismisses either way.
        getAdapter().clickItemNoRepeat { _, _, position ->
            getAdapter().getItem(position).also {
                callback?.onDeviceSelected(it)
            }
            dismiss()
        }
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val h1 = contentView.measuredHeight
        val h2 = anchorView.height
        val bottomOff = dp2px(context, 4)
        // Shifts the popup 8 dp left of the anchor's left edge and 4 dp below its bottom.
        showAsDropDown(anchorView, -dp2px(context, 8), bottomOff)
    }
}
