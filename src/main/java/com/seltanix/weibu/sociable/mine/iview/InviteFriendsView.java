/*
 * Declares a single callback that receives the invited friends as a list of InviteFriendBean
 * items.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.common.bean.InviteFriendBean;
import com.seltanix.weibu.sociable.base.IBaseView;

import java.util.ArrayList;

/**
 * @Description: 邀请好友
 */
public interface InviteFriendsView extends IBaseView {
    void showInviteFriends(ArrayList<InviteFriendBean> friends);//邀请好友
}
