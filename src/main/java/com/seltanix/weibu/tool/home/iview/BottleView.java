/*
 * Declares display callbacks, on top of IBaseView, for bottle data: a string map of red sessions
 * and a BottleUser list, the types BottleModel delivers.
 */
package com.seltanix.weibu.tool.home.iview;

import com.seltanix.weibu.common.bean.BottleUser;
import com.seltanix.weibu.sociable.base.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;

public interface BottleView extends IBaseView {
    /**
     * 显示 redSession 会话数据
     *
     * @param redSessions
     */
    void showRedSessions(HashMap<String, String> redSessions);

    /**
     * 显示漂流瓶用户
     *
     * @param users
     */
    void showBottleUsers(ArrayList<BottleUser> users);
}
