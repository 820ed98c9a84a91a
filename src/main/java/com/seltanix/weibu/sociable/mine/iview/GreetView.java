/*
 * Declares callbacks that receive one user to greet as a UserInfoBean and the text message after
 * greeting.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.mine.bean.UserInfoBean;

/**
 * @Description: 打招呼认识更多的人view
 */
public interface GreetView extends IBaseView {
    void showGreetUser(UserInfoBean data);//打招呼的用户

    void onGreetResult(String msg);//打招呼返回的信息
}
