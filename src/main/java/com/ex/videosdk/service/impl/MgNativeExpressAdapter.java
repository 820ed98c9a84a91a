/*
 * Adapts Mg template (native express) ads to BaseNativeAdapter, and also holds the static initSdk
 * and completeInit helpers that the Mg banner and reward adapters call. init2 runs that two-step
 * initialization, loadTemplate asks the SDK to render a template with the params container, and
 * the rendered view is kept until removeView passes it to showView. As in the sibling adapters,
 * state bits 1 (ready), 2 (load pending) and 4 (init failed) let a loadTemplate made before
 * initialization finishes be replayed.
 */
package com.ex.videosdk.service.impl;

import android.content.Context;
import android.view.View;

import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.mgmobi.interfaces.OnNativeExpressAdListener;
import com.mgmobi.sdk.MgMobiSDK;

import exception.AdvException;
import app.utils.SdkLogger;
import screen.ScreenSizeUtil;

public class MgNativeExpressAdapter extends BaseNativeAdapter {
    public int state = 0;
    public View nativeView;
    /**
     * Flag bits for the whole process, shared by every Mg adapter; bit 1 marks that MgMobiSDK.init
     * has been called.
     */
    public static int initFlags;

    public MgNativeExpressAdapter() {
        super(NativeExpressAdvAdapterServiceImpl.PLATFORM_MG);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void init2() {
        super.init2();
        initSdk(this.params.getActivity(), this.getAppId(), new OnCallbackListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                MgNativeExpressAdapter.completeInit(MgNativeExpressAdapter.this.params.getActivity(), new OnCallbackListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Sets ready and clears the failed bit (-5 is ~4). For example, state 2
                        // becomes 3, which replays the parked loadTemplate.
                        MgNativeExpressAdapter.this.state |= 1;
                        MgNativeExpressAdapter.this.state &= -5;
                        if ((MgNativeExpressAdapter.this.state & 2) == 2) {
                            MgNativeExpressAdapter.this.loadTemplate();
                        }

                    }

                    @Override
                    public void onError(AdvException error) {
                        MgNativeExpressAdapter.this.state |= 4;
                        MgNativeExpressAdapter.this.notifyError(new AdvException(1, error.getMessage()));
                    }
                });
            }

            @Override
            public void onError(AdvException error) {
                MgNativeExpressAdapter.this.state |= 4;
                MgNativeExpressAdapter.this.notifyError(new AdvException(1, error.getMessage()));
            }
        });
    }

    @Override
    public void loadTemplate() {
        super.loadTemplate();
        // Before ready, the call only reports an earlier init failure or marks itself pending; no
        // SDK request is made.
        if ((this.state & 1) != 1) {
            if ((this.state & 4) == 4) {
                notifyError(new com.ex.videosdk.service.Error(1, "初始化异常"));
            } else {
                this.state |= 2;
            }

        } else {
            // The template request gets the full screen width and height along with the params
            // container.
            MgMobiSDK.getInstance().onTemplate(this.params.getActivity(), this.getPosId(), this.params.getContainer(), ScreenSizeUtil.getWidth(this.params.getActivity()), ScreenSizeUtil.getHeight(this.params.getActivity()), new OnNativeExpressAdListener() {
                public void onShow() {
                    SdkLogger.debug("MgNativeExpress", "onShow: ");
                }

                public void onClick() {
                    SdkLogger.debug("MgNativeExpress", "onClick: ");
                }

                public void onClose() {
                    SdkLogger.debug("MgNativeExpress", "onClose: ");
                }

                public void onError(String s) {
                    SdkLogger.warn("MgNativeExpress", "onError: " + s);
                    MgNativeExpressAdapter.this.notifyError(new com.ex.videosdk.service.Error(2, s));
                }

                public void onLeftApplication() {
                    SdkLogger.debug("MgNativeExpress", "onLeftApplication: ");
                }

                public void onLoad(OnNativeExpressAdListener.MgNativeExpressAd mgNativeExpressAd) {
                    SdkLogger.debug("MgNativeExpress", "onLoad: ");
                    // The loaded notification carries a price of 0, and the MgNativeExpressAd
                    // passed in is not kept.
                    MgNativeExpressAdapter.this.notifyLoaded(0);
                }

                public void onPlayFinished() {
                    SdkLogger.debug("MgNativeExpress", "onPlayFinished: ");
                }

                public void onRenderFail() {
                    SdkLogger.warn("MgNativeExpress", "onRenderFail: ");
                    // A render failure is reported as a rendered notification with a null view,
                    // while a render success only stores the view and sends no notification.
                    MgNativeExpressAdapter.this.notifyRendered(null);
                }

                public void onRenderSuccess(View view) {
                    SdkLogger.debug("MgNativeExpress", "onRenderSuccess: ");
                    nativeView = view;
                }
            });
        }
    }

    @Override
    public boolean removeView() {
        // Passes the stored rendered view to showView and clears it, so this returns true at most
        // once per successful render.
        if (this.nativeView != null) {
            this.showView(this.nativeView);
            this.nativeView = null;
            return true;
        } else {
            return false;
        }
    }

    // Initializes the Mg SDK only once per process
    public static void initSdk(Context context, String appId, OnCallbackListener<Boolean> callback) {
        // The flag is set before init is called. The callback reports success synchronously on
        // every call, whether or not init ran this time.
        if ((initFlags & 1) != 1) {
            initFlags |= 1;
            MgMobiSDK.getInstance().init(context, appId);
        }
        callback.onSuccess(Boolean.TRUE);
    }

    /**
     * Reports success immediately without calling the SDK.
     */
    public static void completeInit(Context context, OnCallbackListener<Boolean> callback) {
        callback.onSuccess(Boolean.TRUE);
    }

    /**
     * No bid or loss feedback is passed on for Mg templates.
     */
    @Override
    public void updateBidEcpm(AdvBidNotification advBidNotification) {
    }

    @Override
    public void reportLoss(AdvBidNotification advBidNotification) {
    }
}
