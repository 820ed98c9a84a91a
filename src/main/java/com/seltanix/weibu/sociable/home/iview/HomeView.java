/*
 * Callbacks for the home screen: lists of recommended star users, anchors and star users, plus an
 * error string when loading fails.
 */
package com.seltanix.weibu.sociable.home.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.home.bean.AnchorBean;
import com.seltanix.weibu.sociable.home.bean.StarUserBean;

import java.util.ArrayList;

public  interface HomeView extends IBaseView {
    void  showHomeError(String data);
    void  showRecommendedStarUsers(ArrayList<StarUserBean> data);
    void  showAnchors(ArrayList<AnchorBean> data);
    void  showStarUsers(ArrayList<StarUserBean> data);
}
