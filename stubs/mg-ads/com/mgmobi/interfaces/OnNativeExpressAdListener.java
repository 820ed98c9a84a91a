// Stand-in for the MG ad SDK: template (native express) ad events.
package com.mgmobi.interfaces;

import android.view.View;

public interface OnNativeExpressAdListener {
    void onShow();

    void onClick();

    void onClose();

    void onError(String error);

    void onLeftApplication();

    void onLoad(MgNativeExpressAd ad);

    void onPlayFinished();

    void onRenderFail();

    void onRenderSuccess(View view);

    interface MgNativeExpressAd {
    }
}
