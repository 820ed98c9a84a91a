/*
 * Declares display callbacks, on top of IBaseView, for friend data: a status string, one
 * FriendBean and a FriendBean list, the three result types FriendModel delivers.
 */
package com.seltanix.weibu.tool.home.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.tool.home.bean.FriendBean;

import java.util.ArrayList;

public interface FriendView extends IBaseView {
    /**
     * 显示用户状态
     *
     * @param state
     */
    void showFriendStatus(String state);

    /**
     * 显示好友信息
     *
     * @param bean
     */
    void showFriendInfo(FriendBean bean);

    void showFriendList(ArrayList<FriendBean> list);
}
