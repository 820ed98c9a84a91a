/*
 * Callbacks that deliver a list of dynamic messages or an error string to the screen.
 */
package com.seltanix.weibu.sociable.home.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.home.bean.DyMsgBean;

import java.util.ArrayList;

public interface DyMsgView extends IBaseView {
    void  showDynamicMessages(ArrayList<DyMsgBean> data);
    void  showDynamicError(String data);
}
