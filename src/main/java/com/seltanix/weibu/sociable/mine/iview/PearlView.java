/*
 * Declares four pearl callbacks: the package list, the top-up order as an OrderInfoBean, the
 * withdrawal log list, and a plain text result. The lists arrive as ArrayLists, the order as a
 * single bean, and action outcomes as messages.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.PearlPackageBean;
import com.seltanix.weibu.sociable.mine.bean.WithdrawLogBean;

import java.util.ArrayList;

/**
 * @Description: 明珠界面的view
 */
public interface PearlView extends IBaseView {
    void showPearlPackages(ArrayList<PearlPackageBean> pearlPackages);//获取明珠套餐

    void showPearlOrder(OrderInfoBean orderInfo);//明珠充值的订单信息

    void showWithdrawLogs(ArrayList<WithdrawLogBean> logs);//提现记录

    void onPearlResult(String msg);//进行提现之类的明珠操作后的返回信息
}
