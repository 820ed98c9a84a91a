/*
 * Uploads files through an UploadFileModel and reports progress and results to an UploadFileView.
 * One method sends a single file, and two send lists of files. attach must run before any upload
 * so the model gets the activity, and detach stops later callbacks from reaching the view. Each
 * upload passes the model a RequstDataCallBack whose every method checks isViewAttached first.
 */
package com.seltanix.weibu.sociable.mine.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.mine.iview.UploadFileView;
import com.seltanix.weibu.sociable.mine.model.UploadFileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shares the attach, detach and isViewAttached pattern of the other presenters in this package;
 * only the model and the view type differ.
 */
public class UploadFilePresenter {

    /**
     * Read when each callback fires, so a view detached mid-upload receives nothing.
     */
    public UploadFileView view;
    public Activity activity;
    /**
     * A single model instance, built in the constructor, serves every upload.
     */
    public UploadFileModel model;

    public UploadFilePresenter() {
        model = new UploadFileModel();
    }

    public void attach(UploadFileView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Does not cancel uploads in progress; it only makes their callbacks skip the view.
     */
    public void detach() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * 单文件上传
     */
    public void uploadFile(File file, HashMap<String,String> param){
        // Sends one file with the extra string parameters through the model's uploadVideo; the
        // success value is a single String passed to onUploadResult.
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
            public void onSuccess(String url) {
                if (isViewAttached()) {
                    // The string the model returns on success is passed on unchanged; this class
                    // does not parse it.
                    view.onUploadResult(url);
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
        // Uses uploadMultipleImages, and the resulting list of strings goes to onUploadFiles.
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
                    view.onUploadFiles(urls);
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
    public void uploadFiles(ArrayList<File> file, HashMap<String,String> param){
        // Same flow as uploadImages but through uploadMultiFile; both deliver their results to
        // onUploadFiles, so the view gets the same callback either way.
        model.uploadMultiFile(activity, file, param, new RequstDataCallBack<ArrayList<String>>() {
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
                    view.onUploadFiles(urls);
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
}
