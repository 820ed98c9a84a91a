package com.seltanix.weibu.sociable.home.iview;

import com.seltanix.weibu.sociable.base.IBaseView;

/**
 * Callbacks that deliver whether new messages exist, as a boxed Boolean, or an error string.
 */
public interface IsNewMsgView extends IBaseView {
    /**
     * The parameter is a boxed Boolean, so implementations should be ready for null.
     */
    void  showNewMsgState(Boolean data);
    void  showNewMsgError(String data);
}
