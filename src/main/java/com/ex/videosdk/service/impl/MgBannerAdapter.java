/*
 * Adapts the Mg banner SDK to BaseBannerAdapter. init runs the shared Mg initialization from
 * MgNativeExpressAdapter, loadBanner creates a banner sized to the screen width, and showBanner
 * displays the view that the banner delivered. The state field is a bit mask (1 ready, 2 load
 * pending, 4 init failed), which lets a loadBanner call made before initialization completes be
 * replayed once it does.
 */
package com.ex.videosdk.service.impl;

import android.util.Log;
import android.view.View;

import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.ex.videosdk.util.DisplayUtil;
import com.mgmobi.interfaces.OnBannerAdListener;
import com.mgmobi.sdk.MgBanner;

import exception.AdvException;

public class MgBannerAdapter extends BaseBannerAdapter {
    public MgBanner bannerAd;
    public View bannerView;
    public int state = 0;

    public MgBannerAdapter() {
        super(NativeExpressAdvAdapterServiceImpl.PLATFORM_MG);
    }

    @Override
    public void destroy() {
        // Releases the SDK banner before the base class cleanup and drops the reference so it is
        // not released twice.
        if (this.bannerAd != null) {
            this.bannerAd.onBannerDestory();
            this.bannerAd = null;
        }

        super.destroy();
    }

    @Override
    public void init() {
        super.init();
        MgNativeExpressAdapter.initSdk(this.params.getActivity(), this.getAppId(), new OnCallbackListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                MgNativeExpressAdapter.completeInit(MgBannerAdapter.this.params.getActivity(), new OnCallbackListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // -5 is ~4 in two's complement, so this line clears the failed bit while
                        // ready is set. For example, state 2 becomes 3, and the pending load is
                        // replayed.
                        MgBannerAdapter.this.state |= 1;
                        MgBannerAdapter.this.state &= -5;
                        if ((MgBannerAdapter.this.state & 2) == 2) {
                            MgBannerAdapter.this.loadBanner();
                        }

                    }

                    @Override
                    public void onError(AdvException error) {
                        MgBannerAdapter.this.state |= 4;
                        MgBannerAdapter.this.notifyError(new AdvException(1, error.getMessage()));
                    }
                });
            }

            @Override
            public void onError(AdvException error) {
                MgBannerAdapter.this.state |= 4;
                MgBannerAdapter.this.notifyError(new AdvException(1, error.getMessage()));
            }
        });
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
        // Without the ready bit, the call either reports an init error or sets the pending bit for
        // init to replay; no banner is created.
        if ((this.state & 1) != 1) {
            if ((this.state & 4) == 4) {
                this.notifyError(new com.ex.videosdk.service.Error(1, "初始化异常"));
            } else {
                this.state |= 2;
            }
        } else {
            // Any earlier banner is destroyed first, so each adapter holds at most one SDK banner.
            if (this.bannerAd != null) {
                this.bannerAd.onBannerDestory();
                this.bannerAd = null;
            }

            // The height is the width divided by 6.4 and truncated, so a screen 1080 pixels wide
            // gives a 1080 x 168 banner.
            this.bannerAd = new MgBanner(this.params.getActivity(), this.getPosId(), DisplayUtil.getScreenWidth(this.params.getActivity()), (int) (DisplayUtil.getScreenWidth(this.params.getActivity()) / 6.4F), new OnBannerAdListener() {
                public void onShow() {
                    Log.d("MgBanner", "onShow: ");
                }

                public void onClick() {
                    Log.d("MgBanner", "onClick: ");
                }

                public void onClose() {
                    Log.d("MgBanner", "onClose: ");
                    MgBannerAdapter.this.notifyClose();
                }

                public void onError(String s) {
                    Log.e("MgBanner", "onError: " + s);
                    MgBannerAdapter.this.notifyError(new com.ex.videosdk.service.Error(2, s));
                }

                public void onLeftApplication() {
                    Log.d("MgBanner", "onLeftApplication: ");
                }

                public void onReceived(View view) {
                    Log.d("MgBanner", "onReceived: ");
                    // The received view is kept for showBanner, and the loaded notification
                    // carries a price of 0.
                    MgBannerAdapter.this.bannerView = view;
                    MgBannerAdapter.this.notifyLoaded(0);
                }
            });
        }
    }

    @Override
    public boolean showBanner() {
        // Returns false until onReceived has delivered a view.
        if (this.bannerView != null) {
            this.showView(this.bannerView);
            return true;
        } else {
            return false;
        }
    }

    /**
     * No bid or loss feedback is sent to the Mg SDK; both hooks are empty.
     */
    @Override
    public void updateBidEcpm(AdvBidNotification advBidNotification) {
    }

    @Override
    public void reportLoss(AdvBidNotification advBidNotification) {
    }
}
