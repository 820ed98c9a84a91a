/*
 * Declares callbacks that receive the extended settings as an ExtInfoBean and the text message
 * after they are updated.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.mine.bean.ExtInfoBean;

/**
 * @Description: 获取扩展参数信息view
 */
public interface ExtInfoView extends IBaseView {
    void showExtInfo(ExtInfoBean bean);//显示扩展参数信息

    void onSetExtInfoResult(String msg);//扩展参数的返回信息
}
