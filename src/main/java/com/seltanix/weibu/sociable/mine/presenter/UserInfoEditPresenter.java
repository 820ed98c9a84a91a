/*
 * Sends profile changes, avatar data, ID card submissions and file uploads to a UserInfoEditModel
 * and reports back to a UserInfoEditView. attach supplies the view and the activity that every
 * model call receives, and detach clears only the view. Each request gives the model a
 * RequstDataCallBack that maps start, no network, finish, success, error and failure onto view
 * methods, each guarded by isViewAttached.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.iview.UserInfoEditView;
import com.seltanix.weibu.sociable.mine.model.UserInfoEditModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 用户信息编辑 Presenter
 */

public class UserInfoEditPresenter {

    /**
     * Built once in the constructor; every request method below goes through this same instance.
     */
    public UserInfoEditModel model;
    /**
     * Null before attach and after detach; all callbacks check it at the moment they run.
     */
    public UserInfoEditView view;
    /**
     * Handed to every model call; it must be set by attach before any request method is used.
     */
    public Activity activity;

    public UserInfoEditPresenter() {
        model = new UserInfoEditModel();
    }

    public void attach(UserInfoEditView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void detach() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Sends the JSON body to editToolUserInfo; the String result from the model is passed straight
     * to the view.
     */
    public void updateUserInfo(JSONObject json){
        model.editToolUserInfo(activity, json, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String msg) {
                if(isViewAttached()){
                    view.showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if(isViewAttached()){
                    view.showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if(isViewAttached()){
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(String msg) {
                if(isViewAttached()){
                    view.onUserInfoEditFailed(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if(isViewAttached()){
                    view.showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if(isViewAttached()){
                    view.showFail(msg);
                }
            }
        });
    }

    /**
     * 保存头像地址
     */
    public void updateAvatarInfo(JSONObject json){
        // Sends the JSON body to the model's editUserInfo rather than editToolUserInfo, with the
        // same callback mapping as updateUserInfo.
        model.editUserInfo(activity, json, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String msg) {
                if(isViewAttached()){
                    view.showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if(isViewAttached()){
                    view.showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if(isViewAttached()){
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(String msg) {
                if(isViewAttached()){
                    view.onUserInfoEditFailed(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if(isViewAttached()){
                    view.showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if(isViewAttached()){
                    view.showFail(msg);
                }
            }
        });
    }

    /**
     * 头像上传
     */
    public void uploadAvatar(File file){
        // Uploads one file through uploadHeaderPic with no extra parameters; the returned String
        // goes to onUserInfoSaved.
        model.uploadHeaderPic(activity, file, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String msg) {
                if(isViewAttached()){
                    view.showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if(isViewAttached()){
                    view.showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if(isViewAttached()){
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(String msg) {
                if(isViewAttached()){
                    view.onUserInfoSaved(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if(isViewAttached()){
                    view.showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if(isViewAttached()){
                    view.showFail(msg);
                }
            }
        });
    }

    /**
     * 单文件上传
     */
    public void uploadFile(File file, HashMap<String,String> param){
        // Same model call as UploadFilePresenter.uploadFile, but the result string is delivered to
        // onUserInfoSaved instead.
        model.uploadVideo(activity, file, param, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    view.showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(String msg) {
                if (isViewAttached()) {
                    view.onUserInfoSaved(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showToast(msg);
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
     * 多文件上传
     */
    public void uploadImages(ArrayList<File> file, HashMap<String,String> param){
        // Uploads a list of files through uploadMultipleImages; the returned list of strings goes
        // to onUploadImages.
        model.uploadMultipleImages(activity, file, param, new RequstDataCallBack<ArrayList<String>>() {
            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    view.showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(ArrayList<String> urls) {
                if (isViewAttached()) {
                    view.onUploadImages(urls);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showToast(msg);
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
     * 更新用户信息
     */
    public void updateProfile(JSONObject json){
        // Posts the JSON body through the model's submitIdCard; loading, network and error
        // handling match the other methods.
        model.submitIdCard(activity, json, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String msg) {
                if(isViewAttached()){
                    view.showLoading(msg);
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if(isViewAttached()){
                    view.showNotNetWork(msg);
                }
            }

            @Override
            public void onFinish() {
                if(isViewAttached()){
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(String msg) {
                if(isViewAttached()){
                    view.onUserInfoEditFailed(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if(isViewAttached()){
                    view.showToast(msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                if(isViewAttached()){
                    view.showFail(msg);
                }
            }
        });
    }
}
