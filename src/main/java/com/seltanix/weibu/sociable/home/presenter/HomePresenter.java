/*
 * Drives a HomeView from a HomeModel. Each public request method issues one model call, passing
 * the Activity stored by attachView and, for most of them, a caller-built JSONObject, then routes
 * the RequstDataCallBack outcomes to the view. In all seven request methods, progress, no network,
 * error, failure and finish map to the same five view calls. Success goes to showAnchors,
 * showStarUsers, showRecommendedStarUsers or showHomeError, depending on the request. Every
 * handler checks isViewAttached first, so once detachView nulls the view, late replies change
 * nothing.
 */
package com.seltanix.weibu.sociable.home.presenter;

import android.app.Activity;

import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.home.bean.AnchorBean;
import com.seltanix.weibu.sociable.home.bean.StarUserBean;
import com.seltanix.weibu.sociable.home.iview.HomeView;
import com.seltanix.weibu.sociable.home.model.HomeModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomePresenter {
    /**
     * Kept after detachView; it is null only until the first attachView.
     */
    public Activity activity;

    public HomeView view;

    /**
     * Created with the presenter and shared by every request it issues.
     */
    public HomeModel model = new HomeModel();

    /**
     * Must run before any request method; until then the model receives a null Activity.
     */
    public void attachView(HomeView homeView, Activity activity) {
        this.view = homeView;
        this.activity = activity;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * Passes the JSON to fetchTalent and shows the resulting AnchorBean list through showAnchors.
     */
    public void loadAnchors(JSONObject data) {
        model.fetchTalent(activity,data, new RequstDataCallBack<ArrayList<AnchorBean>>() {
            @Override
            public void onStart(String info) {
                // This guard covers only the following call because there are no braces; keep that
                // in mind when adding statements.
                if(isViewAttached())
                    getView().showLoading(info);
            }

            @Override
            public void onNoNetwork(String info) {
                if(isViewAttached())
                    getView().showNotNetWork(info);
            }

            @Override
            public void onError(String info) {
                if(isViewAttached())
                    getView().showToast( info);
            }

            @Override
            public void onFailure(String info) {
                if(isViewAttached())
                    getView().showFail( info);

            }

            @Override
            public void onSuccess(ArrayList<AnchorBean> o) {

                if(isViewAttached())
                    getView().showAnchors( o);

            }



            @Override
            public void onFinish() {

                if(isViewAttached())
                    getView().hideLoading();
            }
        });
    }

    /**
     * Calls fetchOneKeySayHelloList with no payload. The StarUserBean list goes to showStarUsers,
     * the same view method searchStarUsers uses, so the view keeps whichever of the two replies
     * arrived last.
     */
    public void loadStarUsers() {
        model.fetchOneKeySayHelloList(activity, new RequstDataCallBack<ArrayList<StarUserBean>>() {
            @Override
            public void onStart(String info) {
                if(isViewAttached())
                    getView().showLoading(info);
            }

            @Override
            public void onNoNetwork(String info) {
                if(isViewAttached())
                    getView().showNotNetWork(info);
            }

            @Override
            public void onError(String info) {
                if(isViewAttached())
                    getView().showToast( info);
            }

            @Override
            public void onFailure(String info) {
                if(isViewAttached())
                    getView().showFail( info);

            }

            @Override
            public void onSuccess(ArrayList<StarUserBean> o) {

                if(isViewAttached())
                    getView().showStarUsers( o);

            }



            @Override
            public void onFinish() {

                if(isViewAttached())
                    getView().hideLoading();
            }
        });
    }

    /**
     * Sends the JSON to fetchUnionIndexList. Its results share showStarUsers with loadStarUsers.
     */
    public void searchStarUsers(JSONObject data) {
        model.fetchUnionIndexList(activity,data, new RequstDataCallBack<ArrayList<StarUserBean>>() {
            @Override
            public void onStart(String info) {
                if(isViewAttached())
                    getView().showLoading(info);
            }

            @Override
            public void onNoNetwork(String info) {
                if(isViewAttached())
                    getView().showNotNetWork(info);
            }

            @Override
            public void onError(String info) {
                if(isViewAttached())
                    getView().showToast( info);
            }

            @Override
            public void onFailure(String info) {
                if(isViewAttached())
                    getView().showFail( info);

            }

            @Override
            public void onSuccess(ArrayList<StarUserBean> o) {

                if(isViewAttached())
                    getView().showStarUsers( o);

            }



            @Override
            public void onFinish() {

                if(isViewAttached())
                    getView().hideLoading();
            }
        });
    }

    /**
     * Sends the JSON to fetchUserList and shows the results through showRecommendedStarUsers, kept
     * separate from showStarUsers.
     */
    public void loadRecommendStarUsers(JSONObject data) {
        model.fetchUserList(activity,data, new RequstDataCallBack<ArrayList<StarUserBean>>() {
            @Override
            public void onStart(String info) {
                if(isViewAttached())
                    getView().showLoading(info);
            }

            @Override
            public void onNoNetwork(String info) {
                if(isViewAttached())
                    getView().showNotNetWork(info);
            }

            @Override
            public void onError(String info) {
                if(isViewAttached())
                    getView().showToast( info);
            }

            @Override
            public void onFailure(String info) {
                if(isViewAttached())
                    getView().showFail( info);

            }

            @Override
            public void onSuccess(ArrayList<StarUserBean> o) {

                if(isViewAttached())
                    getView().showRecommendedStarUsers( o);

            }



            @Override
            public void onFinish() {

                if(isViewAttached())
                    getView().hideLoading();
            }
        });
    }

    /**
     * Public here, unlike the private accessors in the other two presenters. It returns null once
     * detached, so callers outside this class need the isViewAttached check too.
     */
    public HomeView getView() {
        return view;
    }

    /**
     * True exactly while a view is attached, from attachView until detachView.
     */
    public boolean isViewAttached() {
        return view!=null;
    }

    /**
     * Calls checkBindFactory with no payload. Its String reply goes to showHomeError, the view
     * method the two JSON-based String requests below also use.
     */
    public void loadHomeBanner() {
        model.checkBindFactory(activity, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String info) {
                if(isViewAttached())
                    getView().showLoading(info);
            }

            @Override
            public void onNoNetwork(String info) {
                if(isViewAttached())
                    getView().showNotNetWork(info);
            }

            @Override
            public void onError(String info) {
                if(isViewAttached())
                    getView().showToast( info);
            }

            @Override
            public void onFailure(String info) {
                if(isViewAttached())
                    getView().showFail( info);

            }

            @Override
            public void onSuccess(String o) {

                if(isViewAttached())
                    getView().showHomeError( o);

            }



            @Override
            public void onFinish() {

                if(isViewAttached())
                    getView().hideLoading();
            }
        });
    }

    /**
     * Sends the JSON to setHeartbeatBell. The success text goes to showHomeError.
     */
    public void loadHomeNotice(JSONObject data) {
        model.setHeartbeatBell(activity,data, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String info) {
                if(isViewAttached())
                    getView().showLoading(info);
            }

            @Override
            public void onNoNetwork(String info) {
                if(isViewAttached())
                    getView().showNotNetWork(info);
            }

            @Override
            public void onError(String info) {
                if(isViewAttached())
                    getView().showToast( info);
            }

            @Override
            public void onFailure(String info) {
                if(isViewAttached())
                    getView().showFail( info);

            }

            @Override
            public void onSuccess(String o) {

                if(isViewAttached())
                    getView().showHomeError( o);

            }



            @Override
            public void onFinish() {

                if(isViewAttached())
                    getView().hideLoading();
            }
        });
    }

    /**
     * Sends the JSON to setOneKeySayHello. The success text also goes to showHomeError, so the
     * view alone cannot tell this reply from those of loadHomeBanner and loadHomeNotice.
     */
    public void loadHomeNoticeDetail(JSONObject data) {
        model.setOneKeySayHello(activity,data, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String info) {
                if(isViewAttached())
                    getView().showLoading(info);
            }

            @Override
            public void onNoNetwork(String info) {
                if(isViewAttached())
                    getView().showNotNetWork(info);
            }

            @Override
            public void onError(String info) {
                if(isViewAttached())
                    getView().showToast( info);
            }

            @Override
            public void onFailure(String info) {
                if(isViewAttached())
                    getView().showFail( info);

            }

            @Override
            public void onSuccess(String o) {

                if(isViewAttached())
                    getView().showHomeError( o);

            }



            // Ends like every other request here: hideLoading, only while a view is attached.
            @Override
            public void onFinish() {

                if(isViewAttached())
                    getView().hideLoading();
            }
        });

    }
}
