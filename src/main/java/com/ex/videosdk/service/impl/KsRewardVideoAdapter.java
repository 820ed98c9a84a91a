/*
 * Adapts the Ks reward-video SDK to the BaseRewardAdapter lifecycle. initSdk runs a two-stage SDK
 * initialization, loadAd requests one ad, showAd plays it, and updateBidEcpm and reportLoss pass
 * bidding results to the loaded ad. A bit mask in state (READY, PENDING, ERROR) links these
 * stages: a loadAd that arrives before initialization finishes is parked with its userId and
 * extraInfo, and onInitSuccess replays it. The loaded ad stays in rewardVideoAd from the load
 * callback until showAd takes it, so bid updates and loss reports reach an ad only while it is
 * loaded and not yet shown.
 */
package com.ex.videosdk.service.impl;

import android.text.TextUtils;

import com.ex.videosdk.domain.dto.AdvBidNotification;
import com.ex.videosdk.service.listener.OnCallbackListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import exception.AdvException;
import app.utils.SdkLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsRewardVideoAdapter extends BaseRewardAdapter {
    /**
     * userId and extraInfo keep the arguments of a loadAd call made before initialization, so that
     * onInitSuccess can replay it.
     */
    public String userId;
    public String extraInfo;
    /**
     * Bit mask of the STATE_ flags below; the starting value 0 means not ready, nothing pending
     * and no failure.
     */
    public Integer state = 0;
    public final int STATE_READY = 1;
    public final int STATE_PENDING = 2;
    public final int STATE_ERROR = 4;

    /**
     * The load callback sets this to the first returned ad and showAd clears it, so each loaded ad
     * is shown at most once.
     */
    public KsRewardVideoAd rewardVideoAd;


    @Override
    public void initSdk(){
        super.initSdk();
        // Initialization succeeds only when SdkHelper.initSdk and then SdkHelper.completeInit both
        // report success. A failure at either stage notifies the error and sets STATE_ERROR, which
        // makes later loadAd calls fail at once instead of waiting.
        SdkHelper.initSdk(this.params.getActivity(), this.getAppId(), new OnCallbackListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                SdkHelper.completeInit(params.getActivity(), new OnCallbackListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        onInitSuccess(KsRewardVideoAdapter.this.userId, KsRewardVideoAdapter.this.extraInfo);
                    }

                    @Override
                    public void onError(AdvException e) {
                        notifyError(new AdvException(1, e.getMessage()));
                        state |= STATE_ERROR;
                    }
                });
            }

            @Override
            public void onError(AdvException error) {
                notifyError(new AdvException(1, error.getMessage()));
                state |= STATE_ERROR;
            }
        });
    }

    /**
     * The body runs only on the first success. It sets READY, clears any earlier ERROR and replays
     * a parked load if there is one. Example: state 2 (PENDING) becomes 3, so loadAd now passes
     * its ready check and sends the request, using the arguments that initSdk read from the stored
     * fields.
     */
    public final void onInitSuccess(String userId, String ext) {
        if (STATE_READY != (state & STATE_READY)) {
            state |= STATE_READY;
            state &= ~STATE_ERROR;
            if (STATE_PENDING == (state & STATE_PENDING)) {
                loadAd(userId, ext);
            }
        }
    }

    public KsRewardVideoAdapter() {
        super(SdkHelper.PLATFORM_KS);
    }

    @Override
    public void loadAd(String userId, String ext) {
        super.loadAd(userId, ext);
        // Before READY, the call either fails at once when initialization has already failed, or
        // stores its arguments and sets PENDING so that onInitSuccess can repeat it. In both cases
        // no request is made now.
        if (STATE_READY != (state & STATE_READY)) {
            if (STATE_ERROR == (state & STATE_ERROR)) {
                notifyError(new com.ex.videosdk.service.Error(1, "初始化异常"));
            } else {
                this.userId = userId;
                this.extraInfo = ext;
                state |= STATE_PENDING;
            }
            return;
        }

        // The reward callback data holds the user id and an extraData string. That string joins
        // ext, the app id and, when params has a non-empty extra, that extra, with commas: ext
        // "e", app id "123" and extra "x" give "e,123,x", and with no extra the result is "e,123".
        Map<String, String> callbackData = new HashMap<>();
        callbackData.put("thirdUserId", userId);
        String extra = params.getExtra();
        if (extra == null) {
            extra = "";
        }
        if (!TextUtils.isEmpty(params.getExtra())) {
            callbackData.put("extraData", ext + "," + getAppId() + "," + extra);
        } else {
            callbackData.put("extraData", ext + "," + getAppId());
        }

        // The position id must be a decimal number, because Long.parseLong throws
        // NumberFormatException otherwise.
        KsScene scene = new KsScene.Builder(Long.parseLong(getPosId()))
                .screenOrientation(1)
                .rewardCallbackExtraData(callbackData)
                .build();


        KsRewardVideoAdapter adapter = this;
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                SdkLogger.error("KsRewardVideo", "loadRewardVideoAd error, code=" + code + ", msg=" + msg);
                adapter.notifyError(new com.ex.videosdk.service.Error(2, msg));
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                SdkLogger.debug("KsRewardVideo", "Callback --> onRewardVideoAdLoad");
                // Only the first ad in the list is kept, and its eCPM goes with the loaded
                // notification so the caller can compare bids.
                if (adList == null || adList.isEmpty()) {
                    adapter.notifyError(new com.ex.videosdk.service.Error(2, "adList is empty"));
                    return;
                }
                rewardVideoAd = adList.get(0);
                adapter.notifyLoaded(rewardVideoAd.getECPM());
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                SdkLogger.debug("KsRewardVideo", "Callback --> onRewardVideoResult");
            }
        });
    }

    @Override
    public boolean showAd() {
        // The ad is copied to a local and the field is cleared before showing. A second showAd
        // before another load therefore fails with error 3, and later bid updates or loss reports
        // do nothing.
        KsRewardVideoAd rewardAd = rewardVideoAd;
        if (rewardAd == null) {
            notifyError(new com.ex.videosdk.service.Error(3, "当前广告未加载好"));
            return false;
        }

        rewardVideoAd = null;
        KsRewardVideoAdapter adapter = this;
        rewardAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ksInnerAd) {
                SdkLogger.debug("KsRewardVideo", "onAdClicked");
            }

            @Override
            public void onAdShow(KsInnerAd ksInnerAd) {
                SdkLogger.debug("KsRewardVideo", "onAdShow");
                adapter.notifyShow();
            }
        });

        rewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onRewardVerify() {
                SdkLogger.debug("KsRewardVideo", "onRewardVerify1");
            }

            @Override
            public void onRewardVerify(Map map) {
                if (map != null) {
                    SdkLogger.debug("KsRewardVideo", "onRewardVerify2: " + map);
                }
                adapter.notifyReward(map);
            }

            @Override
            public void onAdClicked() {
                SdkLogger.debug("KsRewardVideo", "onAdClicked");
            }

            @Override
            public void onExtraRewardVerify(int i) {
                SdkLogger.debug("KsRewardVideo", "onExtraRewardVerify, i=" + i);
            }

            @Override
            public void onPageDismiss() {
                SdkLogger.debug("KsRewardVideo", "onPageDismiss");
                adapter.notifyClose();
            }

            @Override
            public void onRewardStepVerify(int i, int i1) {
                SdkLogger.debug("KsRewardVideo", "onRewardStepVerify, i=" + i + ", i1=" + i1);
            }

            @Override
            public void onVideoPlayEnd() {
                SdkLogger.debug("KsRewardVideo", "onVideoPlayEnd");
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                SdkLogger.error("KsRewardVideo", "onVideoPlayError");
                adapter.notifyError(new com.ex.videosdk.service.Error(4, "onVideoPlayError, i=" + i + ", i1=" + i1));
            }

            @Override
            public void onVideoPlayStart() {
                adapter.notifyShow();
                // The eCPM is reported again when playback starts, in addition to the value sent
                // with the load notification.
                adapter.notifyEcpm( rewardAd.getECPM());
                SdkLogger.debug("KsRewardVideo", "onVideoPlayStart, ecpm=" + rewardAd.getECPM());
            }

            @Override
            public void onVideoSkipToEnd(long l) {
                SdkLogger.debug("KsRewardVideo", "onVideoSkipToEnd");
            }
        });
        // showLandscape(false) asks for playback that is not in landscape.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
        rewardAd.showRewardVideoAd(params.getActivity(), config);
        return true;
    }

    @Override
    public void updateBidEcpm(AdvBidNotification advBidNotification) {
        // This has an effect only while an ad is loaded and not yet shown; it passes the winning
        // price and the loss max price to the ad.
        KsRewardVideoAd rewardVideo = this.rewardVideoAd;
        if (rewardVideo != null) {
            rewardVideo.setBidEcpm(advBidNotification.getPrice(), advBidNotification.getLossMaxPrice());
        }
    }

    @Override
    public void reportLoss(AdvBidNotification advBidNotification) {
        if (rewardVideoAd != null) {
            int reason;
            AdExposureFailedReason failedReason = null;
            // The reason bits are tested in the order 8, 2, 4, and the first match decides the
            // code. For example, reason 10 (8|2) gives 2, reason 6 (2|4) gives -9999, and reason 1
            // gives 0.
            if ((advBidNotification.getReason() & 8) == 8) {
                reason = 2;
                // Details of the winning bid are attached only when a different platform won;
                // otherwise failedReason stays null.
                if (advBidNotification.getAdPlatform() != getPlatform()) {
                    Integer winnerPlatform = advBidNotification.getAdPlatform();
                    failedReason = new AdExposureFailedReason();
                    failedReason.setAdnType(winnerPlatform);
                    failedReason.setAdnName(SdkHelper.getAdnName(winnerPlatform));
                    failedReason.setWinEcpm(advBidNotification.getMaxPrice());
                }
            }
            else if ((advBidNotification.getReason() & 2) == 2) {
                reason = -9999;
            } else if ((advBidNotification.getReason() & 4) == 4) {
                reason = 5;
            } else {
                reason = 0;
            }

            SdkLogger.error("KsRewardVideo", "sendLossNotification success");
            rewardVideoAd.reportAdExposureFailed(reason, failedReason);
        }
    }
}
