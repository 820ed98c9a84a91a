/*
 * Holds app-wide state as LiveData (user, config, IM signature, balance, AI user ids and others),
 * restores the user and config from SharedPreferences at creation and refreshes all of them
 * through the load methods. It also sends a heartbeat, page and event reports, and records device
 * gear usage. Gear usage works like this: setNewCurrentCmd opens a timed slot per position in
 * cmdMap. When the command changes, or on stopCmd or endGearControl, saveCmdRecord turns that slot
 * into a GearItem and appends it to the GearData cached through CacheUtil. endGearControl then
 * schedules reportGearData, which uploads or discards the cache and clears it. Starting the report
 * timer or the heartbeat cancels any previous one, so at most one of each runs.
 */
package com.seltanix.weibu.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.seltanix.weibu.CacheUtil
import com.seltanix.weibu.MuSeApplication
import com.seltanix.weibu.common.bean.GearData
import com.seltanix.weibu.common.bean.GearItem
import com.seltanix.weibu.common.bean.ReportEventBean
import com.seltanix.weibu.common.utils.SharedPreferencesUtils
import com.seltanix.weibu.im.bean.IMSignBean
import com.seltanix.weibu.network.kotlin.apiService
import com.seltanix.weibu.sociable.community.bean.ConfigBean
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean
import com.seltanix.weibu.tool.home.bean.SwitchDetailsBean
import com.seltanix.weibu.tool.user.bean.BalanceBean
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.data.entity.UpdateInfo
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.ext.util.LogD
import me.hgj.jetpackmvvm.ext.util.LogObj
import me.hgj.jetpackmvvm.network.RequestUtils.RequestBuilder
import me.hgj.jetpackmvvm.util.BaseCacheUtil

/**
 * 保存全局共享的用户、配置等数据，并负责心跳、档位数据和事件上报
 */
class AppViewModel : BaseViewModel() {

    /**
     * Open gear slot per device position; a slot of (-1, 0) means its last command has already
     * been recorded.
     */
    private val cmdMap = mutableMapOf<Int, GearDataItem>()
    /**
     * Pending delayed upload; replaced on each startGearReportJob so only the latest schedule
     * fires.
     */
    private var reportGearJob: Job? = null
    private var heartbeatJob: Job? = null

    var user = UnPeekLiveData<UserInfoBean>()
    val imSignInfo = UnPeekLiveData<IMSignBean>()
    var appConfig = UnPeekLiveData<ConfigBean>()
    val switchDetailLiveData = MutableLiveData<SwitchDetailsBean>()
    var updateInfo = UnPeekLiveData<UpdateInfo>()
    var isBackstageStatus = UnPeekLiveData(false)
    var bluetoothStatus = UnPeekLiveData(false)
    var deviceConnectStatus = UnPeekLiveData<DeviceStatus>()
    var balance = UnPeekLiveData<BalanceBean>()
    var aiUserIds = UnPeekLiveData<List<Int>>()

    /**
     * Seeds observers with the last cached user and config before any network load finishes.
     */
    init {
        val sharedPreferencesUtils = SharedPreferencesUtils.getInstance(BaseApp.instance)
        user.value = sharedPreferencesUtils.loadObjectData(UserInfoBean::class.java)
        appConfig.value = sharedPreferencesUtils.loadObjectData(ConfigBean::class.java)
    }


    /**
     * Sends the "end" heartbeat only when a user id is cached, in applicationScope so it can still
     * go out while this ViewModel is being torn down.
     */
    private fun endAppHeartbeat() {
        if (!BaseCacheUtil.userId.isNullOrEmpty()) {
            requestNoCheck(applicationScope = applicationScope, block = {
                apiService.sendAppHeartbeat("end")
            })
        }
    }

    /**
     * 上报设备档位数据
     */
    private fun reportGearData() {
        LogD("gear", "reportGearData")
        val gearData = CacheUtil.getDeviceGearData()
        // Discards data that is missing, has no items, or whose accumulated duration is under
        // 60_000 (GEAR_INVALIDED_DURATION).
        if (gearData == null || gearData.data.isEmpty() || gearData.duration < GEAR_INVALIDED_DURATION) {
            if (gearData == null) {
                LogD("gear", "reportGearData cancel: gearData=${gearData}")
            } else {
                LogD("gear", "reportGearData cancel: dataSize=${gearData.data.size}, duration=${gearData.duration}")
            }
            // The cache is cleared on the discard path too, so stale data is never retried.
            CacheUtil.saveDeviceGearData(null)
            return
        }
        // The local gearData reference keeps the data for the request even though the cache is
        // cleared right after; e.g. controlStartTime 12_345 ms is sent as 12 by integer division.
        requestNoCheck(applicationScope = applicationScope, block = {
            val body = RequestBuilder()
                .put("control_start_time", gearData.controlStartTime / 1000) // 精确到秒，舍弃剩余毫秒
                .put("user_id", gearData.userId)
                .put("data", Gson().toJsonTree(gearData.data))
                .build()
            apiService.reportDeviceGearData(body)
        })
        // Cleared without waiting for the response, so a failed upload is not retried.
        CacheUtil.saveDeviceGearData(null)
    }

    /**
     * Closes the slot at position into a GearItem; it does nothing if the slot is absent, has a
     * negative command, or has startTime 0.
     */
    private fun saveCmdRecord(position: Int) {
        LogD("gear", "saveCmdRecord: ")
        if (cmdMap[position] == null || cmdMap[position]?.gearCmd ?: -1 < 0 || cmdMap[position]?.startTime == 0L) {
            return
        }

        // The cache is re-read here so that the endTime and duration just written by
        // endGearControl are kept.
        var gearData = CacheUtil.getDeviceGearData()
        if (gearData == null) {
            gearData = GearData(
                System.currentTimeMillis(),
                CacheUtil.userId?.toLong() ?: 0,
                mutableListOf()
            )
        }
        // 根据开关时间计算档位时长
        val duration = ceil((System.currentTimeMillis() - cmdMap[position]!!.startTime) / 1000.0)
        // 每个位置占 9 个档位编号，编号从 1 开始
        val gearId = position * 9 + cmdMap[position]!!.gearCmd + 1
        // For example, position 1 with command 3 gives id 1*9+3+1 = 13, and a slot open for 2_500
        // ms gives ceil(2.5) = 3 seconds.
        val item = GearItem(gearId, duration.toInt())
        gearData.data.add(item)
        CacheUtil.saveDeviceGearData(gearData)
        // Marks the slot as recorded, so a later endGearControl or stopCmd does not add it twice.
        cmdMap[position] = GearDataItem(-1, 0)
        LogObj("gear", gearData)
    }

    private fun sendAppHeartbeat() {
        val userId = BaseCacheUtil.userId
        if (userId.isNullOrEmpty()) {
            return
        }
        // Heartbeats are skipped while the app is in the background or nobody is logged in, but
        // the loop in startHeartbeat keeps ticking.
        if (MuSeApplication.isBackground) {
            return
        }
        requestNoCheck(applicationScope = applicationScope, block = {
            apiService.sendAppHeartbeat()
        })
    }

    fun reportEvent(event: ReportEventBean) {
        reportEvent(listOf(event))
    }

    /**
     * 上报事件列表
     */
    fun reportEvent(events: List<ReportEventBean>) {
        // An empty list sends no request at all.
        if (events.isEmpty()) {
            return
        }
        requestNoCheck(applicationScope = applicationScope, block = {
            val body = RequestBuilder()
                .put("events", Gson().toJsonTree(events))
                .build()
            apiService.reportEvent(body)
        })
    }

    /**
     * Adds duration to the cached total, stamps endTime, flushes every open slot, then restarts
     * the report timer; the timer restarts even when nothing is cached.
     */
    fun endGearControl(duration: Long) {
        LogD("gear", "endGearControl duration: ${duration}")
        val gearData = CacheUtil.getDeviceGearData()
        if (gearData != null) {
            gearData.endTime = System.currentTimeMillis()
            gearData.duration = gearData.duration + duration
            CacheUtil.saveDeviceGearData(gearData)
            if (cmdMap.isNotEmpty()) {
                cmdMap.forEach {
                    if (it.value.gearCmd >= 0 && it.value.startTime != 0L) {
                        saveCmdRecord(it.key)
                    }
                }
            }
        }
        // Clearing after the flush means the next session starts with no slots.
        cmdMap.clear()
        startGearReportJob() // 结束档位控制后开始上报计时
    }

    /**
     * 获取 IM 签名
     */
    fun getImSign() {
        request({ apiService.getImSign() }, {
            imSignInfo.value = it.data
            SharedPreferencesUtils.getInstance(BaseApp.instance).saveObjectData(it.data)
        })
    }

    /**
     * 获取 AI 用户 id 列表
     */
    fun loadAiUserIds() {
        request({ apiService.getAiUserIds() }, {
            aiUserIds.value = it.data.list ?: arrayListOf()
        }, isShowDialog = false)
    }

    /**
     * 获取应用配置数据，并且缓存到本地
     */
    fun loadAppConfig() {
        request({ apiService.getAppConfig() }, {
            SharedPreferencesUtils.getInstance(BaseApp.instance).saveObjectData(it.data)
            appConfig.value = it.data
        }, isShowDialog = false)
    }

    fun loadBalance() {
        val builder = RequestBuilder()
        request({ apiService.getBalance(builder.build()) }, {
            balance.value = it.data
        }, isShowDialog = false)
    }

    /**
     * 扣费接口（如送礼）返回的新贝壳余额
     */
    fun updateShells(amount: Int) {
        // Patches only the amount when a balance is already loaded; otherwise fetches the full
        // balance.
        balance.value?.let { balance.value = it.copy(amount = amount) } ?: loadBalance()
    }

    fun loadSwitchDetail() {
        val builder = RequestBuilder()
        request({ apiService.switchDetail(builder.build()) }, {
            switchDetailLiveData.value = it.data.data
        }, isShowDialog = false)
    }

    /**
     * 获取用户信息并且缓存到本地
     */
    fun loadUser() {
        val builder = RequestBuilder()
        request({ apiService.getUserInfo(builder.build()) }, {
            SharedPreferencesUtils.getInstance(BaseApp.instance).saveObjectData(it.data)
            user.value = it.data
        }, {
            // Error code 9999 from the user-info call routes to the /login/home page.
            if (it.errCode == 9999) {
                ARouter.getInstance().build("/login/home").navigation()
            }
        }, false)
    }

    fun report(pageName: String, buttonName: String?, type: Int, pageDepth: Int) {
        requestNoCheck(applicationScope = applicationScope, block = {
            val builder = RequestBuilder()
            builder.put("page_name", pageName)
            builder.put("button_name", buttonName)
            builder.put("type", type)
            builder.put("page_depth", pageDepth)
            val body = builder.build()
            apiService.report(body)
        })
    }

    /**
     * Makes sure a GearData exists, records the previous command at this position if it differs,
     * then starts timing cmd from now.
     */
    fun setNewCurrentCmd(position: Int, cmd: Int) {
        LogD("gear", "setNewCurrentCmd: ${cmd}, position: $position, currentData: ${Gson().toJson(cmdMap)}")
        if (CacheUtil.getDeviceGearData() == null) {
            CacheUtil.saveDeviceGearData(
                GearData(
                    System.currentTimeMillis(),
                    CacheUtil.userId?.toLong() ?: 0,
                    mutableListOf()
                )
            )
        }

        // Repeating the same command skips recording and only restarts the slot's start time.
        if (cmdMap[position] != null && cmdMap[position]?.gearCmd != cmd && cmdMap[position]?.startTime != 0L) {
            // 保存上一条命令的记录
            saveCmdRecord(position)
        }

        cmdMap[position] = GearDataItem(cmd, System.currentTimeMillis())
    }


    /**
     * Defaults to 180_000 ms; runs in viewModelScope, so the pending report dies with this
     * ViewModel.
     */
    fun startGearReportJob(delayMillis: Long = GEAR_REPORT_DELAY) {
        LogD("gear", "startGearReportJob delay: $delayMillis")
        reportGearJob?.cancel()
        reportGearJob = viewModelScope.launch {
            delay(delayMillis)
            reportGearData()
        }
    }

    /**
     * 程序启动时开始上报，如果本地存在档位数据就开始计时
     * 1. 有数据：如果超过 3min，那么立即上报，如果不足3min，延迟上报时间
     * 2. 无数据：啥也不干
     */
    fun startGearReportWhenAppStart() {
        LogD("gear", "startGearReportWhenAppStart")
        // Only data closed by endGearControl (endTime set) is scheduled; data from an unfinished
        // session stays cached.
        val gearData = CacheUtil.getDeviceGearData()
            ?.takeIf { it.endTime != 0L }
        if (gearData != null) {
            // Waits for what remains of the 3-minute window: data ended 60_000 ms ago waits
            // 120_000 ms, and data ended 5 minutes ago is reported at once (max with 0).
            startGearReportJob(
                max(
                    0,
                    GEAR_REPORT_DELAY - (System.currentTimeMillis() - gearData.endTime)
                )
            )
        }
    }

    /**
     * Sends one heartbeat immediately and then one every 30 seconds until stopHeartbeat cancels
     * the loop.
     */
    fun startHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = viewModelScope.launch {
            while (true) {
                sendAppHeartbeat()
                delay(30_000L)
            }
        }
    }

    /**
     * Records the current slot at this position without starting the report timer.
     */
    fun stopCmd(position: Int) {
       saveCmdRecord(position)
    }

    fun stopGearReportJob() {
        LogD("gear", "stopGearReportJob")
        reportGearJob?.cancel()
    }

    /**
     * The "end" heartbeat is sent before the loop is cancelled, and the job is nulled so
     * startHeartbeat begins fresh.
     */
    fun stopHeartbeat() {
        endAppHeartbeat()
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    /**
     * 外部设置应用配置数据
     */
    fun updateAppConfig(appConfig: ConfigBean) {
        this.appConfig.value = appConfig
    }

    /**
     * 外部设置用户信息
     */
    fun updateUser(userBean: UserInfoBean) {
        user.value = userBean
    }

    companion object {
        /**
         * 3 minutes in milliseconds: the wait between the end of control and the upload.
         */
        const val GEAR_REPORT_DELAY = 3 * 60 * 1000L
        const val GEAR_INVALIDED_DURATION = 60 * 1000L // gear 无效时长，小于这个时间上报时废弃
    }

    /**
     * Snapshot of one position's active command; a negative gearCmd or a zero startTime means
     * there is nothing to record.
     */
    class GearDataItem(
        val gearCmd: Int, // 最近的档位命令
        val startTime: Long// 档位开始时间
    )
}
