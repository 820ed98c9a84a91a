/*
 * Declares a single callback that receives the labels to show as a list of LabelBean items.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.mine.bean.LabelBean;

import java.util.ArrayList;

public interface LabelView extends IBaseView {
    //展示标签
    public void showLabels(ArrayList<LabelBean> labels);
}
