/*
 * Adds to IBaseView one callback that hands a loaded ConfigBean to the view.
 */
package com.seltanix.weibu.sociable.community.iview;

import com.seltanix.weibu.sociable.base.IBaseView;
import com.seltanix.weibu.sociable.community.bean.ConfigBean;

public interface ConfigView extends IBaseView {
	
	void showConfig(ConfigBean mConfig);
}
