/*
 * Declares one callback that receives the text message returned after a report.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;

public interface ReportView extends IBaseView {
    void onReportResult(String msg);//举报的返回信息
}
