/*
 * Lets the user rename the device passed as JSON in the "device" extra, prefilling the name field
 * and showing a length counter out of 18. Saving trims the input, rejects an empty name with a
 * toast, and sends the id and the new name to the shared device view model. Any emission from
 * editDeviceLiveData closes this screen; DeviceDetailActivity watches the same LiveData to refresh
 * its title.
 */
package com.seltanix.weibu.tool.device

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.gson.Gson
import com.seltanix.weibu.base.getDeviceViewModel
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.databinding.DeviceEditActivityBinding
import com.seltanix.weibu.tool.home.bean.DeviceBean
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class DeviceEditActivity : BaseActivity<DeviceViewModel, DeviceEditActivityBinding>() {

    var deviceBean: DeviceBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)

        // 左侧返回
        binding.titleBar.ivBack.clickNoRepeat {
            finish()
        }

        binding.titleBar.tvTitle.text = "编辑备注名"
        // 右侧保存
        binding.titleBar.tvMenu.text = "保存"
        binding.titleBar.tvMenu.visibility = View.VISIBLE
        binding.titleBar.tvMenu.clickNoRepeat {
            saveDeviceName()
        }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Shows the current length over 18, so five characters read "5/18"; a null
                // Editable counts as 0.
                binding.tvNameCount.text = StringBuilder().append(editable?.length ?: 0).append("/").append(18).toString()
            }
        })
    }

    override fun createObserver() {
        super.createObserver()
        getDeviceViewModel().editDeviceLiveData.observe(this) {
            finish()
        }
    }

    override fun initData() {
        var bean = intent.getStringExtra("device")
        if (bean != null) {
            deviceBean = Gson().fromJson(bean, DeviceBean::class.java)
        }
        if (deviceBean == null) {
            finish()
        } else {
            // Calling setText fires the watcher above, so the counter starts at the existing
            // title's length.
            binding.etName.setText(deviceBean!!.title)
        }
    }

    public fun saveDeviceName() {
        // Trimming makes a name of only spaces count as empty, and it keeps leading and trailing
        // spaces out of the saved name.
        val name = binding.etName.text.toString().trim()
        if (name.length == 0) {
            ToastUtil.toastLongMessage("请输入备注名")
            return
        }
        // Nothing closes the screen here; it waits for editDeviceLiveData to emit.
        getDeviceViewModel().editDevice(deviceBean!!.id, name)
    }
}
