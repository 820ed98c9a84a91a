/*
 * Declares one callback that receives the text message returned by the blacklist request.
 */
package com.seltanix.weibu.sociable.mine.iview;

import com.seltanix.weibu.sociable.base.IBaseView;

/**
 * @Description: 黑名单升级认证view
 */
public interface BlackUserView extends IBaseView {
    void blackUser(String msg);//黑名单
}
