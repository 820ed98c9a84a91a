/*
 * Callbacks through which a bottle screen receives results: a single Bottle, a multi-result bean,
 * image URLs, config text, and failure, load-error and message strings.
 */
package com.seltanix.weibu.sociable.home.iview;

import com.seltanix.weibu.common.bean.Bottle;
import com.seltanix.weibu.common.bean.BottleMultiResultBean;
import com.seltanix.weibu.sociable.base.IBaseView;

import java.util.ArrayList;

public  interface BottleView extends IBaseView {
    void  showFailure(String data);
    void  showBottle(Bottle bottle);
    void  showMultiResult(BottleMultiResultBean bottleMultiResultBean);
    void  showMessage(String msg);
    void  getConfig(String data);
    void  showImages(ArrayList<String> imagesUrl);
    void  showLoadError(String data);
}
