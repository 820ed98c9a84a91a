/*
 * Declares display callbacks, on top of IBaseView, for a time text string and a list of
 * HistoryBean entries.
 */
package com.seltanix.weibu.tool.home.iview;

import com.seltanix.weibu.common.bean.HistoryBean;
import com.seltanix.weibu.sociable.base.IBaseView;

import java.util.ArrayList;

public interface TimeView extends IBaseView {
    /**
     * 显示时间文本
     *
     * @param time
     */
    void showTimeText(String time);

    void showHistory(ArrayList<HistoryBean> list);
}
