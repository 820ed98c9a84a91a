/*
 * Sends device add, delete, edit and select requests plus assistant and device-list fetches
 * through the shared request helper, and publishes each result through LiveData. List data sits in
 * MutableLiveData fields that the fetch methods overwrite. Action results go to separate
 * UnPeekLiveData fields. Adding or selecting a device also stores its barcode in BaseCacheUtil.
 */
package com.seltanix.weibu.tool.device

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.common.utils.ToastUtil
import com.seltanix.weibu.network.kotlin.apiService
import com.seltanix.weibu.tool.home.bean.AssistantBean
import com.seltanix.weibu.tool.home.bean.DeviceBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.RequestUtils
import me.hgj.jetpackmvvm.util.BaseCacheUtil

class DeviceViewModel : BaseViewModel() {

    /**
     * Replaced whole on each getAssistants success; a missing list arrives as empty.
     */
    val assistantsLiveData = MutableLiveData<List<AssistantBean>>()

    val deviceListLiveData = MutableLiveData<List<DeviceBean>>()

    /**
     * Action outcomes, kept apart from the list fields above.
     */
    val addDeviceLiveData = UnPeekLiveData<Boolean>()
    val delDeviceLiveData = UnPeekLiveData<DeviceBean>()
    val editDeviceLiveData = UnPeekLiveData<DeviceBean>()
    val selectDeviceLiveData = UnPeekLiveData<DeviceBean>()


    /**
     * 添加设备
     * @param barCode 设备条形码
     */
    fun addDevice(barCode: String) {
        val param = RequestUtils.RequestBuilder()
        param.put("barcode", barCode)
        // On success: toast the server message, cache the barcode, refresh both lists, then emit
        // true. Only this action also reports failure, by emitting false.
        request({ apiService.addDevice(param.build()) }, {
            ToastUtil.toastLongMessage(it.response.msg)
            BaseCacheUtil.barcode = barCode
            getDeviceList()
            getAssistants()
            addDeviceLiveData.value = true
        }, {
            addDeviceLiveData.value = false
        })
    }

    /**
     * 删除设备
     * @param deviceId 设备id
     */
    fun delDevice(deviceId: Int) {
        val param = RequestUtils.RequestBuilder()
        param.put("deviceid", deviceId.toString())
        request({ apiService.delDevice(param.build()) }, {
            ToastUtil.toastLongMessage(it.response.msg)
            getAssistants()
            // Only the assistants are refreshed here. Observers get a bean with just the deleted
            // id set.
            val data = DeviceBean()
            data.id = deviceId
            delDeviceLiveData.value = data
        })
    }

    /**
     * 编辑设备
     * @param deviceId 设备id
     * @param title 设备名称
     */
    fun editDevice(deviceId: Int, title: String? = null) {
        val param = RequestUtils.RequestBuilder()
        param.put("deviceid", deviceId.toString())
        // A null title is left out of the request, so only the id is sent.
        if (title != null) {
            param.put("title", title)
        }
        request({ apiService.editDevice(param.build()) }, {
            ToastUtil.toastLongMessage("设置成功")
            val data = DeviceBean()
            data.id = deviceId
            // Without a title the emitted bean keeps DeviceBean's default title.
            if (title != null) {
                data.title = title
            }
            editDeviceLiveData.value = data
        })
    }

    /**
     * 智能助理
     */
    fun getAssistants() {
        val param = RequestUtils.RequestBuilder()
        request({ apiService.getAssistants(param.build()) }, {
            assistantsLiveData.value = it.data.list ?: ArrayList()
        }, isShowDialog = false)
    }

    /**
     * 设备列表
     */
    fun getDeviceList() {
        val param = RequestUtils.RequestBuilder()
        request({ apiService.getDeviceList(param.build()) }, {
            // Unlike getAssistants, no empty-list fallback is applied here.
            deviceListLiveData.value = it.data.deviceList
        }, isShowDialog = false)
    }

    fun selectDevice(device: DeviceBean) {
        val param = RequestUtils.RequestBuilder()
        // The device and barcode keys differ from the ones used by addDevice and editDevice.
        param.put("device_id", device.id)
        param.put("bar_code", device.barCode)
        request({ apiService.selectDevice(param.build()) }, {
            // The barcode is cached only after the server accepts the selection.
            BaseCacheUtil.barcode = device.barCode
            selectDeviceLiveData.value = device
        }, isShowDialog = false)
    }




}
