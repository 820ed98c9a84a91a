package com.seltanix.weibu.sociable.home.iview;

import com.seltanix.weibu.sociable.base.IBaseView;

/**
 * Callback that delivers the result of reporting a user as a string.
 */
public interface ReportUserView extends IBaseView {
    void  reportUser(String data);
}
