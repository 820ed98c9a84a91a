/*
 * Relays configuration requests from ConfigModel to a ConfigView. Three loaders call different
 * model methods, loadConfig, loadImSign and loadIsOpenAlone, but they share one callback shape and
 * all deliver their ConfigBean to showConfig. Because of that, the view cannot tell from the call
 * which request produced the bean. attach must come first, since each loader passes the stored
 * activity to the model. detach clears only the view, so later callbacks are dropped by the
 * isViewAttached checks.
 */
package com.seltanix.weibu.sociable.community.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;
import com.seltanix.weibu.sociable.community.iview.ConfigView;
import com.seltanix.weibu.sociable.community.model.ConfigModel;

/**
 * Desc:系统配置相关Presenter，主要用于向Model请求数据并通过View展示
 */
public class ConfigPresenter {
    public ConfigView view;
    public Activity activity;
    public ConfigModel model;

    /**
     * One ConfigModel instance serves all three loaders.
     */
    public ConfigPresenter() {
        this.model = new ConfigModel();
    }

    public void attach(ConfigView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * The activity field stays set after detach.
     */
    public void detach() {
        view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * 加载系统配置信息
     */
    public void loadConfig() {
        // Runs the full configuration load; its result goes to showConfig, the same method the two
        // other loaders use.
        model.loadConfig(activity, new RequstDataCallBack<ConfigBean>() {
            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    view.showLoading(msg);
                }
            }

            @Override
            public void onSuccess(ConfigBean config) {
                if (isViewAttached()) {
                    // If the view detached while the request was running, the result is discarded
                    // and kept nowhere.
                    view.showConfig(config);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showNotNetWork(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    // Transport exceptions appear as a toast, while server-reported failures go to
                    // showFail.
                    view.showToast(msg);
                }
            }
        });
    }

    /**
     * 重新获取ImSign
     */
    public void reloadConfig() {
        // Asks the model's loadImSign instead of repeating loadConfig, yet the ConfigBean it
        // yields goes to the same showConfig.
        model.loadImSign(activity, new RequstDataCallBack<ConfigBean>() {
            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    view.showLoading(msg);
                }
            }

            @Override
            public void onSuccess(ConfigBean config) {
                if (isViewAttached()) {
                    view.showConfig(config);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showNotNetWork(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showToast(msg);
                }
            }
        });
    }

    /**
     * 获取其他配置
     */
    public void fetchExtraConfig() {
        // Asks the model's loadIsOpenAlone. Like the other loaders, it shows and hides loading
        // through the same view methods, so overlapping loads share one loading indicator.
        model.loadIsOpenAlone(activity, new RequstDataCallBack<ConfigBean>() {
            @Override
            public void onStart(String msg) {
                if (isViewAttached()) {
                    view.showLoading(msg);
                }
            }

            @Override
            public void onSuccess(ConfigBean config) {
                if (isViewAttached()) {
                    view.showConfig(config);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showFail(msg);
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNoNetwork(String msg) {
                if (isViewAttached()) {
                    view.showNotNetWork(msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (isViewAttached()) {
                    view.showToast(msg);
                }
            }
        });
    }
}
