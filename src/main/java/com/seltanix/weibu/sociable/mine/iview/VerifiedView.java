/*
 * Declares callbacks that receive verification data as a VerifiedBean and the text message after
 * it is submitted.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.mine.bean.VerifiedBean;

public interface VerifiedView extends IBaseView {
    void showVerifiedInfo(VerifiedBean bean);//展示认证资料

    void onVerifiedResult(String msg);//认证资料的返回信息
}
