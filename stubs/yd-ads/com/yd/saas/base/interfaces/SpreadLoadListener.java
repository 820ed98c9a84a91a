// Stand-in for the YdSDK ad SDK: a loaded splash ad (none is ever loaded here).
package com.yd.saas.base.interfaces;

import android.view.ViewGroup;

public interface SpreadLoadListener {
    void onSpreadLoaded(SpreadAd ad);

    interface SpreadAd {
        void show(ViewGroup container);
    }
}
