/*
 * Declares the single display callback, on top of IBaseView, that receives a list of UpdateAppBean
 * update entries.
 */
package com.seltanix.weibu.tool.home.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.tool.home.bean.UpdateAppBean;

import java.util.ArrayList;

public interface UpdateAppView extends IBaseView {
    /**
     * 显示更新信息
     *
     * @param updateAppBeans
     */
    void showUpdateApps(ArrayList<UpdateAppBean> updateAppBeans);
}
