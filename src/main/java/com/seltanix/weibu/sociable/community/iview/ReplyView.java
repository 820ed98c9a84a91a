/*
 * Extends IBaseView with one callback for a loaded reply list and one for a failure message.
 */
package com.seltanix.weibu.sociable.community.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.community.bean.ReplyBean;

import java.util.ArrayList;

public interface ReplyView extends IBaseView {

	void showReplyList(ArrayList<ReplyBean> mDatas);
	
	void showFailure(String msg);
}
