/*
 * Exposes the SDK's account, order and video-list requests as one singleton, each public method
 * taking a callback typed to its result bean. Every public method runs the same two stages:
 * checkToken first confirms a userId is set and asks TokenManager for a token, then only on that
 * success calls the matching method on BCApplication.api(). Failures from either stage go to the
 * caller's onError, and results from the api layer are passed on as received. The one exception is
 * checkOrder, which may also post to SDKContext's userType before reporting success. The class
 * keeps no fields of its own; shared state lives in BCVideoSDK, BCApplication, SDKContext and
 * TokenManager.
 */
package com.ex.videosdk

import android.text.TextUtils
import com.ex.videosdk.bean.BaseListBean
import com.ex.videosdk.bean.PageListBean
import com.ex.videosdk.bean.SDKConfig
import com.ex.videosdk.bean.UserInfoBean
import com.ex.videosdk.bean.VideoHistoryListItemBean
import com.ex.videosdk.bean.VideoUnlockListItemBean
import com.ex.videosdk.bean.order.CheckBean
import com.ex.videosdk.bean.order.CreateBean
import com.ex.videosdk.bean.order.GoodsListBean
import com.ex.videosdk.bean.order.OrderListItemBean
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.base.SDKContext
import com.ex.videosdk.service.listener.OnApiCallbackListener
import com.talledor.common.network.base.AppException
import exception.AdvException
import token.TokenManager

/**
 * 外部接口
 */
class BCVideoSDKApi {

    /**
     * Private, so the lazily built companion instance is the only way to get this object.
     */
    private constructor()

    /**
     * 检查是否设置有 UserId，并获取 token
     */
    private fun checkToken(onApiCallbackListener: OnApiCallbackListener<String>) {
        // TextUtils.isEmpty is true for both null and "", so either case stops here. This is a
        // throw on the caller's own thread, not an onError call, so a public method called before
        // a userId is set raises AdvException directly and makes no request.
        if (TextUtils.isEmpty(BCVideoSDK.instance.userId)) {
            throw AdvException("userId 不能为空")
        }
        // The token string is handed through as received. The public methods ignore its value and
        // use its success only as a gate before the real request.
        TokenManager.requestToken(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) {
                onApiCallbackListener.onSuccess(data)
            }

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }
        })
    }

    /**
     * 获取商品列表
     */
    fun getAppGoodsList(onApiCallbackListener: OnApiCallbackListener<List<GoodsListBean>>) {
        // The same nesting repeats in every public method: a token failure ends here and the api
        // call is never made. A later api failure arrives through the inner onError, so the caller
        // cannot tell which stage failed.
        checkToken(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) {
                // api() is looked up inside the token callback, so it is fetched only after the
                // token step has succeeded.
                BCApplication.api()
                    .getAppGoodsList(object : OnApiCallbackListener<List<GoodsListBean>> {
                        override fun onSuccess(data: List<GoodsListBean>) {
                            onApiCallbackListener.onSuccess(data)
                        }

                        override fun onError(exception: AppException) {
                            onApiCallbackListener.onError(exception)
                        }
                    })
            }

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }
        })
    }

    /**
     * 获取收藏视频 分页列表
     *
     * @param page 第几页
     */
    fun getFavoriteList(
        page: Int,
        onApiCallbackListener: OnApiCallbackListener<PageListBean<BaseListBean.BaseVideoBean>>
    ) {
        // page is forwarded unchanged, so its numbering base and valid range are whatever the api
        // layer's getFavoriteList accepts.
        checkToken(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) {
                BCApplication.api()
                    .getFavoriteList(page, object : OnApiCallbackListener<PageListBean<BaseListBean.BaseVideoBean>> {
                        override fun onSuccess(data: PageListBean<BaseListBean.BaseVideoBean>) {
                            onApiCallbackListener.onSuccess(data)
                        }

                        override fun onError(exception: AppException) {
                            onApiCallbackListener.onError(exception)
                        }
                    })
            }

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }
        })
    }

    /**
     * 付款订单列表
     *
     * @param page 第几页
     */
    fun getOrderList(
        page: Int,
        onApiCallbackListener: OnApiCallbackListener<PageListBean<OrderListItemBean>>
    ) {
        // Same token-then-request flow, here for the paged order list. Both stages report errors
        // to the one listener.
        checkToken(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) {
                BCApplication.api()
                    .getOrderList(page, object :
                        OnApiCallbackListener<PageListBean<OrderListItemBean>> {
                        override fun onSuccess(data: PageListBean<OrderListItemBean>) {
                            onApiCallbackListener.onSuccess(data)
                        }

                        override fun onError(exception: AppException) {
                            onApiCallbackListener.onError(exception)
                        }
                    })
            }

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }
        })
    }

    /**
     * 获取SDK配置信息
     */
    fun getSDKConfig(onApiCallbackListener: OnApiCallbackListener<SDKConfig>) {
        // The config fetch also waits on a token, so it also throws when no userId is set, even
        // though the request carries no user argument.
        checkToken(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) {
                BCApplication.api()
                    .getSDKConfig(object : OnApiCallbackListener<SDKConfig> {
                        override fun onSuccess(data: SDKConfig) {
                            onApiCallbackListener.onSuccess(data)
                        }

                        override fun onError(exception: AppException) {
                            onApiCallbackListener.onError(exception)
                        }
                    })
            }

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }
        })
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(onApiCallbackListener: OnApiCallbackListener<UserInfoBean>) {
        // The user info request follows the same gate. The token value itself is not passed to
        // getUserInfo.
        checkToken(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) {
                BCApplication.api()
                    .getUserInfo(object : OnApiCallbackListener<UserInfoBean> {
                        override fun onSuccess(data: UserInfoBean) {
                            onApiCallbackListener.onSuccess(data)
                        }

                        override fun onError(exception: AppException) {
                            onApiCallbackListener.onError(exception)
                        }
                    })
            }

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }
        })
    }

    /**
     * 获取用户播放历史记录
     *
     * @param page 第几页
     */
    fun getVideoHistoryList(
        page: Int,
        onApiCallbackListener: OnApiCallbackListener<PageListBean<VideoHistoryListItemBean>>
    ) {
        // The paged play-history request. page reaches the api layer as given.
        checkToken(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) {
                BCApplication.api()
                    .getVideoHistoryList(page, object :
                        OnApiCallbackListener<PageListBean<VideoHistoryListItemBean>> {
                        override fun onSuccess(data: PageListBean<VideoHistoryListItemBean>) {
                            onApiCallbackListener.onSuccess(data)
                        }

                        override fun onError(exception: AppException) {
                            onApiCallbackListener.onError(exception)
                        }
                    })
            }

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }
        })
    }

    /**
     * 获取用户解锁过的视频列表
     *
     * @param page 第几页
     */
    fun getVideoUnlockList(
        page: Int,
        onApiCallbackListener: OnApiCallbackListener<PageListBean<VideoUnlockListItemBean>>
    ) {
        // The paged unlocked-video request. It is built like getVideoHistoryList and differs only
        // in the api method and item type.
        checkToken(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) {
                BCApplication.api()
                    .getVideoUnlockList(page, object :
                        OnApiCallbackListener<PageListBean<VideoUnlockListItemBean>> {
                        override fun onSuccess(data: PageListBean<VideoUnlockListItemBean>) {
                            onApiCallbackListener.onSuccess(data)
                        }

                        override fun onError(exception: AppException) {
                            onApiCallbackListener.onError(exception)
                        }
                    })
            }

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }
        })
    }

    /**
     * 查询订单支付情况
     *
     * @param orderSn 订单号
     */
    fun checkOrder(
        orderSn: String,
        onApiCallbackListener: OnApiCallbackListener<CheckBean>
    ) {
        checkToken(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) {
                BCApplication.api()
                    .checkOrder(orderSn, object : OnApiCallbackListener<CheckBean> {
                        override fun onSuccess(data: CheckBean) {
                            // All three conditions must hold for the post. For example, goods_type
                            // 1 with pay_state 1 posts only if isVip() is also true. goods_type 1
                            // with pay_state 0 posts nothing, but the check bean is still
                            // forwarded below.
                            if (data.goods_type == 1 && data.pay_state == 1 && BCApplication.isVip()) {
                                // postValue queues the update to the LiveData for delivery on the
                                // main thread. Observers may therefore see the new userType after
                                // the caller's onSuccess below has already run.
                                SDKContext.get().userType.postValue(1)
                            }
                            // Forwarded whether or not the userType branch ran, so callers get
                            // every check result, paid or not.
                            onApiCallbackListener.onSuccess(data)
                        }

                        override fun onError(exception: AppException) {
                            onApiCallbackListener.onError(exception)
                        }
                    })
            }

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }
        })
    }

    /**
     * 创建订单
     *
     * @param goodsId 商品ID
     */
    fun createOrder(
        goodsId: Int,
        onApiCallbackListener: OnApiCallbackListener<CreateBean>
    ) {
        checkToken(object : OnApiCallbackListener<String> {
            override fun onSuccess(data: String) {
                BCApplication.api()
                    .createOrder(goodsId, object : OnApiCallbackListener<CreateBean> {
                        override fun onSuccess(data: CreateBean) {
                            onApiCallbackListener.onSuccess(data)
                        }

                        override fun onError(exception: AppException) {
                            onApiCallbackListener.onError(exception)
                        }
                    })
            }

            override fun onError(exception: AppException) {
                onApiCallbackListener.onError(exception)
            }
        })
    }

    companion object {
        /**
         * SYNCHRONIZED lazy builds the instance under a lock on first access, so threads racing on
         * that first access still all receive one shared object.
         */
        val instance: BCVideoSDKApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BCVideoSDKApi()
        }
    }
}
