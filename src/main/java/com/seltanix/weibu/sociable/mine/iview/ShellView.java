/*
 * Declares shell callbacks for the package list and the recharge log list, plus two separate
 * callbacks that both take an OrderInfoBean. Because showShellOrder and onShellRechargeOrder are
 * distinct, an implementer can handle each order differently.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.ShellPackageBean;
import com.seltanix.weibu.sociable.mine.bean.ShellRechargeLogBean;

import java.util.ArrayList;

/**
 * @Description: 贝壳界面的view
 */
public interface ShellView extends IBaseView {
    void showShellPackages(ArrayList<ShellPackageBean> shellPackages);//贝壳套餐

    void showShellRechargeLogs(ArrayList<ShellRechargeLogBean> logs);//贝壳充值记录

    void showShellOrder(OrderInfoBean orderInfo);//贝壳充值的订单信息

    void onShellRechargeOrder(OrderInfoBean orderInfo);//创建贝壳连连充值的订单
}
