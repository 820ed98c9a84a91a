/*
 * Declares callbacks that receive the missions as one MissionBean, the sign-in days as SignInBean
 * items, and the text message after a mission action.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.mine.bean.MissionBean;
import com.seltanix.weibu.sociable.mine.bean.SignInBean;

import java.util.ArrayList;

/**
 * @Description: 任务view
 */
public interface MissionCenterView extends IBaseView {
    void showMission(MissionBean bean);//显示我的任务

    void showSignInList(ArrayList<SignInBean> dayList);//显示签到记录

    void onMissionResult(String msg);//任务返回的信息

}
