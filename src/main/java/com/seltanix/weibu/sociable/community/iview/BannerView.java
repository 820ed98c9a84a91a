/*
 * Adds to IBaseView one callback through which a loaded banner list reaches the view.
 */
package com.seltanix.weibu.sociable.community.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.community.bean.BannerBean;

import java.util.ArrayList;

public interface BannerView extends IBaseView {

	void showBannerList(ArrayList<BannerBean> mDatas);
}
