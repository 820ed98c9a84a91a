/*
 * Connects one attached result view to the network calls of IbCommonModel. Each public request
 * method hands the current Activity and its arguments to one model method, along with an anonymous
 * RequstDataCallBack that relays the outcome. Successes go to view.showResult, and for most
 * requests the no-network, error and failure messages go to view.showFail; the voice-selection,
 * voice-control, string-result and three report calls drop those messages instead. attachView must
 * run first so that activity and view are set, and detachView clears only the view, after which
 * late callbacks find no view, because every view call sits inside an isViewAttached check.
 */
package com.seltanix.weibu.tool.home.presenter;

import android.app.Activity;

import com.seltanix.weibu.common.bean.IbBannerBean;
import com.seltanix.weibu.common.bean.PlotDataBean;
import com.seltanix.weibu.common.bean.PlotState;
import com.seltanix.weibu.common.bean.ReportBean;
import com.seltanix.weibu.common.bean.SelectVoiceBean;
import com.seltanix.weibu.common.bean.VoiceCmdBean;
import com.seltanix.weibu.common.bean.VoiceConfigBean;
import com.seltanix.weibu.common.bean.VoiceControlCountBean;
import com.seltanix.weibu.common.utils.LLog;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.tool.home.bean.CommonResultBean;
import com.seltanix.weibu.tool.home.bean.IbResultBean;
import com.seltanix.weibu.tool.home.bean.SwitchDetailsBean;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;
import com.seltanix.weibu.tool.home.model.IbCommonModel;

import java.util.HashMap;

import org.json.JSONObject;

public class IbCommonPresenter {

    /**
     * Context passed to every model call. attachView sets it (it is also a public field), and
     * detachView leaves it in place, so it is null until the first attach and keeps the last
     * Activity after a detach.
     */
    public Activity activity;

    /**
     * Single receiver for all results and failures of this presenter. Null means detached;
     * isViewAttached tests exactly this field, so clearing it silences every pending callback at
     * once.
     */
    public IBaseResultView view;
    /**
     * Created together with the presenter and never replaced in this class, so every request from
     * one presenter goes through the same model instance.
     */
    public IbCommonModel model = new IbCommonModel();

    /**
     * Leaves activity and view null. A request sent before attachView still reaches the model, but
     * its reply is dropped, since no view is attached to receive it.
     */
    public IbCommonPresenter() {
    }

    /**
     * Passes the caller's JSON unchanged to model.interactiveCrit and relays the IbResultBean. The
     * presenter neither reads nor validates the JSON, so the keys it must carry are set by the
     * model. IbResultBean is also the success type of many other requests here, so a view issuing
     * several of them cannot tell the replies apart by type alone.
     */
    public void requestCommonStatus(JSONObject jsonObject) {
        model.interactiveCrit(activity, jsonObject, new RequstDataCallBack<IbResultBean>() {

            // Nothing is shown at start or finish in this or most other requests, so a view that
            // wants a loading indicator has to start and stop it around its own calls.
            @Override
            public void onStart(String msg) {

            }

            // No-network, server error and failure all reach the view through the same showFail
            // with only the message text, so the view cannot tell from the callback which of the
            // three happened.
            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IbResultBean bean) {
                // The check runs when the reply arrives, not when the request is sent, so a view
                // detached in between receives nothing.
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }

    public void requestCommonAction(JSONObject jsonObject) {
        // Sends the JSON through model.buyVoicePackage and forwards a CommonResultBean, the same
        // success type that requestCommonInfo and requestCommonResult deliver, so a view using
        // more than one must keep its own note of which call is outstanding.
        model.buyVoicePackage(activity, jsonObject, new RequstDataCallBack<CommonResultBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(CommonResultBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }

    public void requestStringResult(JSONObject jsonObject) {
        // Posts through model.addVoiceControlLog and forwards the raw String reply on success.
        // No-network, error and failure are received but nothing is passed on, so the view learns
        // of this call only when it succeeds.
        model.addVoiceControlLog(activity, jsonObject, new RequstDataCallBack<String>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFinish() {

            }

            // This success path is the one String result that reaches the view; the ad-click and
            // device-usage reports also receive Strings but only log them.
            @Override
            public void onSuccess(String msg) {
                if (isViewAttached()) {
                    view.showResult(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                }
            }
        });
    }


    public void requestPlotData(JSONObject jsonObject) {
        // Calls model.buyPlot and relays a PlotDataBean, the same type getPlotList produces, so a
        // view using both receives PlotDataBean from either and has to tell them apart itself.
        model.buyPlot(activity, jsonObject, new RequstDataCallBack<PlotDataBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(PlotDataBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }

    //------------------------------------------
    //二次校验
    //------------------------------------------
    public void requestIbData(JSONObject jsonObject) {
        // Sends the caller's JSON to model.twoVerify. On any outcome the view gets either the
        // IbResultBean or the message text; nothing is logged here, unlike in getPlotList.
        model.twoVerify(activity, jsonObject, new RequstDataCallBack<IbResultBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IbResultBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }


    //------------------------------------------
    //互动配置信息
    //------------------------------------------
    public void requestIbInfo() {
        // Takes no arguments: model.interactiveConfig receives only the activity, and the
        // IbResultBean it returns is relayed unchanged, with the same showFail handling for all
        // three failure kinds.
        model.interactiveConfig(activity, new RequstDataCallBack<IbResultBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IbResultBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }


    public void requestCommonInfo() {
        // Queries model.isHasSj with no payload. Its CommonResultBean reaches showResult just like
        // the ones from requestCommonAction and requestCommonResult.
        model.isHasSj(activity, new RequstDataCallBack<CommonResultBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(CommonResultBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }

    public void requestIbConfig(JSONObject jsonObject) {
        // Wraps model.getIntimate with the caller's JSON. The reply is again an IbResultBean, so
        // it shares showResult with most other requests in this class.
        model.getIntimate(activity, jsonObject, new RequstDataCallBack<IbResultBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IbResultBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }

    public void requestSwitchDetails(JSONObject jsonObject) {
        // The only request here whose success type is SwitchDetailsBean, so its reply is one the
        // view can recognise by type without extra bookkeeping; failures go to showFail as usual.
        model.getSwitchDetails(activity, jsonObject, new RequstDataCallBack<SwitchDetailsBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(SwitchDetailsBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }


    public void requestIbOverview() {
        // No-argument call to model.getGiftList, relayed as an IbResultBean. Like every request
        // here, it can be sent again while an earlier call is still pending, and each reply is
        // delivered separately.
        model.getGiftList(activity, new RequstDataCallBack<IbResultBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IbResultBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }

    /**
     * Relays the IbResultBean from model.giveGift to the view, and sends no-network, error and
     * failure messages to showFail.
     */
    public void requestIbSettings(JSONObject jsonObject) {
        // Sends jsonObject (give_user_id, gift_id) through model.giveGift; the reply comes back
        // tagged "giveGift".
        model.giveGift(activity, jsonObject, new RequstDataCallBack<IbResultBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IbResultBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }

    public void requestIbDetail(JSONObject jsonObject) {
        // Passes the JSON to model.getDeviceAd and relays an IbResultBean. This differs from
        // getAdList, which takes a HashMap and yields IbBannerBean.
        model.getDeviceAd(activity, jsonObject, new RequstDataCallBack<IbResultBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IbResultBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }


    public void requestIbRecord(JSONObject jsonObject) {
        // Sends the caller's JSON to model.myGiftList and forwards the IbResultBean or the failure
        // message, with no logging.
        model.myGiftList(activity, jsonObject, new RequstDataCallBack<IbResultBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IbResultBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }

    public void requestIbSound(JSONObject jsonObject) {
        // Uses model.getVoicePackage with the caller's JSON. Its IbResultBean is not the same type
        // as the SelectVoiceBean that requestSelectVoice returns.
        model.getVoicePackage(activity, jsonObject, new RequstDataCallBack<IbResultBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IbResultBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }


    public void requestIbResult(JSONObject jsonObject) {
        // Goes through model.reportEnterPage. Unlike the report methods further down, both its
        // result and its failures reach the view.
        model.reportEnterPage(activity, jsonObject, new RequstDataCallBack<IbResultBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IbResultBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }



    public void requestCommonResult(JSONObject jsonObject) {
        // Sends the JSON to model.switchSet and relays a CommonResultBean on success, or the
        // message text on any of the three failure kinds.
        model.switchSet(activity, jsonObject, new RequstDataCallBack<CommonResultBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(CommonResultBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }


    public void requestIbStatus() {
        // No-argument call to model.getAssistants, relayed as an IbResultBean with the usual
        // showFail handling.
        model.getAssistants(activity, new RequstDataCallBack<IbResultBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IbResultBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }


    //------------------------------------------
    //剧情点播列表
    //------------------------------------------
    public void getPlotList() {
        // No-argument call to model.getPlotList. Success, error and failure are each written to
        // LLog before the view check, so the log entry appears even after detachView; no-network
        // is not logged.
        model.getPlotList(activity, new RequstDataCallBack<PlotDataBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(PlotDataBean bean) {
                LLog.i("获取剧情列表成功");
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                LLog.i("获取剧情列表错误", msg);
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.i("获取剧情列表失败", msg);
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }

    //------------------------------------------
    //心意之旅选择声音
    //------------------------------------------
    public void requestSelectVoice(JSONObject jsonObject) {
        // Sends the JSON to model.getPlotVoicePackage and forwards the SelectVoiceBean on success
        // only. No-network, error and failure pass nothing to the view and are not logged, so on
        // failure the view receives no callback at all.
        model.getPlotVoicePackage(activity, jsonObject, new RequstDataCallBack<SelectVoiceBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(SelectVoiceBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                }
            }
        });
    }
    //------------------------------------------
    //心意之旅剧情状态
    //------------------------------------------
    public void requestPlotState(JSONObject jsonObject) {
        // Calls model.getPlotState and relays the PlotState. Unlike the neighbouring voice
        // requests, it forwards all three failure kinds to showFail.
        model.getPlotState(activity, jsonObject, new RequstDataCallBack<PlotState>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(PlotState bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }
    //------------------------------------------
    //语音控制配置
    //------------------------------------------
    public void requestVoiceConfig(JSONObject jsonObject) {
        // Fetches a VoiceConfigBean through model.getVoiceConfig. Only success reaches the view;
        // failures end silently, with no log.
        model.getVoiceConfig(activity, jsonObject, new RequstDataCallBack<VoiceConfigBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(VoiceConfigBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                }
            }
        });
    }

    //------------------------------------------
    //语音控制指令列表
    //------------------------------------------
    public void requestVoiceCmd(JSONObject jsonObject) {
        // Fetches a VoiceCmdBean through model.getVoiceCmdList. Only success reaches the view, as
        // with the other voice-control requests.
        model.getVoiceCmdList(activity, jsonObject, new RequstDataCallBack<VoiceCmdBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(VoiceCmdBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                }
            }
        });
    }

    //------------------------------------------
    //语音控制次数
    //------------------------------------------
    public void requestVoiceControlCount(JSONObject jsonObject) {
        // Fetches a VoiceControlCountBean through model.getVoiceControlCount. Only success reaches
        // the view; no-network, error and failure produce neither a view call nor a log entry.
        model.getVoiceControlCount(activity, jsonObject, new RequstDataCallBack<VoiceControlCountBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(VoiceControlCountBean bean) {
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                }
            }
        });
    }

    public void getAdList(HashMap<String, String> parmas) {
        // Takes a HashMap of string parameters instead of JSON and passes it as is to
        // model.getBannerAd. Success, error and failure are logged before the view check, and the
        // IbBannerBean or message is forwarded when a view is attached.
        model.getBannerAd(activity, parmas, new RequstDataCallBack<IbBannerBean>() {

            @Override
            public void onStart(String msg) {

            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(IbBannerBean bean) {
                LLog.i("获取广告列表成功");
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                LLog.i("获取广告列表错误", msg);
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.i("获取广告列表失败", msg);
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }
        });
    }

    public void reportAdClick(HashMap<String, String> parmas) {
        // Sends the parameters to model.reportAdClick and never calls the view. The outcome is
        // visible only in LLog, so callers can fire it and move on without waiting.
        model.reportAdCount(activity, parmas, new RequstDataCallBack<String>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onSuccess(String bean) {
                // Logged without a view check, because nothing is passed to the view; this runs
                // even after detachView.
                LLog.i("广告点击上报成功", bean);
            }

            @Override
            public void onError(String msg) {
                LLog.i("广告点击上报错误", msg);
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.i("广告点击上报失败", msg);
                if (isViewAttached()) {
                }
            }
        });
    }

    public void reportDeviceUsageTime(HashMap<String, String> parmas) {
        // Sends the parameters to model.reportDeviceUse; like the ad-click report, the outcome
        // only reaches LLog and the view is never called.
        model.reportDeviceUse(activity, parmas, new RequstDataCallBack<String>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onSuccess(String bean) {
                LLog.i("设备使用时间上报成功", bean);
            }

            @Override
            public void onError(String msg) {
                LLog.i("设备使用时间上报错误", msg);
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.i("设备使用时间上报失败", msg);
                if (isViewAttached()) {
                }
            }
        });
    }

    public void reportPlotUsageTime(HashMap<String, String> parmas) {
        // Sends the parameters to model.reportUseTime. On success the ReportBean is forwarded to
        // the view; error and failure are only logged, and no-network is neither logged nor
        // forwarded.
        model.reportUseTime(activity, parmas, new RequstDataCallBack<ReportBean>() {

            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onSuccess(ReportBean bean) {
                LLog.i("剧情使用时间上报成功");
                if (isViewAttached()) {
                    view.showResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                LLog.i("剧情使用时间上报错误", msg);
                if (isViewAttached()) {
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.i("剧情使用时间上报失败", msg);
                if (isViewAttached()) {
                }
            }
        });
    }

    /**
     * Sets view and activity together. Calling it again replaces both, so only the latest view
     * receives replies, including replies to requests sent on behalf of an earlier view.
     */
    public void attachView(IBaseResultView v, Activity activity) {
        view = v;
        this.activity = activity;
    }


    /**
     * Only the view is cleared: activity keeps its reference, and nothing here cancels requests in
     * flight, which simply find no view when they complete.
     */
    public void detachView() {
        this.view = null;
    }

    /**
     * Checks if a view is attached to this presenter.
     */
    public boolean isViewAttached() {
        // Evaluated inside each callback at delivery time, not once when the request is sent,
        // which is what lets detachView silence replies still on their way.
        return view != null;
    }

}
