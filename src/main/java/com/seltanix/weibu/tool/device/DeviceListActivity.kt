/*
 * Shows the user's devices in a pull-to-refresh list and keeps that list in step with device
 * changes. Pulling to refresh, which initData also triggers once, calls mViewModel.getDeviceList,
 * and the resulting list fills the adapter. Row taps either open a detail screen, confirm a
 * deletion or request a selection through deviceViewModel. The adapter changes only when that view
 * model's delete, select or edit LiveData emits. The device whose barcode matches
 * BaseCacheUtil.barcode is shown as selected, and when no loaded device matches, the first one
 * becomes the cached default.
 */
package com.seltanix.weibu.tool.device

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.seltanix.weibu.base.deviceViewModel
import com.seltanix.weibu.common.utils.DialogUtil
import com.seltanix.weibu.databinding.DeviceListActivityBinding
import me.hgj.jetpackmvvm.base.activity.BaseActivity
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.util.BaseCacheUtil

class DeviceListActivity : BaseActivity<DeviceViewModel, DeviceListActivityBinding>() {
    var dialog: Dialog? = null

    val adapter = DeviceListAdapter(mutableListOf())

    override fun createObserver() {
        super.createObserver()
        val listLiveData = mViewModel.deviceListLiveData
        listLiveData.observe(this) { items ->
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            if (items == null) return@observe

            // An empty cached barcode never matches any device. For example, with barcode "" and
            // devices [A, B], the cache becomes A's barcode. An empty list leaves the cache
            // unchanged.
            val current = BaseCacheUtil.barcode
            // 该设备是否存在
            val locatedDevice = items.find { x ->
                current.isNotEmpty() && x.barCode == current
            }
            // 不存在则设为默认设备
            if (locatedDevice == null && items.isNotEmpty()) {
                BaseCacheUtil.barcode = items[0].barCode
            }
            // The empty view is toggled after setList so that it reflects the new rows.
            adapter.setList(items)
            binding.includeEmpty.root.isVisible = adapter.data.isEmpty()
        }
        val deleteLiveData = deviceViewModel.delDeviceLiveData
        deleteLiveData.observe(this) { device ->
            adapter.data.indexOfFirst { x -> x.id == device.id }.let { x ->
                if (x in 0..<adapter.data.size) {
                    adapter.removeAt(x)
                    binding.includeEmpty.root.isVisible = adapter.data.isEmpty()
                    // If the removed row held the selection, the marker moves to row 0. When the
                    // list is now empty, setSelect does nothing.
                    if (x == adapter.selectPosition) {
                        adapter.setSelect(0)
                    }
                }
            }
        }

        val selectLiveData = deviceViewModel.selectDeviceLiveData
        selectLiveData.observe(this) { device ->
            adapter.data.indexOfFirst { x -> x.id == device.id }.let { x ->
                if (x in 0..<adapter.data.size) {
                    adapter.setSelect(x)
                }
            }
        }
        val editLiveData = deviceViewModel.editDeviceLiveData
        editLiveData.observe(this) { device ->
            adapter.data.indexOfFirst { x -> x.id == device.id }.let { x ->
                if (x in 0..<adapter.data.size) {
                    // The title is changed in place and the row is rebound without a payload, so
                    // the full convert runs.
                    adapter.data[x].title = device.title
                    adapter.notifyItemChanged(x)
                }
            }
        }
    }


    override fun initData() {
        // This fires the refresh listener set in initView, which performs the first load.
        binding.refreshLayout.autoRefresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setShouldPaddingStatusBar(false)
        binding.titleBar.ivBack.clickNoRepeat {
            finish()
        }
        binding.titleBar.tvTitleName.text = "设备列表"
        binding.includeEmpty.tvTipMsg.text = "暂无设备"

        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            mViewModel.getDeviceList()
        }

        adapter.setOnRemoveListener { x -> showDeleteDialog(x) }
        adapter.setOnItemClickListener { i ->
            val bundle = Bundle()
            // The whole device goes to the detail screen as a JSON string under the "device" key.
            bundle.putString("device", Gson().toJson(adapter.data[i]))
            this@DeviceListActivity.launchActivity(DeviceDetailActivity::class.java, bundle)
        }
        adapter.setOnSelectListener { i ->
            deviceViewModel.selectDevice(adapter.data[i])
        }
        binding.transactionList.layoutManager = LinearLayoutManager(binding.transactionList.context, RecyclerView.VERTICAL, false)
        binding.transactionList.overScrollMode = View.OVER_SCROLL_NEVER

        binding.transactionList.adapter = adapter
    }

    private fun launchActivity(clazz: Class<*>, bundle: Bundle = Bundle()) {
        val intent = Intent(this, clazz)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * post is an adapter position taken when the dialog opens. Positions outside the current data
     * open no dialog.
     */
    fun showDeleteDialog(post: Int) {
        if (post in 0..<adapter.data.size) {
            dialog =
                DialogUtil.dialogToolTips(this@DeviceListActivity, "提示", "是否删除该设备？", "删除") {
                    // The dialog field holds the most recent dialog so this callback can dismiss
                    // it before asking for the deletion by the row's id.
                    dialog?.dismiss()
                    deviceViewModel.delDevice(adapter.getItem(post).id)
                }
        }
    }
}
