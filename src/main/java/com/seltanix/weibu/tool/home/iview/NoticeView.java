/*
 * Declares the single display callback, on top of IBaseView, that receives the NoticeBean
 * NoticeModel loads.
 */
package com.seltanix.weibu.tool.home.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.tool.home.bean.NoticeBean;

public interface NoticeView extends IBaseView {
    /**
     * 显示公告信息
     *
     * @param advertisement
     */
    void showNotice(NoticeBean advertisement);
}
