/*
 * Loads a native-express ad by trying the configured platforms one at a time. initConfig must run
 * first and needs a non-empty platform list; loadAdv then orders the platforms through the
 * AdvService and walks them with loadNext. Each platform gets a BaseNativeAdapter set up with a
 * listener. The first onLoaded hands an Adv to the caller, while an error before loading destroys
 * that adapter and moves on. When the queue runs out, the caller gets the last error. After
 * success, errors, render results and shown views go to the NativeExpressAdvCallback the caller
 * sets on the Adv.
 */
package com.ex.videosdk.service.impl

import android.view.View
import com.ex.videosdk.bean.SDKConfigAdv
import com.ex.videosdk.bean.SDKConfigMedium
import com.ex.videosdk.domain.dto.AdvAdapterParams
import com.ex.videosdk.domain.dto.NativeExpressAdvInitConfig
import com.ex.videosdk.service.AdvService
import com.ex.videosdk.service.Error
import com.ex.videosdk.service.listener.OnCallbackListener
import exception.AdvException
import com.ex.videosdk.service.NativeExpressAdv
import com.ex.videosdk.service.listener.NativeExpressAdvCallback

/**
 * 模板广告服务：按广告策略给出的顺序依次请求广告位上的各平台，第一个加载成功的交给 loadAdv 的监听；
 * 全部失败时把最后一个错误交给监听
 */
class NativeExpressAdvAdapterServiceImpl {

    /**
     * Replaceable through setAdvService; loadAdv reads it once per load to order the queue, so a
     * change applies from the next load.
     */
    private var advService: AdvService = DefaultAdvService()
    private var config: NativeExpressAdvInitConfig? = null

    fun setAdvService(advService: AdvService) {
        this.advService = advService
    }

    /**
     * 广告位上没有配置广告平台时抛 AdvException
     */
    fun initConfig(config: NativeExpressAdvInitConfig) {
        if (config.platforms().isEmpty()) {
            throw AdvException(ERROR_CONFIG, "广告位 ${config.placementId} 没有配置广告平台")
        }
        this.config = config
    }

    /**
     * 还没有 initConfig 时抛 AdvException
     */
    fun loadAdv(listener: OnCallbackListener<NativeExpressAdv>) {
        val config = this.config ?: throw AdvException(ERROR_CONFIG, "未初始化")
        // Each call builds a fresh queue, so every loadAdv walks the whole ordered list; the
        // recursive loadNext calls of one load share this queue.
        loadNext(config, ArrayDeque(advService.order(config.platforms())), null, listener)
    }

    private fun loadNext(
        config: NativeExpressAdvInitConfig,
        queue: ArrayDeque<SDKConfigAdv>,
        lastError: AdvException?,
        listener: OnCallbackListener<NativeExpressAdv>
    ) {
        // An empty queue ends the walk: the caller gets the error of the last tried platform, or a
        // config error if the ordered list was empty from the start.
        val adv = queue.removeFirstOrNull()
        if (adv == null) {
            listener.onError(lastError ?: AdvException(ERROR_CONFIG, "没有可用的广告平台"))
            return
        }
        val adapter = createAdapter(adv.platform)
        // An unsupported platform number counts as a failed platform: its error becomes lastError
        // and the walk goes on with the next entry.
        if (adapter == null) {
            loadNext(config, queue, AdvException(ERROR_CONFIG, "不支持的广告平台 ${adv.platform}"), listener)
            return
        }
        // The Adv exists before loading, so the listener below can record its loaded state and
        // reach its callback.
        val ad = Adv(adapter, config.config.medium)
        adapter.setup(
            AdvAdapterParams(config.activity, adv.app_id, adv.pos_id, adv.extra, config.container),
            object : AdvAdapterListener {
                override fun onLoaded(adapter: BaseAdvAdapter, price: Int) {
                    // Only the first onLoaded reports success; a repeated onLoaded for the same ad
                    // is ignored.
                    if (!ad.loaded) {
                        ad.loaded = true
                        listener.onSuccess(ad)
                    }
                }

                override fun onError(adapter: BaseAdvAdapter, e: AdvException) {
                    // After success, errors go to the caller's NativeExpressAdvCallback; before
                    // success, the failing adapter is destroyed and the next platform is tried,
                    // carrying this error along.
                    if (ad.loaded) {
                        ad.onError(e)
                    } else {
                        adapter.destroy()
                        loadNext(config, queue, e, listener)
                    }
                }

                override fun onRendered(adapter: BaseAdvAdapter, view: View?) {
                    // A null rendered view counts as a render failure; a non-null one is ignored
                    // here, because the view reaches the caller through onShowView.
                    if (view == null) ad.advCallback?.renderFail(null)
                }

                override fun onShowView(adapter: BaseAdvAdapter, view: View) {
                    ad.show(view)
                }
            })
        // setup runs before init2 and loadTemplate, so the adapter's callbacks already have a
        // target when loading starts.
        adapter.init2()
        adapter.loadTemplate()
    }

    /**
     * Only PLATFORM_MG has an adapter; any other number yields null, which loadNext skips.
     */
    private fun createAdapter(platform: Int): BaseNativeAdapter? = when (platform) {
        PLATFORM_MG -> MgNativeExpressAdapter()
        else -> null
    }

    /**
     * 一条加载成功的广告：设置回调时展示已渲染好的 View
     */
    private class Adv(private val adapter: BaseNativeAdapter, private val medium: SDKConfigMedium?) : NativeExpressAdv {
        /**
         * Set by the onLoaded handler; together with destroyed it gives isReady.
         */
        var loaded = false
        var destroyed = false
        var advCallback: NativeExpressAdvCallback? = null

        override val isReady: Boolean
            get() = loaded && !destroyed

        override fun setCallback(callback: NativeExpressAdvCallback) {
            advCallback = callback
            // The callback is stored before removeView runs, so a view the adapter passes back
            // through onShowView finds it; show drops views that arrive while no callback is set.
            adapter.removeView()
        }

        fun show(view: View) {
            val callback = advCallback ?: return
            callback.renderSuccess(view)
            // exposures is process-wide and pre-incremented, so across all Adv instances the first
            // shown ad reports 1 and the second reports 2.
            callback.reportExposure(++exposures, medium)
        }

        fun onError(e: AdvException) {
            // An AdvException that already is an Error is passed on as is; any other is wrapped in
            // a new Error with its code and message.
            advCallback?.onError(e as? Error ?: Error(e.code(), e.message))
        }

        override fun destroy() {
            destroyed = true
            adapter.destroy()
        }
    }

    companion object {
        const val PLATFORM_MG = 4
        /**
         * Every AdvException this class raises itself uses this code.
         */
        private const val ERROR_CONFIG = 5

        /**
         * 本进程里模板广告的曝光次数
         */
        private var exposures = 0
    }
}
