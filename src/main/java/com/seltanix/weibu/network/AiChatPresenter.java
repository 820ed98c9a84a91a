/*
 * Sends AI chat, voice call and configuration requests through NetworkUtils.post and reports every
 * outcome to one IBaseResultView. A transport failure goes straight to showFail with its message.
 * Most endpoints hand the raw body to result, which parses it whole into an AiChatResultBean,
 * stamps the request tag and picks showResult or showFail from the "response" envelope.
 * getRoleMessages and getVoiceConfig instead read the envelope and their payload key separately
 * and build the bean by hand. The tag on each bean is what lets the single view tell the responses
 * apart.
 */
package com.seltanix.weibu.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltanix.weibu.common.bean.CommonBean;
import com.seltanix.weibu.common.bean.VoiceConfigBean;
import com.seltanix.weibu.common.utils.JsonUtil;
import com.seltanix.weibu.network.bean.AiChatMsgBean;
import com.seltanix.weibu.network.bean.AiChatResultBean;
import com.seltanix.weibu.tool.home.iview.IBaseResultView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * des: 网络请求处理
 */
public class AiChatPresenter {

    /**
     * Receives the callbacks of every request made by this presenter, both successes and failures.
     */
    private IBaseResultView resultView;

    public AiChatPresenter(IBaseResultView resultView) {
        this.resultView = resultView;
    }

    /**
     * 获取AI配置
     */
    public void getAiConfig() {
        // The first argument is the request tag, the same string result later sets on the bean;
        // requests without parameters pass null as the JSON object.
        NetworkUtils.post("getAiConfig", "muse_api/v2/ai/config", null, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String e) {
                resultView.showFail(e);
            }

            @Override
            public void onResponse(String s) {
                result("getAiConfig", s);
            }
        });
    }

    /**
     * 获取AI角色列表
     */
    public void getRoles() {
        NetworkUtils.post("getRoles", "muse_api/v2/ai/roles", null, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String e) {
                resultView.showFail(e);
            }

            @Override
            public void onResponse(String s) {
                result("getRoles", s);
            }
        });
    }

    /**
     * 获取角色历史消息
     */
    public void getRoleMessages(JSONObject jsonObject) {
        NetworkUtils.post("getRoleMessages", "muse_api/v2/ai/roleMessages", jsonObject, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String e) {
                resultView.showFail(e);
            }

            @Override
            public void onResponse(String s) {

                // Success is decided by the "response" envelope alone; the message list sits
                // beside it under "list" rather than inside it.
                CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(s, "response"), CommonBean.class);
                if (commonBean.isResult()) {
                    // The anonymous TypeToken subclass keeps the element type
                    // ArrayList<AiChatMsgBean>, which a plain class literal cannot express, so
                    // Gson builds real AiChatMsgBean items.
                    ArrayList<AiChatMsgBean> aiChatMsgBeans = JsonUtil.parserGsonToArray(JsonUtil.getGsonValueByKey(s, "list"), new TypeToken<ArrayList<AiChatMsgBean>>() {
                    });

                    AiChatResultBean aiChatResultBean = new AiChatResultBean();
                    aiChatResultBean.setResponse(commonBean);
                    aiChatResultBean.setAiChatMsgBeans(aiChatMsgBeans);
                    aiChatResultBean.setTag("getRoleMessages");
                    resultView.showResult(aiChatResultBean);
                } else {
                    // Business failure: the view gets the server message without an error code,
                    // unlike the "10886" case in result.
                    resultView.showFail(commonBean.getMsg());
                }

            }
        });
    }

    /**
     * 发送消息
     */
    public void sendMessage(JSONObject jsonObject) {
        NetworkUtils.post("sendMessage", "muse_api/v2/ai/sendMessage", jsonObject, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String e) {
                resultView.showFail(e);
            }

            @Override
            public void onResponse(String s) {
                result("sendMessage", s);
            }
        });
    }

    /**
     * 发送音频给AI
     */
    public void sendAudioMessage(JSONObject jsonObject) {
        NetworkUtils.post("sendAudioMessage", "muse_api/v2/ai/audioReply", jsonObject, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String e) {
                resultView.showFail(e);
            }

            @Override
            public void onResponse(String s) {
                result("sendAudioMessage", s);
            }
        });
    }

    /**
     * ai语音通话->开始通话
     */
    public void startCall(JSONObject jsonObject) {
        // startCall, endCall, callPing and callPong share the generic path: each posts its JSON
        // and sends the body to result under its own tag.
        NetworkUtils.post("startCall", "muse_api/v2/ai/startCall", jsonObject, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String e) {
                resultView.showFail(e);
            }

            @Override
            public void onResponse(String s) {
                result("startCall", s);
            }
        });
    }

    /**
     * ai语音通话-》结束通话
     */
    public void endCall(JSONObject jsonObject) {
        NetworkUtils.post("endCall", "muse_api/v2/ai/endCall", jsonObject, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String e) {
                resultView.showFail(e);
            }

            @Override
            public void onResponse(String s) {
                result("endCall", s);
            }
        });
    }

    /**
     * ai语音通话->ping
     */
    public void callPing(JSONObject jsonObject) {
        NetworkUtils.post("callPing", "muse_api/v2/ai/ping", jsonObject, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String e) {
                resultView.showFail(e);
            }

            @Override
            public void onResponse(String s) {
                result("callPing", s);
            }
        });
    }

    /**
     * ai语音通话->pong
     */
    public void callPong(JSONObject jsonObject) {
        NetworkUtils.post("callPong", "muse_api/v2/ai/pong", jsonObject, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String e) {
                resultView.showFail(e);
            }

            @Override
            public void onResponse(String s) {
                result("callPong", s);
            }
        });
    }

    /**
     * 获取福利信息
     */
    public void getWelfare() {
        NetworkUtils.post("getWelfare", "muse_api/v2/ai/getWelfare", null, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String e) {
                resultView.showFail(e);
            }

            @Override
            public void onResponse(String s) {
                result("getWelfare", s);
            }
        });
    }

    /**
     * 获取语音配置
     */
    public void getVoiceConfig() {
        // Uses the plot config path, not the ai paths of the other requests, and reads its payload
        // from "data".
        NetworkUtils.post("getVoiceConfig", "muse_api/v2/plot/config", null, new NetworkUtils.CallbackResponseListener() {
            @Override
            public void onFailure(String e) {
                resultView.showFail(e);
            }

            @Override
            public void onResponse(String s) {
                CommonBean commonBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(s, "response"), CommonBean.class);
                if (commonBean.isResult()) {
                    VoiceConfigBean voiceConfigBean = JsonUtil.parserGsonToObject(JsonUtil.getGsonValueByKey(s, "data"), VoiceConfigBean.class);

                    AiChatResultBean aiChatResultBean = new AiChatResultBean();
                    aiChatResultBean.setResponse(commonBean);
                    aiChatResultBean.setVoiceConfigBean(voiceConfigBean);
                    aiChatResultBean.setTag("getVoiceConfig");
                    resultView.showResult(aiChatResultBean);
                } else {
                    resultView.showFail(commonBean.getMsg());
                }
            }
        });
    }


    /**
     * 结果
     */
    private void result(String tag,String json) {

        // Gson maps the body by field name, so the "response" key fills the envelope returned by
        // getResponse and any other matching keys fill the bean directly.
        AiChatResultBean aiChatResultBean=new Gson().fromJson(json,AiChatResultBean.class);
        aiChatResultBean.setTag(tag);
        // Three outcomes: a successful envelope goes to showResult; error code "10886" gets the
        // code prepended to the message; any other failure sends only the message.
        if (null!=aiChatResultBean.getResponse()&&aiChatResultBean.getResponse().isResult()) {
            resultView.showResult(aiChatResultBean);
        }else if (null!=aiChatResultBean.getResponse()&&!TextUtils.isEmpty(aiChatResultBean.getResponse().getErrorCode())&&aiChatResultBean.getResponse().getErrorCode().equals("10886")){
            resultView.showFail(aiChatResultBean.getResponse().getErrorCode()+aiChatResultBean.getResponse().getMsg());
        }else {
            if (null!=aiChatResultBean.getResponse()){
                resultView.showFail(aiChatResultBean.getResponse().getMsg());
            }else {
                // A body with no "response" envelope still reports a failure, with an empty
                // message.
                resultView.showFail("");
            }
        }
    }

}
