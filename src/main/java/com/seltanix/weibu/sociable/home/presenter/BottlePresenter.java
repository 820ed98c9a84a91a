/*
 * Connects a bottle screen's BottleView to a BottleModel. Each public request method calls one
 * model operation, passing the Activity stored by attachView and an anonymous RequstDataCallBack,
 * and that callback turns the request's outcomes into view calls. In every method, start maps to
 * showLoading, no network to showNotNetWork, error to showToast, failure to showFail and finish to
 * hideLoading; the methods differ only in which model call they make and where a successful result
 * goes. attachView must run before any request, because the Activity handed to the model is
 * whatever it last stored. detachView clears only the view, so callbacks that arrive later are
 * skipped.
 */
package com.seltanix.weibu.sociable.home.presenter;

import android.app.Activity;

import com.seltanix.weibu.common.bean.Bottle;
import com.seltanix.weibu.sociable.base.RequstDataCallBack;
import com.seltanix.weibu.sociable.home.bean.TicketBean;
import com.seltanix.weibu.sociable.home.iview.BottleView;
import com.seltanix.weibu.sociable.home.model.BottleModel;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Has no base type or lifecycle hooks; whoever owns it must call attachView before issuing
 * requests and detachView when the view goes away.
 */
public class BottlePresenter  {

    /**
     * Passed to every model call. It is set by attachView and left untouched by detachView, so it
     * is null only before the first attach.
     */
    public Activity activity;

    /**
     * Target of all callback output. Null means detached, and isViewAttached tests exactly this
     * field.
     */
    public BottleView  view;

    /**
     * One model per presenter, created with it. Requests can therefore be issued even while no
     * view is attached, but their results are then dropped by the guards.
     */
    public   BottleModel  model = new BottleModel();



    /**
     * Stores both references, replacing earlier ones on a second call. Handlers read the view
     * through getView when they fire, so replies to requests already pending reach the newly
     * attached view.
     */
    public void attachView(BottleView bottleView, Activity activity) {
            this.view = bottleView;
        this.activity = activity;
    }



    /**
     * Calls getBcAmount with no request body. A successful String reply goes to showLoadError, the
     * same view method that loadOptions and loadBottleSetting use for their String results.
     */
    public  void  loadBottleStatus (){
        model.getBcAmount(activity, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String info) {
                // Every handler in this file repeats this guard. After detachView, getView returns
                // null, and calling a view method on it would throw a NullPointerException.
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showLoading(info);
                }
            }

            @Override
            public void onNoNetwork(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showNotNetWork(info);
                }
            }

            @Override
            public void onError(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showToast(info);
                }
            }

            // onFailure and onError reach different view methods, showFail and showToast. Which of
            // the two fires for a given problem is decided by the model, not here.
            @Override
            public void onFailure(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showFail(info);
                }
            }

            // The reply string is forwarded unchanged; this presenter does no parsing or checking
            // of it.
            @Override
            public void onSuccess(String o) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showLoadError(o);
                }
            }



            // hideLoading runs under the same guard, so once detached, nothing at all reaches the
            // view.
            @Override
            public void onFinish() {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * Sends the caller's JSON to createOrderTicket with a callback typed for OrderInfoBean.
     * Loading, network, error, failure and finish are routed to the view exactly as in the other
     * methods.
     */
    public  void  submitOrder(JSONObject data){
        model.createOrderTicket(activity,data, new RequstDataCallBack<OrderInfoBean>() {
            @Override
            public void onStart(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showLoading(info);
                }
            }

            @Override
            public void onNoNetwork(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showNotNetWork(info);
                }
            }

            @Override
            public void onError(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showToast(info);
                }
            }

            @Override
            public void onFailure(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showFail(info);
                }
            }

            @Override
            public void onSuccess(OrderInfoBean o) {

            }

            @Override
            public void onFinish() {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().hideLoading();
                }
            }
        });
    }



    /**
     * Clears only the view; the Activity and model stay. Nothing here cancels requests already
     * handed to the model, and their callbacks become no-ops through the attachment guard.
     */
    public void detachView() {
        this.view = null;
    }

/**
 * Passes the caller's JSON to fishBottle and shows the returned Bottle through showBottle, the
 * view method that loadCurrentBottle also feeds.
 */
public void  loadBottle (JSONObject data) {
    model.fishBottle(activity, data, new RequstDataCallBack<Bottle>() {
        @Override
        public void onStart(String info) {
            if(BottlePresenter.this.isViewAttached())
            {
                getView().showLoading(info);
            }
        }

        @Override
        public void onNoNetwork(String info) {
            if(BottlePresenter.this.isViewAttached())
            {
                getView().showNotNetWork(info);
            }
        }

        @Override
        public void onError(String info) {
            if(BottlePresenter.this.isViewAttached())
            {
                getView().showToast(info);
            }
        }

        @Override
        public void onFailure(String info) {
            if(BottlePresenter.this.isViewAttached())
            {
                getView().showFail(info);
            }
        }

        // The Bottle is handed over as received, null included if the model supplies one; no check
        // happens here.
        @Override
        public void onSuccess(Bottle o) {
            if(BottlePresenter.this.isViewAttached())
            {
                getView().showBottle(o);
            }
        }



        @Override
        public void onFinish() {
            if(BottlePresenter.this.isViewAttached())
            {
                getView().hideLoading();
            }
        }
    });
}
    /**
     * Asks getBottle for a Bottle with no request body. Success is rendered by showBottle, so this
     * method and loadBottle share one display path and the view cannot tell which request produced
     * the result.
     */
    public void loadCurrentBottle() {
        model.getBottle(activity, new RequstDataCallBack<Bottle>() {
            @Override
            public void onStart(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showLoading(info);
                }
            }

            @Override
            public void onNoNetwork(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showNotNetWork(info);
                }
            }

            @Override
            public void onError(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showToast(info);
                }
            }

            @Override
            public void onFailure(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showFail(info);
                }
            }

            @Override
            public void onSuccess(Bottle o) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showBottle(o);
                }
            }



            @Override
            public void onFinish() {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().hideLoading();
                }
            }
        });

    }

    /**
     * Calls getBottleTicketList with a callback typed for a list of TicketBean. Progress and error
     * routing match the other methods.
     */
    public void loadTickets() {
        model.getBottleTicketList(activity, new RequstDataCallBack<ArrayList<TicketBean>>() {
            @Override
            public void onStart(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showLoading(info);
                }
            }

            @Override
            public void onNoNetwork(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showNotNetWork(info);
                }
            }

            @Override
            public void onError(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showToast(info);
                }
            }

            @Override
            public void onFailure(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showFail(info);
                }
            }

            @Override
            public void onSuccess(ArrayList<TicketBean> o) {


            }



            @Override
            public void onFinish() {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().hideLoading();
                }
            }
        });

    }

    /**
     * Fetches getBottleTemplates as a list of strings and passes it to showImages. An empty or
     * null list is forwarded unchanged.
     */
    public void loadBottleTags() {
        model.getBottleTemplates(activity, new RequstDataCallBack<ArrayList<String>>() {
            @Override
            public void onStart(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showLoading(info);
                }
            }

            @Override
            public void onNoNetwork(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showNotNetWork(info);
                }
            }

            @Override
            public void onError(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showToast(info);
                }
            }

            @Override
            public void onFailure(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showFail(info);
                }
            }

            @Override
            public void onSuccess(ArrayList<String> o) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showImages(o);
                }
            }



            @Override
            public void onFinish() {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * Private accessor that reads the field each time a handler fires, so handlers always see the
     * view attached at that moment.
     */
    private BottleView getView() {
        return this.view;
    }

    /**
     * Public, so callers outside the callbacks can check attachment as well. It is true exactly
     * from attachView until detachView.
     */
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Issues registerIm with no payload. A successful String reply goes to showLoadError.
     */
    public void loadOptions() {

        model.registerIm(activity, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showLoading(info);
                }
            }

            @Override
            public void onNoNetwork(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showNotNetWork(info);
                }
            }

            @Override
            public void onError(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showToast(info);
                }
            }

            @Override
            public void onFailure(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showFail(info);
                }
            }

            @Override
            public void onSuccess(String o) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showLoadError(o);
                }
            }



            @Override
            public void onFinish() {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * Calls getConfig and forwards the raw String reply to the view's getConfig method; this
     * presenter does not interpret it.
     */
    public void loadConfig(  ){
        model.getConfig(activity, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showLoading(info);
                }
            }

            @Override
            public void onNoNetwork(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showNotNetWork(info);
                }
            }

            @Override
            public void onError(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showToast(info);
                }
            }

            @Override
            public void onFailure(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showFail(info);
                }
            }

            @Override
            public void onSuccess(String o) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().getConfig(o);
                }
            }



            @Override
            public void onFinish() {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * Calls isUseBottle with no payload. The String reply is shown through showLoadError.
     */
    public  void loadBottleSetting(){
        model.isUseBottle(activity, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showLoading(info);
                }
            }

            @Override
            public void onNoNetwork(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showNotNetWork(info);
                }
            }

            @Override
            public void onError(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showToast(info);
                }
            }

            @Override
            public void onFailure(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showFail(info);
                }
            }

            @Override
            public void onSuccess(String o) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showLoadError(o);
                }
            }



            @Override
            public void onFinish() {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * Sends the caller's JSON through replyBottle. A successful String reply reaches the view via
     * showFailure, which is a different method from the showFail used for onFailure.
     */
    public void submitBottle(JSONObject data) {
        model.replyBottle(activity,data, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showLoading(info);
                }
            }

            @Override
            public void onNoNetwork(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showNotNetWork(info);
                }
            }

            @Override
            public void onError(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showToast(info);
                }
            }

            @Override
            public void onFailure(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showFail(info);
                }
            }

            // Maintainers changing the view interface should keep showFailure and showFail apart;
            // one receives success text and the other failure text.
            @Override
            public void onSuccess(String o) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showFailure(o);
                }
            }



            @Override
            public void onFinish() {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * Sends the caller's JSON to throwBottle. The String result goes to showMessage, which no
     * other method in this presenter uses.
     */
    public void requestPayment(JSONObject data) {

        model.throwBottle(activity,data, new RequstDataCallBack<String>() {
            @Override
            public void onStart(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showLoading(info);
                }
            }

            @Override
            public void onNoNetwork(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showNotNetWork(info);
                }
            }

            @Override
            public void onError(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showToast(info);
                }
            }

            @Override
            public void onFailure(String info) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showFail(info);
                }
            }

            @Override
            public void onSuccess(String o) {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().showMessage(o);
                }
            }



            // Same closing step as every other request: hideLoading, but only while a view is
            // attached.
            @Override
            public void onFinish() {
                if(BottlePresenter.this.isViewAttached())
                {
                    getView().hideLoading();
                }
            }
        });

    }
}
