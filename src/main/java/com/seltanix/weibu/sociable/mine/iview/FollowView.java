/*
 * Declares callbacks that receive followed users as FollowUserBean items and the text message
 * after a follow click.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.mine.bean.FollowUserBean;

import java.util.ArrayList;

/**
 * @Description: 我的关注
 */
public interface FollowView extends IBaseView {
    void getFollowList(ArrayList<FollowUserBean> data);//关注列表

    void clickFollow(String msg);//点击结果
}
