/*
 * Declares display callbacks, on top of IBaseView, for device data: a DeviceBean list, a text
 * message, one bind-device ad and a ModeList list, matching the types DeviceModel delivers.
 */
package com.seltanix.weibu.tool.home.iview;

import com.seltanix.weibu.common.bean.ModeList;
import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.tool.home.bean.BindDeviceAdBean;
import com.seltanix.weibu.tool.home.bean.DeviceBean;

import java.util.ArrayList;

public interface DeviceView extends IBaseView {
    /**
     * 首页设备列表
     *
     * @param deviceList
     */
    void showDeviceList(ArrayList<DeviceBean> deviceList);

    void showDeviceMessage(String message);

    void showBindDeviceAd(BindDeviceAdBean bindDeviceAdBean);

    void showModeList(ArrayList<ModeList> modeLists);
}
