/*
 * View contract for chat screens; callers pass it a message list, a single message or an error
 * text.
 */
package com.seltanix.weibu.sociable.news.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.news.bean.ChatMsgBean;

import java.util.ArrayList;

public interface ChatView extends IBaseView {
    void showMessageList(ArrayList<ChatMsgBean> list);
    void showMessage(ChatMsgBean chatMsg);
    void showError(String errString);
}
