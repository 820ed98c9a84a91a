/*
 * Declares feedback callbacks that receive a list of FeedbackBean items, the text message after a
 * submission, and a list of FeedbackRecod entries for past submissions.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.common.bean.FeedbackRecod;
import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.mine.bean.FeedbackBean;

import java.util.ArrayList;

public interface FeedbackView extends IBaseView {
    //显示意见建议列表
    public void showFeedbackList(ArrayList<FeedbackBean> data);

    //提交意见建议的返回信息
    public void onFeedbackResult(String msg);

    //提交意见建议返回的记录
    public void showFeedbackRecords(ArrayList<FeedbackRecod> feedbackList);
}
