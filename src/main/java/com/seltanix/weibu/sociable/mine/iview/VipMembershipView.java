/*
 * Declares VIP membership callbacks that receive the package list as VipPackageBean items, the
 * newly created order as an OrderInfoBean, and a list of VipUserBean items.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.mine.bean.OrderInfoBean;
import com.seltanix.weibu.sociable.mine.bean.VipPackageBean;
import com.seltanix.weibu.sociable.mine.bean.VipUserBean;

import java.util.ArrayList;

/**
 * @Description: vip开通
 */
public interface VipMembershipView extends IBaseView {
    void showVipPackages(ArrayList<VipPackageBean> vipPackages);//展示套餐信息

    void onVipOrderCreated(OrderInfoBean orderInfo);//创建vip订单

    void showVipUsers(ArrayList<VipUserBean> data);//获取vip用户头像
}
