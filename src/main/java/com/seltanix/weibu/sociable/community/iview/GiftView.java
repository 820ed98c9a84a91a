/*
 * Extends IBaseView with callbacks for the gift list, the gift history list, and a failure
 * message.
 */
package com.seltanix.weibu.sociable.community.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.community.bean.GiftBean;

import java.util.ArrayList;

public interface GiftView extends IBaseView {

	void showGiftList(ArrayList<GiftBean> mDatas);
	
	void showGiftHistory(ArrayList<GiftBean> mDatas);
	
	void showFailure(String msg);
}
