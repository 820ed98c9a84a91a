/*
 * Callback that delivers a random nickname string to the screen.
 */
package com.seltanix.weibu.sociable.home.iview;

import com.seltanix.weibu.sociable.base.IBaseView;

//随机昵称
public  interface RandomNicknameView extends IBaseView {
    void  showNickname(String data);
}
