package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.mine.bean.WhoLookMeBean;

import java.util.ArrayList;

public interface WhoLookMeView extends IBaseView {
    /**
     * A single callback that delivers the list of viewers at once.
     */
    void showWhoLookMe(ArrayList<WhoLookMeBean> data);//谁看过我
}
