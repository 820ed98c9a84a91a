// Stand-in for the YdSDK ad SDK: the views of a self-rendered native ad.
package com.yd.saas.api.mixNative;

import android.app.Activity;
import android.view.View;

public class NativePrepareInfo {
    private Activity activity;
    private View clickView;
    private View closeView;
    private View ctaView;
    private View imageView;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public View getClickView() {
        return clickView;
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }

    public View getCloseView() {
        return closeView;
    }

    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    public View getCtaView() {
        return ctaView;
    }

    public void setCtaView(View ctaView) {
        this.ctaView = ctaView;
    }

    public View getImageView() {
        return imageView;
    }

    public void setImageView(View imageView) {
        this.imageView = imageView;
    }
}
