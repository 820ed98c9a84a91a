/*
 * Adapts Mg reward video to BaseRewardAdapter. initSdk runs the shared Mg initialization from
 * MgNativeExpressAdapter, loadAd requests a video, and showAd plays the ad stored by the load
 * callback. The state bit mask (1 ready, 2 load pending, 4 init failed) parks a loadAd made before
 * initialization together with its userId and extraInfo, and the init success callback replays it
 * with those stored values. Playback events are passed to the base adapter as show, reward, error
 * and close notifications.
 */
package com.ex.videosdk.service.impl;

import android.text.TextUtils;

import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.mgmobi.interfaces.OnRewardVideoListener;
import com.mgmobi.sdk.MgMobiSDK;

import exception.AdvException;
import app.utils.SdkLogger;

import java.util.HashMap;

public class MgRewardVideoAdapter extends BaseRewardAdapter {
    public String userId;
    public String extraInfo;
    public int state = 0;


    /**
     * onLoad sets this and showAd clears it, so each loaded video is shown at most once.
     */
    public OnRewardVideoListener.MgRewardVideo rewardVideo;

    public MgRewardVideoAdapter() {
        super(NativeExpressAdvAdapterServiceImpl.PLATFORM_MG);
    }

    @Override
    public void initSdk() {
        super.initSdk();
        MgNativeExpressAdapter.initSdk(this.params.getActivity(), this.getAppId(), new OnCallbackListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                MgNativeExpressAdapter.completeInit(MgRewardVideoAdapter.this.params.getActivity(), new OnCallbackListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // -5 is ~4, so this line sets ready and clears the failed bit. For
                        // example, state 2 becomes 3, and the stored load is replayed.
                        MgRewardVideoAdapter.this.state |= 1;
                        MgRewardVideoAdapter.this.state &= -5;
                        if ((MgRewardVideoAdapter.this.state & 2) == 2) {
                            MgRewardVideoAdapter.this.loadAd(MgRewardVideoAdapter.this.userId, MgRewardVideoAdapter.this.extraInfo);
                        }

                    }

                    @Override
                    public void onError(AdvException error) {
                        MgRewardVideoAdapter.this.state |= 4;
                        MgRewardVideoAdapter.this.notifyError(new AdvException(1, error.getMessage()));
                    }
                });
            }

            @Override
            public void onError(AdvException error) {
                MgRewardVideoAdapter.this.state |= 4;
                MgRewardVideoAdapter.this.notifyError(new AdvException(1, error.getMessage()));
            }
        });
    }

    @Override
    public void loadAd(String userId, String ext) {
        super.loadAd(userId, ext);
        // When not ready, the call fails at once if init failed; otherwise it keeps the arguments
        // and marks the load pending. Nothing is requested yet.
        if ((this.state & 1) != 1) {
            if ((this.state & 4) == 4) {
                this.notifyError(new com.ex.videosdk.service.Error(1, "初始化异常"));
            } else {
                this.userId = userId;
                this.extraInfo = ext;
                this.state |= 2;
            }
        } else {
            this.extraInfo = ext;
            this.userId = userId;
            // The extra sent to the SDK is ext, followed by a comma and the params extra when that
            // is non-empty; ext "e" and extra "x" give "e,x".
            String extra = ext;
            if (!TextUtils.isEmpty(this.params.getExtra())) {
                extra = ext + "," + this.params.getExtra();
            }

            MgMobiSDK.getInstance().mgmobiRewardVideo(this.params.getActivity(), this.getPosId(), userId, extra, new OnRewardVideoListener() {
                public void onLoad(OnRewardVideoListener.MgRewardVideo mgRewardVideo) {
                    MgRewardVideoAdapter.this.rewardVideo = mgRewardVideo;
                    // The ad's eCPM goes with the loaded notification so that bids can be
                    // compared.
                    MgRewardVideoAdapter.this.notifyLoaded(MgRewardVideoAdapter.this.rewardVideo.getEcpm());
                }

                public void onShow() {
                    SdkLogger.debug("MgRewardVideo", "onShow: ");
                    MgRewardVideoAdapter.this.notifyShow();
                }

                public void onReward(int videoStatus) {
                    SdkLogger.debug("MgRewardVideo", "onReward " + videoStatus);
                    // The SDK's videoStatus goes to notifyRewardResult, and notifyReward is then
                    // called with an empty map.
                    MgRewardVideoAdapter.this.notifyRewardResult(videoStatus);
                    MgRewardVideoAdapter.this.notifyReward(new HashMap());
                }

                public void onVideoCheckReward(String orderNumber) {
                    SdkLogger.debug("MgRewardVideo", "orderNumber: " + orderNumber);
                }

                public void onClick() {
                    SdkLogger.debug("MgRewardVideo", "onClick: ");
                }

                public void onError(String error) {
                    SdkLogger.warn("MgRewardVideo", "onError: " + error);
                    MgRewardVideoAdapter.this.notifyError(new com.ex.videosdk.service.Error(2, error));
                }

                public void onPlayFinished() {
                    SdkLogger.debug("MgRewardVideo", "onPlayFinished: ");
                }

                public void onClose() {
                    SdkLogger.debug("MgRewardVideo", "onClose: ");
                    MgRewardVideoAdapter.this.notifyClose();
                }
            });
        }
    }

    @Override
    public boolean showAd() {
        // The ad must be stored and must also report isAdReady; otherwise error 3 is raised and
        // false is returned.
        if (this.rewardVideo != null && this.rewardVideo.isAdReady()) {
            this.rewardVideo.show(this.params.getActivity());
            this.rewardVideo = null;
            return true;
        } else {
            this.notifyError(new com.ex.videosdk.service.Error(3, "当前广告未加载好"));
            return false;
        }
    }

    /**
     * Mg reward ads get no bid or loss feedback; both hooks are empty.
     */
    @Override
    public void updateBidEcpm(AdvBidNotification advBidNotification) {
    }


    @Override
    public void reportLoss(AdvBidNotification advBidNotification) {

    }
}
