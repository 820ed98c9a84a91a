/*
 * Declares one callback that receives a user's profile as a UserInfoBean.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;

/**
 * @Description: 获取当前用户的信息
 */
public interface UserInfoView extends IBaseView {
    void getUserInfo(UserInfoBean bean);//获得个人信息

}
