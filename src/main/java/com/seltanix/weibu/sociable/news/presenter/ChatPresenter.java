/*
 * Forwards chat requests from a screen to ChatModel and relays each model callback to the attached
 * ChatView, dropping callbacks that arrive while no view is attached. A caller constructs the
 * presenter, which creates its own model, then calls attachView before any request so the model
 * receives the Activity; detachView afterwards stops further view updates. Every request method
 * follows one pattern: start and finish show and hide loading, and no network, error and failure
 * map to showNotNetWork, showToast and showFail. Only loadMessages delivers a typed list on
 * success; the other six pass their String result to view.showError.
 */
package com.seltanix.weibu.sociable.news.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.news.bean.ChatMsgBean;
import com.seltanix.weibu.sociable.news.iview.ChatView;
import com.seltanix.weibu.sociable.news.model.ChatModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChatPresenter{

    /**
     * Set by attachView and cleared by detachView; each callback reads it again when it fires, so
     * a detach made while a request is in flight suppresses that request's later view calls.
     */
    public ChatView view;
    public ChatModel model;
    /**
     * Not cleared by detachView, so the last attached Activity is handed to any model call made
     * afterwards until attachView replaces it.
     */
    public Activity activity;

    /**
     * Only the model is created here; view and activity stay null until attachView, so a request
     * made before it passes a null Activity to the model.
     */
    public ChatPresenter() {
        model = new ChatModel();
    }

    /**
     * Must precede any request method, since each request hands the current activity to the model
     * at the moment it is called.
     */
    public void attachView(ChatView view, Activity activity) {
        this.view =  view;
        this.activity = activity;
    }

    /**
     * Guard used by every callback below; a view that was never attached behaves the same as a
     * detached one.
     */
    public boolean isViewAttached() {
        return view != null;
    }

    public void detachView() {
        view = null;
    }

    /**
     * Sends the JSON body through model.acceptTrtc; the model decides which callbacks fire, and
     * this presenter only translates them into view calls.
     */
    public void sendMessage(JSONObject jsonObject) {
        model.acceptTrtc(activity, jsonObject, new RequstDataCallBack<String>() {
            // Receives the model's start message for showLoading; onFinish below hides the
            // indicator again.
            @Override
            public void onStart(String message) {
                if (isViewAttached()) {
                    view.showLoading(message);
                }
            }

            @Override
            public void onNoNetwork(String message) {
                if (isViewAttached()) {
                    view.showNotNetWork(message);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            // The success String is passed to showError, the same view call used by the other
            // String-result requests here.
            @Override
            public void onSuccess(String message) {
                if (isViewAttached()) {
                    view.showError(message);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    view.showToast(message);
                }
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    view.showFail(message);
                }
            }
        });
    }


    /**
     * Same callback mapping as sendMessage, but the body goes to model.beginTrtc.
     */
    public void sendRecall(JSONObject jsonObject) {
        model.beginTrtc(activity, jsonObject, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String message) {
                if (isViewAttached()) {
                    view.showLoading(message);
                }
            }

            @Override
            public void onNoNetwork(String message) {
                if (isViewAttached()) {
                    view.showNotNetWork(message);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(String message) {
                if (isViewAttached()) {
                    view.showError(message);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    view.showToast(message);
                }
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    view.showFail(message);
                }
            }
        });
    }

    /**
     * Takes no parameters; model.chatCard receives only the activity.
     */
    public void loadHistory() {
        model.chatCard(activity, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String message) {
                if (isViewAttached()) {
                    view.showLoading(message);
                }
            }

            @Override
            public void onNoNetwork(String message) {
                if (isViewAttached()) {
                    view.showNotNetWork(message);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(String message) {
                if (isViewAttached()) {
                    view.showError(message);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    view.showToast(message);
                }
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    view.showFail(message);
                }
            }
        });
    }

    /**
     * Passes the body to model.getAgoraToken with the same callback mapping as sendMessage.
     */
    public void deleteMessage(JSONObject jsonObject) {
        model.getAgoraToken(activity, jsonObject, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String message) {
                if (isViewAttached()) {
                    view.showLoading(message);
                }
            }

            @Override
            public void onNoNetwork(String message) {
                if (isViewAttached()) {
                    view.showNotNetWork(message);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(String message) {
                if (isViewAttached()) {
                    view.showError(message);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    view.showToast(message);
                }
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    view.showFail(message);
                }
            }
        });
    }

    /**
     * Passes the body to model.getDismissReason with the same callback mapping as sendMessage.
     */
    public void updateMessage(JSONObject jsonObject) {
        model.getDismissReason(activity, jsonObject, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String message) {
                if (isViewAttached()) {
                    view.showLoading(message);
                }
            }

            @Override
            public void onNoNetwork(String message) {
                if (isViewAttached()) {
                    view.showNotNetWork(message);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(String message) {
                if (isViewAttached()) {
                    view.showError(message);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    view.showToast(message);
                }
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    view.showFail(message);
                }
            }
        });
    }

    /**
     * The one request whose success carries a parsed result: the ArrayList of ChatMsgBean from
     * model.getHeartMessageList.
     */
    public void loadMessages(JSONObject jsonObject){
        model.getHeartMessageList(activity, jsonObject, new RequstDataCallBack<ArrayList<ChatMsgBean>>() {
            @Override
            public void onStart(String message) {
                if (isViewAttached()) {
                    view.showLoading(message);
                }
            }

            @Override
            public void onNoNetwork(String message) {
                if (isViewAttached()) {
                    view.showNotNetWork(message);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            // Unlike the String requests, success here reaches showMessageList rather than
            // showError.
            @Override
            public void onSuccess(ArrayList<ChatMsgBean> message) {
                if (isViewAttached()) {
                    view.showMessageList(message);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    view.showToast(message);
                }
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    view.showFail(message);
                }
            }
        });
    }

    /**
     * A successful model.spendAmount result is the spent amount as text; it goes to view.showError
     * like the other results.
     */
    public void loadMessage(JSONObject jsonObject){
        // Uses model.spendAmount; the rest of the mapping matches sendMessage.
        model.spendAmount(activity, jsonObject, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String message) {
                if (isViewAttached()) {
                    view.showLoading(message);
                }
            }

            @Override
            public void onNoNetwork(String message) {
                if (isViewAttached()) {
                    view.showNotNetWork(message);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(String message) {
                if (isViewAttached()) {
                    view.showError(message);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    view.showToast(message);
                }
            }

            @Override
            public void onFailure(String message) {
                if (isViewAttached()) {
                    view.showFail(message);
                }
            }
        });
    }

}
