/*
 * Declares the callbacks that receive account details as an OrderInfoBean and the text outcome of
 * a WeChat binding request.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;

/**
 * @Description: 账户与安全的view
 */
public interface AccountAndSecurityView extends IBaseView {
    void showAccountInfo(OrderInfoBean bean);//获取当前用户的账户信息

    void onWxBindResult(String msg);//微信绑定的结果返回
}
