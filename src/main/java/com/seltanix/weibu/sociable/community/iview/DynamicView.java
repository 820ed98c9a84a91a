/*
 * Extends IBaseView with callbacks for a dynamic list, one dynamic's detail, and a failure message
 * string.
 */
package com.seltanix.weibu.sociable.community.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.community.bean.DynamicBean;

import java.util.ArrayList;

public interface DynamicView extends IBaseView {

	void showDynamicList(ArrayList<DynamicBean> mDatas);
	
	void showDynamicDetail(DynamicBean mData);
	
	void showFailure(String msg);
}
