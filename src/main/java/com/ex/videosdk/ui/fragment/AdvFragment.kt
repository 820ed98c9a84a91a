/*
 * Shows one native express ad inside this fragment's layoutAdv container and tracks the request in
 * a two-bit flag field. initView reads the video detail from the arguments and calls initAdv.
 * initAdv configures a shared adapter service and asks it for an ad, or re-checks the ad it
 * already holds. The load callbacks install the ad, draw its view into the container and report
 * exposures through the view model. Any failure calls doShowFail, which clears both bits and
 * releases the ad so that the next onResume tries again. Pause and stop take the view out of the
 * container but keep a reference to it, so resume can put it back.
 */
package com.ex.videosdk.ui.fragment

import android.os.Bundle
import android.view.View
import com.ex.videosdk.BCVideoSDK
import com.ex.videosdk.R
import com.ex.videosdk.base.SDKContext
import com.ex.videosdk.base.fragment.BaseFragment
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.SDKConfigMedium
import com.ex.videosdk.bean.VideoDetailBean
import com.ex.videosdk.databinding.EvsFragmentAdvBinding
import com.ex.videosdk.domain.dto.NativeExpressAdvInitConfig
import com.ex.videosdk.ext.util.jsonToBean
import com.ex.videosdk.ext.view.visibleOrGone
import com.ex.videosdk.service.Error
import com.ex.videosdk.service.impl.AlternateAdvService
import com.ex.videosdk.service.impl.DefaultAdvService
import com.ex.videosdk.service.impl.NativeExpressAdvAdapterServiceImpl
import com.ex.videosdk.service.listener.OnCallbackListener
import com.ex.videosdk.ui.viewmodel.HomeVideoViewModel
import com.ex.videosdk.util.ToastUtil
import com.talledor.common.util.toJson
import app.utils.SdkLogger
import exception.AdvException
import com.ex.videosdk.service.NativeExpressAdv
import com.ex.videosdk.service.listener.NativeExpressAdvCallback

class AdvFragment : BaseFragment<EvsFragmentAdvBinding, HomeVideoViewModel>(),
    SmartFragmentCallback {
    
    private val FLAGS_LOADING_ADV = 0x01 //正在请求广告
    private val FLAGS_LOAD_SUCCESS = 0x01 shl 1 //请求广告成功并且展示了
    /**
     * Holds FLAGS_LOADING_ADV (1) and FLAGS_LOAD_SUCCESS (2) as separate bits, so 3 means a
     * request is pending and an earlier one succeeded.
     */
    private var mFlags: Int = 0
    private var nativeExpressAdvService: NativeExpressAdv? = null
    /**
     * True from onResume until onPause or onStop; a load failure only shows a toast while this is
     * true.
     */
    private var isVisibles = false
    /**
     * The last rendered ad view. It is kept across pause so onResume can add it back, and
     * doShowFail clears it.
     */
    var nativeExpressADView: View? = null
    var videoDetail: VideoDetailBean? = null
    
    companion object {
        const val TAG = "AdvFragment"
        /**
         * Shared by every AdvFragment, so it is built only once and its ad strategy carries on from
         * fragment to fragment; each initAdv configures it with the activity, layoutAdv and
         * isRecommend of the fragment that loads.
         */
        private var nativeExpressAdvAdapterService: NativeExpressAdvAdapterServiceImpl? = null
        
        /**
         * Stores the bean as JSON under "videoDetail", the key that initView reads back.
         */
        fun newInstance(videoDetail: VideoDetailBean): AdvFragment {
            val fragment = AdvFragment()
            val bundle = Bundle()
            bundle.putString("videoDetail", videoDetail.toJson())
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Sets the success bit only if the ad reports isReady, but always clears the loading bit. For
     * example, 1 becomes 2 when the ad is ready and 0 when it is not.
     */
    private fun doShowAd() {
        //没有展示过广告
        if ((mFlags and FLAGS_LOAD_SUCCESS) != FLAGS_LOAD_SUCCESS) {
            if (nativeExpressAdvService!!.isReady) {
                mFlags = mFlags or FLAGS_LOAD_SUCCESS
            } else {
                SdkLogger.error("还未初始化1")
            }
        }
        mFlags = mFlags and FLAGS_LOADING_ADV.inv()
    }

    /**
     * Clears both bits so that onResume's success check falls through to initAdv again. It also
     * destroys and drops the current ad and its view.
     */
    fun doShowFail() {
        //去掉广告正在请求和请求成功的位
        mFlags = mFlags and (FLAGS_LOADING_ADV or FLAGS_LOAD_SUCCESS).inv()
        
        nativeExpressAdvService?.destroy()
        nativeExpressAdvService = null
        nativeExpressADView = null
    }
    
    private fun initAdv() {
        
        
        try {
            // The adapter is built only once. It uses AlternateAdvService when the SDK strategy is
            // ADV_STRATEGY_ALTERNATE and DefaultAdvService otherwise.
            if (nativeExpressAdvAdapterService == null) {
                nativeExpressAdvAdapterService = NativeExpressAdvAdapterServiceImpl()
                val advService = DefaultAdvService()
                val advService2 =
                    if (BCVideoSDK.getInstance().advStrategy == BCVideoSDK.ADV_STRATEGY_ALTERNATE) AlternateAdvService() else advService
                nativeExpressAdvAdapterService?.setAdvService(advService2)
            }
            // Runs on every call because the shared adapter may still hold another fragment's
            // activity and container.
            nativeExpressAdvAdapterService?.initConfig(
                NativeExpressAdvInitConfig(
                    (SDKContext.getInstance().config.value as SDKConfig),
                    requireActivity(), viewBinding.layoutAdv, videoDetail?.isRecommend
                )
            )
        } catch (e: AdvException) {
            SdkLogger.warn("NativeExpressAdvAdapterServiceImpl initView fail, message: ${e.message}")
            // Dropping the shared adapter makes the next initAdv build a new one, and it also
            // skips the load block below on this call.
            nativeExpressAdvAdapterService = null
        }
        
        nativeExpressAdvAdapterService?.also { natvieAdvApdaterService ->
            try {
                
                //正在广告请求
                if ((mFlags and FLAGS_LOADING_ADV) != 0) {
                    return
                }
                
                //更新广告正在请求的标识位
                mFlags = mFlags or FLAGS_LOADING_ADV
                
                //当前没有广告实例, 去加载广告
                if (nativeExpressAdvService == null) {
                    // A success arrives through onSuccess and then onAdvLoaded; a failure arrives
                    // through onError.
                    natvieAdvApdaterService.loadAdv(object : OnCallbackListener<NativeExpressAdv> {
                        fun onAdvLoaded(advService: NativeExpressAdv) {
                            // Any earlier instance is destroyed before it is replaced.
                            if (nativeExpressAdvService != null) {
                                nativeExpressAdvService?.destroy()
                            }
                            nativeExpressAdvService = advService
                            nativeExpressAdvService?.setCallback(object :
                                NativeExpressAdvCallback {
                                override fun renderSuccess(view: View) {
                                    nativeExpressADView = view
                                    // Clearing the container first keeps exactly one ad view in
                                    // it.
                                    if (viewBinding.layoutAdv.childCount > 0) {
                                        viewBinding.layoutAdv.removeAllViews()
                                    }
                                    viewBinding.layoutAdv.addView(view)
                                }
                                
                                override fun reportExposure(
                                    playNumber: Int,
                                    info: SDKConfigMedium?
                                ) {
                                    // Recommend videos report recommend_placement_id and others
                                    // report play_placement_id. Both give an empty string when
                                    // info is null.
                                    val placementId: String
                                    if (videoDetail != null && videoDetail!!.isRecommend) {
                                        placementId = info?.recommend_placement_id ?: ""
                                    } else {
                                        placementId = info?.play_placement_id ?: ""
                                    }
                                    val selectedVideoDetailBean =
                                        SDKContext.getInstance().getSelectRecommendVideoDetail().value
                                    var videoId = ""
                                    // The video id is sent only when the selected recommend item
                                    // is not itself an ad. A null selection also gives an empty
                                    // id.
                                    if (selectedVideoDetailBean?.isAdv != true) {
                                        videoId = SDKContext.getInstance()
                                            .getSelectRecommendVideoDetail().value?.video_id
                                            ?.toString() ?: ""
                                    }
                                    
                                    // The fifth argument is "1" for a recommend video and "2"
                                    // otherwise.
                                    mViewModel.postAdExposure(
                                        (info?.medium_id ?: "").toString(),
                                        placementId.toString(),
                                        videoId,
                                        playNumber.toString(),
                                        if (videoDetail != null && videoDetail!!.isRecommend) "1" else "2",
                                        "1"
                                    )
                                }
                                
                                override fun renderFail(view: View?) {
                                    doShowFail()
                                    ToastUtil.show("onRenderFail")
                                }
                                
                                override fun onError(error: Error) {
                                    doShowFail()
                                    ToastUtil.show(error.errorMsg)
                                }
                                
                            })
                            // This runs right after the callback is attached, so the success bit
                            // is set only if the ad is ready at that moment. Otherwise a later
                            // onResume calls initAdv, which re-checks the ad through doShowAd.
                            doShowAd()
                        }
                        
                        override fun onError(exception: AdvException?) {
                            doShowFail()
                            val code = exception!!.code()
                            val message = exception.message
                            SdkLogger.error("广告加载失败, 原因：code: ${code}, message: $message")
                            // runOnUiThread puts the toast on the main thread, whatever thread
                            // delivers the error.
                            if (isVisibles) {
                                requireActivity().runOnUiThread {
                                    ToastUtil.show(
                                        java.lang.String.format(
                                            resources.getString(R.string.adv_load_fail),
                                            exception.message
                                        )
                                    )
                                }
                            }
                        }
                        
                        // The result is handed to onAdvLoaded, which installs it.
                        override fun onSuccess(result: NativeExpressAdv?) {
                            onAdvLoaded(result!!)
                        }
                        
                    })
                } else {
                    // An ad already exists, so only its readiness is re-checked instead of loading
                    // a new one.
                    doShowAd()
                }
                
            } catch (e: AdvException) {
                SdkLogger.warn("initView fail, message: ${e.message}")
                // Clearing the loading bit lets a later initAdv try again.
                mFlags = mFlags and FLAGS_LOADING_ADV.inv()
            }
        }
    }

    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // This must run before initAdv, because initConfig and reportExposure both read
        // isRecommend from videoDetail.
        videoDetail = (arguments?.getString("videoDetail") ?: "").jsonToBean(VideoDetailBean::class.java)
        initAdv()
    }

    override fun lazyLoadData() {
        // The tip is shown only for recommend videos.
        viewBinding.tvAdvTip.visibleOrGone(videoDetail != null && videoDetail!!.isRecommend)
    }

    override fun isNavigation(): Boolean {
        return false
    }

    override fun initSmartFragmentData(bean: VideoDetailBean) {
    }
    
    override fun onDestroyView() {
        //当广告布局有子view，并且不为null的时候。那么就去掉
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        // doShowFail releases the ad and also resets both flags for any later view.
        if (nativeExpressAdvService != null) {
            doShowFail()
        }
        super.onDestroyView()
    }
    
    override fun onPause() {
        super.onPause()
        // The view is detached but nativeExpressADView still holds it, so onResume can add it
        // again.
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        isVisibles = false
    }
    
    override fun onResume() {
        super.onResume()
        isVisibles = true
        
        // Removing the children first makes sure the kept view has no parent before addView below,
        // since Android rejects adding a child that is already attached.
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        // Without the success bit a new load or re-check starts; with it, the kept view is put
        // back.
        if ((mFlags and FLAGS_LOAD_SUCCESS) != FLAGS_LOAD_SUCCESS) {
            initAdv()
        } else {
            nativeExpressADView?.also {
                viewBinding.layoutAdv.addView(it)
            }
        }
        
    }
    
    override fun onStop() {
        // Like onPause, this detaches the view but keeps the reference.
        if (viewBinding.layoutAdv.childCount > 0 && nativeExpressADView != null) {
            viewBinding.layoutAdv.removeAllViews()
        }
        isVisibles = false
        super.onStop()
    }

}
